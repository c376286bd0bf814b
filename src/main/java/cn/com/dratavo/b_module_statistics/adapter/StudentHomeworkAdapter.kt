/*
 * Fills one item_homework_list row per StudentHomeworkList for a list that can load more pages.
 * For each row it sets the name, the formatted publish time and whether the layer tag shows. It
 * then either shows a colored scoring rate or hides the rate views when homeworkType is "2". Last,
 * it maps reviewStatus 0, 1 and 2 to a state label with its own text color and background.
 */
package cn.com.dratavo.b_module_statistics.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.app.util.DatetimeUtil
import cn.com.dratavo.a_common.data.model.bean.StudentHomeworkList
import cn.com.dratavo.b_module_statistics.R
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StudentHomeworkAdapter(data: MutableList<StudentHomeworkList>) :
    BaseQuickAdapter<StudentHomeworkList, BaseViewHolder>(
        R.layout.item_homework_list,
        data
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: StudentHomeworkList) {
        // Each holder bound here is marked not recyclable, so RecyclerView will not reuse its
        // views for other rows.
        holder.setIsRecyclable(false)
        holder.setText(R.id.tv_homework_name, item.name)
        // The layer tag is hidden only when layerType is 0, and any other value shows it.
        holder.setGone(R.id.tv_layer, item.layerType == 0)
        holder.setText(
            R.id.tv_time, DatetimeUtil.formatTime(item.publishTime, true)
        )
        // Only homeworkType "2" hides the rate views, and any other value shows them.
        if (item.homeworkType != "2") {
            //默认是正确率显示
            holder.setVisible(R.id.tv_proficiency, true)
            holder.setVisible(R.id.tv_proficiency_value, true)
            val scoringRate = item.scoringRate
            // A null or empty rate shows a gray "--" placeholder instead of a percentage.
            if (scoringRate.isNullOrEmpty()) {
                val color = R.color.color_BBBBBB
                SpanUtils.with(holder.getView<TextView>(R.id.tv_proficiency_value))
                    .append("--")
                    .setForegroundColor(
                        ContextCompat.getColor(context, color)
                    )
                    .setFontSize(SizeUtils.dp2px(14f))
                    .create()
            } else {
                // Red marks a rate flagged by whetherScoringRateDLevel and green marks any other
                // rate. The number and its "%" get the same color, so "85" shows as "85%".
                val color =
                    if (item.whetherScoringRateDLevel) R.color.color_red_f26363 else R.color.color_38C3A1
                SpanUtils.with(holder.getView<TextView>(R.id.tv_proficiency_value))
                    .append(item.scoringRate ?: "")
                    .setForegroundColor(
                        ContextCompat.getColor(context, color)
                    )
                    .append("%")
                    .setForegroundColor(
                        ContextCompat.getColor(context, color)
                    )
                    .setFontSize(SizeUtils.dp2px(14f))
                    .create()
            }

        } else {
            holder.setVisible(R.id.tv_proficiency, false)
            holder.setVisible(R.id.tv_proficiency_value, false)
        }
        // reviewStatus values outside 0 to 2 match no branch, so tv_State is left untouched for
        // them.
        when (item.reviewStatus) {
            0 -> {
                holder.setText(R.id.tv_State, "待批阅")
                holder.setTextColor(R.id.tv_State, ContextCompat.getColor(context, R.color.white))
                holder.setBackgroundResource(R.id.tv_State, R.drawable.bg_orange_rectangle)
            }

            1 -> {
                holder.setText(R.id.tv_State, "已批阅")
                holder.setTextColor(
                    R.id.tv_State,
                    ContextCompat.getColor(context, R.color.color_808080)
                )
                // Reviewed and unsubmitted states use a transparent background in place of the
                // orange one used for the pending state.
                holder.setBackgroundResource(R.id.tv_State, R.color.transparent)
            }

            2 -> {
                holder.setText(R.id.tv_State, "未提交")
                holder.setTextColor(
                    R.id.tv_State,
                    ContextCompat.getColor(context, R.color.color_red_f26363)
                )
                holder.setBackgroundResource(R.id.tv_State, R.color.transparent)
            }
        }
    }
}
