/*
 * Renders one compact preview cell per question, showing its sequence name plus either a grey
 * status text or a right/wrong/half-right icon on a coloured background. Each bind clears the text
 * and icon, then walks the cases in a fixed order: extension questions, unsubmitted work,
 * objective results, subjective review state, the warning icon, and a final non-standard label.
 * Later steps can overwrite the text set by earlier ones.
 */
package cn.com.dratavo.b_module_home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.b_module_home.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DotPreVieHeaderAdapter(data: ArrayList<HomeworkDetailBean.QuestionBean>, layoutId: Int) :
    BaseQuickAdapter<HomeworkDetailBean.QuestionBean, BaseViewHolder>(layoutId, data) {

    override fun convert(holder: BaseViewHolder, question: HomeworkDetailBean.QuestionBean) {
        // Holders are never reused, so one holder's views are not handed to another question.
        holder.setIsRecyclable(false)
        val llResult =
            holder.getView<ConstraintLayout>(R.id.ll_value)
        val tvValue = holder.getView<TextView>(R.id.tv_value)
        val ivValue = holder.getView<ImageView>(R.id.iv_value)
        val ivWarn = holder.getView<View>(R.id.iv_warn)
        //扩展题不做预览
        if (question.isExtFrame()) {
            return
        }
        // Only the text and icon are reset here; the background is set only by the graded branches
        // below.
        tvValue.text = ""
        var imgRes = 0
        var colorId = R.color.color_808080
        ivValue.setImageResource(0)
        holder.setText(R.id.tv_seq, question.seqNumName)
        // An unsubmitted question ("0") shows "--" and returns early, so the warning icon and the
        // non-standard check are skipped for it.
        if ("0" == question.homeworkSubmitStatus) {
            setTextValue(tvValue, "--", R.color.color_808080)
            return
        }
        if (question.isObjective()) {
            // An unrecognised answer ("-1") gets grey text, and its background and icon are left
            // unchanged.
            if ("-1" == question.submitAnswer) {
                setTextValue(tvValue, "未识别", R.color.color_808080)
            } else {
                // Starting from 0 means an unexpected reviewRightWrong value calls
                // setImageResource(0) and setBackgroundResource(0), which clears both the icon and
                // the background.
                colorId = 0
                when (question.reviewRightWrong) {
                    "0" -> {
                        imgRes = R.mipmap.ic_review_mini_wrong
                        colorId = R.drawable.shape_question_red
                    }
                    "1" -> {
                        imgRes = R.mipmap.ic_review_mini_right
                        colorId = R.drawable.shape_question_green
                    }
                    "2" -> {
                        imgRes = R.mipmap.ic_review_mini_right_half
                        colorId = R.drawable.shape_question_yellow
                    }
                }
                ivValue.setImageResource(imgRes)
                llResult.setBackgroundResource(colorId)
            }
        }
        // The objective and subjective checks are independent, so a question matching both runs
        // this branch second and its text or background wins.
        if (question.isSubjective()) {
            if (1 == question.reviewStatus) {
                // Review is finished (status 1) but there is no right/wrong result yet, so the
                // question is still shown as awaiting a score.
                if (question.reviewRightWrong.isNullOrEmpty()) {
                    setTextValue(tvValue, "待判分", R.color.color_808080)
                } else {
                    colorId = 0
                    when (question.reviewRightWrong) {
                        "0" -> {
                            imgRes = R.mipmap.ic_review_mini_wrong
                            colorId = R.drawable.shape_question_red
                        }
                        "1" -> {
                            imgRes = R.mipmap.ic_review_mini_right
                            colorId = R.drawable.shape_question_green
                        }
                        "2" -> {
                            imgRes = R.mipmap.ic_review_mini_right_half
                            colorId = R.drawable.shape_question_yellow
                        }
                    }
                    ivValue.setImageResource(imgRes)
                    llResult.setBackgroundResource(colorId)
                }
            } else {
                //待判分
                setTextValue(tvValue, "待判分", R.color.color_808080)
            }
        }
        ivWarn.visibility = if (question.isWarning()) View.VISIBLE else View.GONE
        // This check runs last, so "不规范" replaces any text set above, while an icon or background
        // set earlier stays.
        if (question.notStandard()) {
            // 不规范
            setTextValue(tvValue, "不规范", R.color.color_808080)
        }
    }

    /**
     * Resolves the colour resource through the adapter's context before applying it, so
     * textColorId must be a colour resource id.
     */
    private fun setTextValue(tvValue: TextView, value: String, textColorId: Int) {
        tvValue.text = value
        tvValue.setTextColor(ContextCompat.getColor(context, textColorId))
    }
}
