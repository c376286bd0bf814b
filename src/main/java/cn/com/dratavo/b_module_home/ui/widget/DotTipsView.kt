/*
 * Builds a single tips line for a homework detail and shows this view only when that line has
 * text. updateUI resets visibility, then appends an answer-deadline part and either the questions
 * a layered student must finish or, for non-layered homework, the card's unused question list.
 * Parts are joined with a full-width comma.
 */
package cn.com.dratavo.b_module_home.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.isVisible

import cn.com.dratavo.a_common.app.util.DatetimeUtil
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.b_module_home.R

class DotTipsView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int? = 0) : RelativeLayout(context, attributeSet, defStyleAttr!!) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_dot_tips, this, true)
    }

    /**
     * Past the isOpNotBind return the buffer always gets text, because layered homework always
     * adds the question header and non-layered homework always adds a deadline part. Example:
     * layered, publishAnswerTime "-1", and questions whose seqNumName values are 1 and 3 give only
     * the question part, ending in "1、3".
     */
    fun updateUI(homeworkDetailBean: HomeworkDetailBean, isDotPreModel: Boolean) {
        // Hidden first so that the early return below leaves the view hidden.
        isVisible = false
        if (homeworkDetailBean.isOpNotBind) {
            return
        }
        val stringBuffer = StringBuffer()
        val publishAnswerTime = homeworkDetailBean.taskInfo?.publishAnswerTime
        // An empty value or "-1" means no deadline; layered homework then leaves out the deadline
        // part entirely.
        if (TextUtils.isEmpty(publishAnswerTime) || publishAnswerTime == "-1") {
            if (!homeworkDetailBean.isLayer()) {
                stringBuffer.append("作答截止时间：暂未设置")
            }
        } else {
            stringBuffer.append("作答截止时间：${DatetimeUtil.formatTime(publishAnswerTime)}")
        }
        if (homeworkDetailBean.isLayer()) {
            stringBuffer.apply {
                if (isNotEmpty()) {
                    append("，")
                }
                append("该生需要完成以下试题：")
                // A null questionList still leaves the header, and no separator goes before the
                // first item.
                homeworkDetailBean.questionList?.forEachIndexed { index, it ->
                    append(if (index == 0) "" else "、")
                    append(it.seqNumName)
                }
            }
        }
        if (!homeworkDetailBean.isLayer()) {
            if (homeworkDetailBean.unusedQuestionList?.isNotEmpty() == true) {
                stringBuffer.apply {
                    if (isNotEmpty()) {
                        append("，")
                    }
                    append("答题卡无效区域：")
                    homeworkDetailBean.unusedQuestionList?.forEachIndexed { index, it ->
                        append(if (index == 0) "" else "、")
                        append(it.seqNumName)
                    }
                }
            }
        }
        findViewById<TextView>(R.id.tv_tips_layer).text = stringBuffer.toString()

        isVisible = stringBuffer.isNotEmpty()
    }
}
