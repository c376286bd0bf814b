/*
 * A compound view holding an EditText with a colored character counter. The constructor only
 * inflates the layout; init must then be called to set the limit and hint, attach the text watcher
 * and draw the first 0/limit counter. Each edit redraws the counter and passes the trimmed text to
 * the optional Callback. getText and the two check methods read the trimmed text and show a short
 * toast when a check fails.
 */
package cn.com.dratavo.a_common.app.widget.media

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.util.ToastUtil
import com.blankj.utilcode.util.SpanUtils

class InputTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var callback: Callback? = null
    /**
     * Default limit; init replaces it with its maxLength argument.
     */
    private var mMaxLength = 1000
    /**
     * The toast text for checkEmptyTips; init overwrites it with hintText, even an empty one.
     */
    private var mHintTips: String = "请勾选问题项或填写具体问题描述"

    init {
        LayoutInflater.from(context).inflate(R.layout.view_input_text, this, true)
    }

    fun init(maxLength: Int = 1000, hintText: String = "") {
        mMaxLength = maxLength
        mHintTips = hintText
        findViewById<EditText>(R.id.et_input).hint = hintText
        findViewById<EditText>(R.id.et_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The counter uses the untrimmed length, while the callback and checks use trimmed
                // text, so trailing spaces raise the counter but not checkMaxLength.
                updateFeedbackNum(s.toString().length)
                callback?.afterTextChanged(s.toString().trim())
            }
        })
        // Draws the counter as 0/limit before any edit.
        updateFeedbackNum(0)
    }

    fun setTextChangedCallback(callback: Callback?) {
        this.callback = callback
    }

    private fun updateFeedbackNum(num: Int) {
        // Count color: red above the limit, grey at zero, green otherwise; with limit 100, 0 is
        // grey, 50 green and 101 red, while the "/100" part is always grey.
        val color = if (num > mMaxLength) {
            R.color.color_red_f26363
        } else {
            if (num == 0) R.color.color_808080 else R.color.color_38C3A1
        }

        SpanUtils.with(findViewById<TextView>(R.id.tv_input_num)).append(num.toString())
            .setForegroundColor(ContextCompat.getColor(context, color))
            .append("/$mMaxLength")
            .setForegroundColor(ContextCompat.getColor(context, R.color.color_808080))
            .create()
    }

    fun clearText() {
        findViewById<EditText>(R.id.et_input).setText("")
    }

    fun setText(text: String) {
        findViewById<EditText>(R.id.et_input).setText(text)
    }

    fun getText(): String {
        return findViewById<EditText>(R.id.et_input).text.toString().trim()
    }

    /**
     * Returns true after a toast when the trimmed text is empty, so whitespace-only input fails
     * too.
     */
    fun checkEmptyTips(): Boolean {
        if (getText().isEmpty()) {
            ToastUtil.showShort(mHintTips)
            return true
        }
        return false
    }

    fun checkMaxLength(tipPrefix: String = "不可超过"): Boolean {
        // Returns true after a toast of prefix plus limit when the trimmed text is longer than the
        // limit; text of exactly the limit passes.
        if (getText().length > mMaxLength) {
            ToastUtil.showShort("$tipPrefix${mMaxLength}个字")
            return true
        }
        return false
    }

    interface Callback {
        fun afterTextChanged(text: String)
    }
}
