/*
 * Binds each option of a question into one cell of a bottom list, sizing the cell from the
 * option's data and showing one of three widgets. convert first hides the answer text, the
 * unanswered text and the image, then sets the widths. It then shows exactly one of those widgets
 * through a helper chosen by the option's value and question type. Hiding first matters because
 * cells are reused, so a widget shown for an earlier item would otherwise stay visible. Each
 * helper switches colour, background or icon on the checked flag.
 */
package cn.com.dratavo.b_module_home.ui.widget.seqDialog

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.b_module_home.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import net.lucode.hackware.magicindicator.buildins.UIUtil

class BottomOptionResultAdapter(data: MutableList<HomeworkDetailBean.QuestionBean.OptionBean>) :
    BaseQuickAdapter<HomeworkDetailBean.QuestionBean.OptionBean, BaseViewHolder>(
        R.layout.view_pop_dot_bottom_item, data
    ) {

    override fun convert(holder: BaseViewHolder, item: HomeworkDetailBean.QuestionBean.OptionBean) {

        // 获取所有子控件
        holder.setVisible(R.id.tv_answer, false)

        holder.setVisible(R.id.tv_unAnswer, false)
        holder.setVisible(R.id.img_answer, false)
        val rootView = holder.getView<View>(R.id.root)
        val tvAnswer = holder.getView<TextView>(R.id.tv_answer)
        // Cell width in dp is 56 by default and 80 for the "-3" unanswered option.
        var width = 56.0
        if (item.value == "-3")
            width = 80.0

        // In small-question review the width grows with the label as 28 dp plus 24 dp per
        // character, and this replaces the "-3" width too. For example, a 3-character name gives
        // 40 + 72 - 12 = 100 dp for the cell and 84 dp for the answer text.
        if (item.reviewBySmallQuestion) {
            //小题适配的布局
            width = 40 + (item.name.length * 24.0) - 12
            tvAnswer.layoutParams.width = UIUtil.dip2px(context, width - 16)
        }

        // The root width is written on every bind, so a reused cell never keeps an earlier item's
        // width; dip2px turns the dp value into pixels for this context.
        rootView.layoutParams.width = UIUtil.dip2px(context, width)

        // The "-3" value marks an unanswered option and takes priority over any question type.
        when (item.value) {
            "-3" -> {
                //未完成
                setUnAnswer(holder, item.name, item.checked)
            }

            else -> {
                // Types "1", "2" and "1000", and any small-question item, show the name as text.
                // Type "3" shows a tick or a cross depending on whether the value is "1". Every
                // other type uses the green or red icon style.
                if (
                    item.adapterQuestionType == "1" ||
                    item.adapterQuestionType == "2" ||
                    item.adapterQuestionType == "1000" ||
                    item.adapterSmallQuestion
                ) {
                    //选择、填空
                    setTextValueAndColor(holder, item.name, item.checked, item.reviewBySmallQuestion)
                } else if (item.adapterQuestionType == "3") {
                    //判断
                    setTextImageValue(holder, item.value == "1", item.checked)
                } else {
                    //错题集上传的布局
                    setImageValue(holder, item.value == "1", item.checked)
                }
            }
        }
    }

    /**
     * 未完成
     */
    private fun setUnAnswer(holder: BaseViewHolder, value: String, select: Boolean) {
        // A checked unanswered cell gets orange text on the selected orange shape, and an
        // unchecked one gets grey text on the plain orange shape.
        holder.setVisible(R.id.tv_unAnswer, true)
        holder.setText(R.id.tv_unAnswer, value)

        holder.setTextColor(
            R.id.tv_unAnswer,
            ContextCompat.getColor(context, if (select) R.color.color_FF9900 else R.color.color_808080)
        )

        holder.setBackgroundResource(
            R.id.tv_unAnswer,
            if (select) R.drawable.shape_bg_orange_selected else R.drawable.shape_bg_orange
        )
    }

    /**
     *设置选择题和填空题的内容和颜色
     * @param value 显示的内容
     * @param select 判断是不是点击的，不同状态颜色不同
     */
    private fun setTextValueAndColor(
        holder: BaseViewHolder,
        value: String,
        select: Boolean,
        reviewBySmallQuestion: Boolean
    ) {
        holder.setVisible(R.id.tv_answer, true)
        holder.setText(R.id.tv_answer, value)

        holder.setTextColor(
            R.id.tv_answer,
            ContextCompat.getColor(context, if (select) R.color.color_333 else R.color.color_808080)
        )

        holder.setBackgroundResource(
            R.id.tv_answer,
            if (select) R.drawable.shape_bg_gray_selected else R.drawable.shape_bg_gray
        )

        // In small-question review a checked cell replaces the grey selected background and dark
        // text set just above with green ones. This must run after the generic styling, or it
        // would be overwritten.
        if (reviewBySmallQuestion && select) {
            //小题适配
            holder.setBackgroundResource(
                R.id.tv_answer,
                R.drawable.shape_bg_green_ffaeebdb_selected
            )

            holder.setTextColor(
                R.id.tv_answer,
                ContextCompat.getColor(context, R.color.color_13B08A)
            )
        }
    }

    /**
     *设置判断题的显示
     * @param right 是否显示为正确
     * @param select 判断是不是点击的，不同状态颜色不同
     */
    private fun setTextImageValue(holder: BaseViewHolder, right: Boolean, select: Boolean) {
        // Value "1" maps to the tick icons and anything else to the cross; the 02 icons are used
        // when checked and the 01 icons otherwise, over the same grey backgrounds as text answers.
        holder.setVisible(R.id.img_answer, true)

        if (right) {
            //显示√
            holder.setImageResource(
                R.id.img_answer,
                if (select) R.mipmap.operation_ture_tab02 else R.mipmap.operation_ture_tab01
            )
        } else {
            holder.setImageResource(
                R.id.img_answer,
                if (select) R.mipmap.operation_wrong_tab02 else R.mipmap.operation_wrong_tab01
            )
        }

        holder.setBackgroundResource(
            R.id.img_answer,
            if (select) R.drawable.shape_bg_gray_selected else R.drawable.shape_bg_gray
        )

    }

    /**
     *设置错题集上传错误的显示
     * @param right 是否显示为正确
     * @param select 判断是不是点击的，不同状态颜色不同
     */
    private fun setImageValue(holder: BaseViewHolder, right: Boolean, select: Boolean) {
        // Unlike the true/false style, the icon here is fixed to tab03. The checked flag only
        // chooses between the plain and selected background, green for a tick and red for a cross.
        holder.setVisible(R.id.img_answer, true)

        if (right) {
            //显示√
            holder.setImageResource(
                R.id.img_answer,
                R.mipmap.operation_ture_tab03
            )

            holder.setBackgroundResource(
                R.id.img_answer,
                if (select) R.drawable.shape_bg_green_ffaeebdb_selected else R.drawable.shape_bg_green_ffaeebdb
            )
        } else {
            holder.setImageResource(
                R.id.img_answer,
                R.mipmap.operation_wrong_tab03
            )

            holder.setBackgroundResource(
                R.id.img_answer,
                if (select) R.drawable.shape_bg_red_fffcdddd_selected else R.drawable.shape_bg_red_fffcdddd
            )
        }


    }
}
