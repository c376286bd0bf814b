/*
 * Shows the typed code in a row of boxes while one hidden EditText holds the real text. The
 * EditText sits over the boxes at the same height with transparent text, no cursor and no
 * background, so taps reach it. Every edit copies character i into box i. setVerifyCount rebuilds
 * the boxes and the length limit together. Listeners hear of each change, plus a completion call
 * when the length reaches the count.
 */
package cn.com.dratavo.a_common.app.widget.edittext

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils

/** Code input drawn as a row of single-character boxes; typing goes to one transparent EditText laid over them. */
class VerifyEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface InputCompleteListener {
        fun change(content: String)
        fun complete(content: String)
    }

    private val boxes = LinearLayout(context)
    private val input = EditText(context)
    private val listeners = ArrayList<InputCompleteListener>()
    /**
     * A count of 0 means no completion calls; init sets it to 6.
     */
    private var verifyCount = 0

    init {
        addView(boxes, LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48f)))
        input.background = null
        input.isCursorVisible = false
        // Colour 0 is fully transparent, so the typed characters appear only through the boxes.
        input.setTextColor(0)
        input.isLongClickable = false
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val content = getContent()
                refreshBoxes()
                listeners.forEach { it.change(content) }
                // With a count of 6, typing the sixth character fires change and then complete.
                // Deleting back to five fires only change, and retyping the sixth fires complete
                // again.
                if (verifyCount > 0 && content.length == verifyCount) listeners.forEach { it.complete(content) }
            }
        })
        addView(input, LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48f)))
        setVerifyCount(6)
    }

    fun setVerifyCount(count: Int) {
        verifyCount = count
        // The filter caps new input at count characters, so the text cannot outgrow the boxes.
        // Setting it does not cut text that is already longer.
        input.filters = arrayOf(InputFilter.LengthFilter(count))
        boxes.removeAllViews()
        val margin = SizeUtils.dp2px(4f)
        repeat(count) {
            val box = TextView(context)
            box.gravity = Gravity.CENTER
            box.textSize = 20f
            box.background = GradientDrawable().apply {
                setStroke(SizeUtils.dp2px(1f), 0xFFCCCCCC.toInt())
                cornerRadius = SizeUtils.dp2px(4f).toFloat()
            }
            boxes.addView(box, LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply {
                setMargins(margin, 0, margin, 0)
            })
        }
        // Fills the new boxes from the current text.
        refreshBoxes()
    }

    fun addInputCompleteListener(listener: InputCompleteListener) {
        listeners.add(listener)
    }

    fun getContent(): String = input.text.toString()

    fun showSoftKeyBoard() {
        input.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun refreshBoxes() {
        val content = getContent()
        // Boxes past the text length are cleared, so a deletion blanks the trailing box.
        for (i in 0 until boxes.childCount) {
            (boxes.getChildAt(i) as TextView).text = if (i < content.length) content[i].toString() else ""
        }
    }
}
