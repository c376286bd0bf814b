/*
 * A footer bar for stepping through homework questions, holding previous, next and finish text
 * buttons and a progress bar. initSeqUI must run first: it stores the current, previous and next
 * question, sends each button's click to a callback, and picks the visible buttons from
 * isAppraise. setClickAble then locks or unlocks the buttons around a request, and
 * updateNextButtonBySmallQuestion relabels the next button from the stored items. Enabled buttons
 * use color_38C3A1 and disabled ones color_38C3A1_50.
 */
package cn.com.dratavo.b_module_home.ui.widget.seqDialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.b_module_home.R
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class BottomFootView @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : ConstraintLayout(context, set, defStyleAttr!!) {

    /**
     * These stay null until initSeqUI runs. Before that, setClickAble keeps tv_pre disabled, and
     * updateNextButtonBySmallQuestion treats the null nextItem as the last question.
     */
    private var questionBean: HomeworkDetailBean.QuestionBean? = null  // 当前Item对象
    private var nextItem: HomeworkDetailBean.QuestionBean? = null     // 下一个Item
    private var preItem: HomeworkDetailBean.QuestionBean? = null      // 上一个Item
    init {
        // Attaching to this view makes the layout's buttons its children, so the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_pop_dot_bottom_foot,this,true)
    }

    fun initSeqUI(
        questionBean: HomeworkDetailBean.QuestionBean,
        preItem: HomeworkDetailBean.QuestionBean?,
        nextItem: HomeworkDetailBean.QuestionBean?,
        callback: (Int) -> Unit
    ) {
        this.questionBean = questionBean
        this.nextItem = nextItem
        this.preItem = preItem
        // Previous reports -1, while next and finish both report 1. The callback therefore gets
        // only a direction and cannot tell next from finish.
        findViewById<TextView>(R.id.tv_pre).setOnClickListenerNoRepeat {
            callback(-1)
        }
        findViewById<TextView>(R.id.tv_next).setOnClickListenerNoRepeat {
            callback(1)
        }
        findViewById<TextView>(R.id.tv_finish).setOnClickListenerNoRepeat {
            callback(1)
        }
        // When isAppraise is true, only finish is shown. Otherwise previous and next are shown and
        // finish is hidden.
        findViewById<TextView>(R.id.tv_pre).isVisible = !questionBean.isAppraise()
        findViewById<TextView>(R.id.tv_next).isVisible = !questionBean.isAppraise()
        findViewById<TextView>(R.id.tv_finish).isVisible = questionBean.isAppraise()
        // With no previous item, as on the first question, previous starts disabled.
        findViewById<TextView>(R.id.tv_pre).isEnabled = (preItem != null)
        findViewById<TextView>(R.id.tv_next).isEnabled = true
        // 初始化时根据nextItem设置按钮文本（会被后续的updateNextButtonBySmallQuestion调用覆盖）
        findViewById<TextView>(R.id.tv_next).text = if (nextItem != null) "确定" else "完成"
        // 根据小题配置更新"完成"按钮
        updateNextButtonBySmallQuestion(false)


        // The colour is read from isEnabled, so these calls must come after the enabled flags are
        // set above.
        findViewById<TextView>(R.id.tv_pre).setTextColor(
            ContextCompat.getColor(
                context,
                if (findViewById<TextView>(R.id.tv_pre).isEnabled) R.color.color_38C3A1 else R.color.color_38C3A1_50
            )
        )
        findViewById<TextView>(R.id.tv_next).setTextColor(
            ContextCompat.getColor(
                context,
                if (findViewById<TextView>(R.id.tv_next).isEnabled) R.color.color_38C3A1 else R.color.color_38C3A1_50
            )
        )
        // tv_finish's enabled flag is not set here, and it always gets the full colour.
        findViewById<TextView>(R.id.tv_finish).setTextColor(ContextCompat.getColor(
            context,
            R.color.color_38C3A1))
        findViewById<ProgressBar>(R.id.progress_bar).isVisible = false // 初始化不显示进度条

    }





    /**
     * Passing true disables all three buttons and shows the progress bar. Passing false enables
     * them again, tv_pre only when there is a previous item.
     */
    fun setClickAble(isReq: Boolean) {
        // Example: isReq false with preItem null leaves tv_pre disabled. Previous stays
        // unavailable on the first item even after a request ends.
        findViewById<TextView>(R.id.tv_pre).isEnabled = !isReq && preItem != null
        findViewById<TextView>(R.id.tv_next).isEnabled = !isReq
        findViewById<TextView>(R.id.tv_finish).isEnabled = !isReq
        findViewById<TextView>(R.id.tv_pre).setTextColor(
            ContextCompat.getColor(
                context,
                if (findViewById<TextView>(R.id.tv_pre).isEnabled) R.color.color_38C3A1 else R.color.color_38C3A1_50
            )
        )
        findViewById<TextView>(R.id.tv_next).setTextColor(
            ContextCompat.getColor(
                context,
                if (findViewById<TextView>(R.id.tv_next).isEnabled) R.color.color_38C3A1 else R.color.color_38C3A1_50
            )
        )
        findViewById<TextView>(R.id.tv_finish).setTextColor(ContextCompat.getColor(
            context,
            if (findViewById<TextView>(R.id.tv_finish).isEnabled) R.color.color_38C3A1 else R.color.color_38C3A1_50))
        // The progress bar shows exactly while the buttons are locked.
        findViewById<ProgressBar>(R.id.progress_bar).isVisible = isReq
    }

    /**
     * 根据小题配置更新"完成"按钮文字
     * @param isLastSmallQuestion 是否是当前学生该题的最后一道小题
     */
    fun updateNextButtonBySmallQuestion(isLastSmallQuestion: Boolean) {

        // A missing next item marks the current question as the last one.
        val isLastQuestion : Boolean = nextItem ==null

        // 分制题目 + 小题阅卷
        val isScoreTypeQuestion = questionBean?.let {
            // All three checks must pass. A null questionBean counts as not a score-type question.
            it.hasSmallQuestion() && it.hasScoreType() && it.reviewBySmallQuestion()
        } ?: false
        // 显示"完成"的条件（满足其一即可），否则显示"确定"：
        // 1. 当前是最后一题 + 是当前学生该题的最后一小题 + 分制题目小题阅卷
        // 2. 当前是最后一题 + 不是分制题目小题阅卷
        val shouldShowFinish = (isLastQuestion && isScoreTypeQuestion && isLastSmallQuestion) || (isLastQuestion && !isScoreTypeQuestion)

        // Examples: a non-null nextItem always gives "确定". A last, non-score-type question gives
        // "完成" whatever the argument. A last score-type question gives "完成" only when
        // isLastSmallQuestion is true, so after initSeqUI passes false it starts as "确定".
        findViewById<TextView>(R.id.tv_next).text = if (shouldShowFinish) "完成" else "确定"


    }
}
