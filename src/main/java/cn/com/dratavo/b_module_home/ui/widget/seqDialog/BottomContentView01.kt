/*
 * Objective-question panel of the dialog. updateSeqUI shows the warning state and fills the option
 * list from the shared dialog beans. handlerResult later reads the chosen option from that list
 * and reports it through Callback. Nothing is stored here; all state lives in the recycler view
 * and the shared beans.
 */
package cn.com.dratavo.b_module_home.ui.widget.seqDialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.com.dratavo.a_common.data.model.bean.req.ReviewReqBean
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomSeqDialog.Companion.dialogHomeworkDetailBean
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomSeqDialog.Companion.dialogQuestionBean

/**
 * @filename: 作答评阅内容区域(客观题）
 */
class BottomContentView01 @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int? = 0
) :
        ConstraintLayout(
                context,
                attributeSet,
                defStyleAttr!!
        ) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pop_dot_bottom_content_1, this, true)
    }

    fun updateSeqUI() {
        // The warning label is shown only when isWarning is true, but its text is set either way.
        findViewById<TextView>(R.id.iv_warn_assist).isVisible = dialogQuestionBean.isWarning()
        findViewById<TextView>(R.id.iv_warn_assist).text = dialogQuestionBean.warningTips()
        findViewById<TextView>(R.id.tv_much_tips).visibility = View.GONE
        findViewById<BottomOptionRecyclerView>(R.id.recyclerView1).updateRecycleView(
                dialogHomeworkDetailBean,
                dialogQuestionBean
        )
    }

    /**
     * onSwitch means there is nothing to save and the dialog can move on. onResult carries the new
     * answer to submit.
     */
    interface Callback {
        fun onSwitch()
        fun onResult(questionReqBean: ReviewReqBean.Question)
    }

    /**
     * 判分选项数据
     */
    fun handlerResult(callback: Callback) {
        var reviewOrAnswerTag = findViewById<BottomOptionRecyclerView>(R.id.recyclerView1).getNewAnswerOrReview()//取出选择的
        //选择-3且题目未作答时返回空
        if ("-3" == reviewOrAnswerTag && dialogQuestionBean.isUnAnswer()) {
            reviewOrAnswerTag = ""
        }
        // For example, with submitAnswer "A": choosing "A" or nothing calls onSwitch, and choosing
        // "B" calls onResult with answer "B".
        if (reviewOrAnswerTag.isNotEmpty() && reviewOrAnswerTag != dialogQuestionBean.submitAnswer) {
            // "-3" on an answered question is sent as an empty answer. The other three fields are
            // always empty here.
            callback.onResult(
                    ReviewReqBean.Question(
                            dialogQuestionBean.questionId,
                            if (reviewOrAnswerTag == "-3") "" else reviewOrAnswerTag,
                            "",
                            "",
                            ""
                    )
            )
        } else {//答案为空或未变化，直接下一题
            callback.onSwitch()
        }
    }
}
