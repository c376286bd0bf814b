/*
 * Lists the homework wall grouped by question: each group row shows the question name with counts
 * of excellent answers and typical mistakes. Below that, one inflated card per student shows the
 * student's answer image and a label. The user container is cleared on every bind and rebuilt from
 * homeworkWallUserList, and tapping a card posts "homework_wall_user_click" with that student's
 * bean.
 */
package cn.com.dratavo.b_module_home.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.loadUrlByCropTop
import cn.com.dratavo.a_common.app.ext.setDrawableLeft
import cn.com.dratavo.a_common.data.model.bean.HomeWorkWallBean
import cn.com.dratavo.b_module_home.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class HomeworkDetailWallAdapter(data: MutableList<HomeWorkWallBean.WallSeqBean>) : BaseQuickAdapter<HomeWorkWallBean.WallSeqBean, BaseViewHolder>(
    R.layout.fragment_homework_detail_wall_group, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HomeWorkWallBean.WallSeqBean) {
        holder.setText(R.id.tv_group_number, item.seqNumName)
        holder.setText(R.id.tv_group_value, "（优秀答案${item.goodAnswerNumber}个，典型错误${item.typicalMistakeNumber}个）")
        // The top spacer is hidden only at layout position 1 and shown at every other position.
        holder.getView<View>(R.id.space).visibility = if (holder.layoutPosition != 1) View.VISIBLE else View.GONE
        val llUser: LinearLayout = holder.getView(R.id.ll_user)
        // Holders are recycled, so without clearing, the cards from an earlier group would pile up
        // in this container.
        llUser.removeAllViews()
        // A null user list leaves the group with no cards.
        item.homeworkWallUserList?.apply {
            for (userBean in this) {
                val userView =
                    LayoutInflater.from(context).inflate(R.layout.fragment_homework_detail_wall_item, null, false)
                val bgItem = userView.findViewById<View>(R.id.bg_item)
                val ivAnswer = userView.findViewById<ImageView>(R.id.iv_answer)
                val tvItemTitle = userView.findViewById<TextView>(R.id.tv_item_title)
                val tvItemValue = userView.findViewById<TextView>(R.id.tv_item_value)
                // Only reviewTag "1" counts as an excellent answer; any other value, including
                // null, is shown as a typical error in red.
                val right = "1" == userBean.reviewTag
                tvItemTitle.text = userBean.userName
                ivAnswer.loadUrlByCropTop(userBean.homeworkWallUrl)
                tvItemValue.text = if (right) {
                    "优秀答案"
                } else {
                    "典型错误"
                }
                val imgRes = if (right) {
                    R.mipmap.ic_wall_item_right
                } else {
                    R.mipmap.ic_wall_item_wrong
                }
                val colorRes = if (right) {
                    R.color.color_38C3A1
                } else {
                    R.color.color_F47474
                }
                tvItemValue.setTextColor(
                    ContextCompat.getColor(
                        context, colorRes)
                )
                tvItemValue.setDrawableLeft(imgRes)
                // The click listener captures this loop's userBean, so each card reports its own
                // student.
                bgItem.setOnClickListenerNoRepeat {
                    // 点击查看该学生的作答
                    LiveBus.get().postEvent("homework_wall_user_click", userBean)
                }
                llUser.addView(userView)
            }
        }

    }
}
