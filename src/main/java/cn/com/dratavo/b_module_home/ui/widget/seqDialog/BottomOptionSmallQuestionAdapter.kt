/*
 * Binds each question to a cell that shows its number, coloured by review result and framed by
 * whether it is the selected small question. All styling is set on every bind, so reused cells
 * carry nothing over.
 */
package cn.com.dratavo.b_module_home.ui.widget.seqDialog

import android.text.TextUtils

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.b_module_home.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *   底部题号（小题适配）
 */
class BottomOptionSmallQuestionAdapter(data: MutableList<HomeworkDetailBean.QuestionBean>) :
    BaseQuickAdapter<HomeworkDetailBean.QuestionBean, BaseViewHolder>(
        R.layout.view_pop_dot_bottom_small_question_item, data
    ) {

    override fun convert(
        holder: BaseViewHolder,
        item: HomeworkDetailBean.QuestionBean
    ) {
        holder.setText(R.id.tv_answer, item.seqNumName)


        // A reviewRightWrong of "1" gives green, any other non-empty value such as "0" gives red,
        // and null or empty gives grey.
        val resultColor: Int = if (
            !TextUtils.isEmpty(item.reviewRightWrong) && item.reviewRightWrong == "1"
        ) {
            //正确
            R.color.color_13B08A
        } else if (
            !TextUtils.isEmpty(item.reviewRightWrong) && item.reviewRightWrong != "1"
        ) {
            //错误
            R.color.color_red_f26363
        } else {
            //未作答
            R.color.color_808080
        }

        holder.setTextColor(
            R.id.tv_answer,
            ContextCompat.getColor(context, resultColor)
        )

        holder.setBackgroundResource(
            R.id.tv_answer,
            if (item.smallSelected) R.drawable.shape_bg_small_question_selected else R.drawable.shape_bg_gray
        )
    }
}
