/*
 * Appraisal panel of the dialog. updateSeqUI loads the grade options from the shared beans, adds a
 * live character counter to the comment box and prefills any existing appraisal text.
 * handlerResult checks the comment length, then ends with onDismiss when nothing changed, or
 * reports the grade and trimmed comment through Callback. Errors in the input show a toast and
 * return without calling the callback.
 */
package cn.com.dratavo.b_module_home.ui.widget.seqDialog

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.b_module_home.R
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomSeqDialog.Companion.dialogHomeworkDetailBean
import cn.com.dratavo.b_module_home.ui.widget.seqDialog.BottomSeqDialog.Companion.dialogQuestionBean
import me.hgj.jetpackmvvm.ext.util.toStringNotNull

/**
 * @filename: 作答评阅内容区域
 */
class BottomContentView03 @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int? = 0
) :
        ConstraintLayout(
                context,
                attributeSet,
                defStyleAttr!!
        ) {

    /**
     * The comment limit in characters. It is used by the counter colour and by the check in
     * handlerResult.
     */
    private val MAX_SIZE = 200

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pop_dot_bottom_content_3, this, true)
    }

    fun updateSeqUI() {
        findViewById<BottomOptionRecyclerView>(R.id.recyclerView3).updateRecycleView(
                dialogHomeworkDetailBean,
                dialogQuestionBean
        )
        findViewById<EditText>(R.id.et_comment).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // For example, 205 characters shows "205/200" in red, and exactly 200 shows "200/200"
            // in grey.
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                findViewById<TextView>(R.id.et_comment_num).text = "${length}/$MAX_SIZE"
                findViewById<TextView>(R.id.et_comment_num).setTextColor(
                        ContextCompat.getColor(
                                context,
                                if (length > MAX_SIZE) R.color.color_red_f26363 else R.color.color_BBBBBB
                        )
                )
            }

        })
        // The text is set after the watcher is attached, so the counter also reflects prefilled
        // text. The cursor is then placed at the end.
        dialogQuestionBean.appraiseInfo?.content.toStringNotNull().run {
            if (!TextUtils.isEmpty(this)) {
                findViewById<EditText>(R.id.et_comment).setText(this)
                findViewById<EditText>(R.id.et_comment).setSelection(this.length)
            }
        }
    }

    interface Callback {
        fun onDismiss()
        fun onResult(grade: String, commentStr: String)
    }

    /**
     * The checks run in this order: comment length, then the unchanged case, then an empty grade.
     */
    fun handlerResult(callback: Callback) {
        val grade = findViewById<BottomOptionRecyclerView>(R.id.recyclerView3).getNewAnswerOrReview()
        // The comment is trimmed, so leading and trailing spaces do not count toward the limit and
        // are not sent.
        val commentStr = findViewById<EditText>(R.id.et_comment).text.trim().toString()
        if (commentStr.length>MAX_SIZE){
            ToastUtil.showShort("不能超过${MAX_SIZE}字")
            return
        }
        // When appraiseInfo is null, content is null and never equals commentStr, so the code goes
        // to the else branch even if nothing was typed.
        if (grade == dialogQuestionBean.submitAnswer && commentStr == dialogQuestionBean.appraiseInfo?.content) {
            callback.onDismiss()
        } else {
            // A changed comment still needs a grade. Without one the user sees a toast and no
            // callback runs.
            if (TextUtils.isEmpty(grade)) {
                ToastUtil.showShort("请选择评价")
                return
            }
            callback.onResult(grade, commentStr)
        }
    }
}
