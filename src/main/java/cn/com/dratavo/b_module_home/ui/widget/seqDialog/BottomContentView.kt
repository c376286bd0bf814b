/*
 * Content area of the dialog that holds three panels: objective, subjective and appraise, plus a
 * right/wrong status view. initSeqUI hides all of them, then shows only the panel that matches
 * dialogQuestionBean, shared through BottomSeqDialog's companion, and calls that panel's
 * updateSeqUI. It must run after that bean is set for the current question. The keyboard and foot
 * view are owned by the caller and are handed only to the subjective panel.
 */
package cn.com.dratavo.b_module_home.ui.widget.seqDialog

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import cn.com.dratavo.a_common.app.widget.keyboard.NumberKeyboardView
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomSeqDialog.Companion.dialogQuestionBean
import me.hgj.jetpackmvvm.ext.util.toStringNotNull

/**
 * @filename: 作答评阅内容区域
 */
open class BottomContentView @JvmOverloads constructor(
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
        LayoutInflater.from(context).inflate(R.layout.view_pop_dot_bottom_content, this, true)
    }

    /**
     * Runs once for each question shown. It resets visibility first, so a panel left over from a
     * previous question of another kind does not stay on screen.
     */
    fun initSeqUI(
            safeKeyboardView: NumberKeyboardView,
            footView: BottomFootView
    ) {
        findViewById<BottomContentView01>(R.id.ll_objective).visibility = View.GONE
        findViewById<BottomContentView02>(R.id.ll_subjective).visibility = View.GONE
        findViewById<BottomContentView03>(R.id.ll_appraise).visibility = View.GONE
        // The keyboard starts hidden on every call. Only BottomContentView02 receives it and can
        // decide to show it.
        safeKeyboardView.visibility = View.GONE
        findViewById<BottomAnswerWallStatusView>(R.id.answerWallStatusView).visibility = View.GONE
        // The branches are checked in order, so if a bean matched more than one check, the
        // objective branch would win. If it matches none, every panel stays hidden and the title
        // texts keep their previous values.
        when {
            dialogQuestionBean.isObjective() -> {
                findViewById<TextView>(R.id.tv_title).text = "学生答案"
                // The question number is wrapped in full-width brackets, for example "（3）".
                findViewById<TextView>(R.id.tv_seq).text = "（${dialogQuestionBean.seqNumName}）"
                findViewById<BottomContentView01>(R.id.ll_objective).visibility = View.VISIBLE
                findViewById<BottomContentView01>(R.id.ll_objective).updateSeqUI()
            }
            dialogQuestionBean.isSubjective() -> {
                findViewById<TextView>(R.id.tv_title).text = "批阅"
                findViewById<TextView>(R.id.tv_seq).text = "（${dialogQuestionBean.seqNumName}）"
                findViewById<BottomContentView02>(R.id.ll_subjective).visibility = View.VISIBLE
                // Only subjective questions show the right/wrong status view. It is passed on with
                // group4Top so the subjective panel can work with them.
                findViewById<BottomAnswerWallStatusView>(R.id.answerWallStatusView).visibility = View.VISIBLE
                findViewById<BottomContentView02>(R.id.ll_subjective).updateSeqUI(
                        safeKeyboardView,
                        footView,
                        findViewById<BottomAnswerWallStatusView>(R.id.answerWallStatusView),
                        findViewById<Group>(R.id.group4Top)
                )
            }
            dialogQuestionBean.isAppraise() -> {
                // The appraise panel sets its own title. It reads 修改评价 when the question already
                // has non-empty appraisal content, and 添加评价 otherwise.
                findViewById<TextView>(R.id.tv_title_appraise).text =
                        if (!TextUtils.isEmpty(dialogQuestionBean.appraiseInfo?.content.toStringNotNull())
                        ) {
                            "修改评价"
                        } else {
                            "添加评价"
                        }
                findViewById<BottomContentView03>(R.id.ll_appraise).visibility = View.VISIBLE
                findViewById<BottomContentView03>(R.id.ll_appraise).updateSeqUI()
            }
        }
    }
}
