/*
 * Builds a 4x3 grid of text keys in code and applies each press to the attached EditText's
 * Editable at its selection. Presses do nothing until setEditText is called. Every key except the
 * delete label inserts its own text, so "." is typed like a digit.
 */
package cn.com.dratavo.a_common.app.widget.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils

/** Digit keypad (1-9, ".", 0, delete) that types into the EditText given by [setEditText]. */
class NumberKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var editText: EditText? = null

    init {
        orientation = VERTICAL
        setBackgroundColor(0xFFF5F5F5.toInt())
        listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf(".", "0", DELETE)).forEach { keys ->
            val row = LinearLayout(context)
            keys.forEach { key ->
                val button = TextView(context)
                button.text = key
                button.textSize = 20f
                button.gravity = Gravity.CENTER
                button.setBackgroundColor(0xFFFFFFFF.toInt())
                button.setOnClickListener { press(key) }
                // The 1px margins let the grey background show as thin lines between keys.
                row.addView(button, LayoutParams(0, SizeUtils.dp2px(48f), 1f).apply { setMargins(1, 1, 1, 1) })
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setEditText(editText: EditText) {
        this.editText = editText
        // Stops the system keyboard from opening when the field gets focus.
        editText.showSoftInputOnFocus = false
    }

    private fun press(key: String) {
        val et = editText ?: return
        val text = et.text ?: return
        // A negative selection, meaning no cursor, is treated as position 0.
        val start = et.selectionStart.coerceAtLeast(0)
        val end = et.selectionEnd.coerceAtLeast(0)
        if (key == DELETE) {
            // A selection is removed whole. Otherwise the character before the cursor goes, so
            // "123" with the cursor after 2 becomes "13". At position 0 nothing happens.
            if (start != end) text.delete(minOf(start, end), maxOf(start, end))
            else if (start > 0) text.delete(start - 1, start)
        } else {
            // Replaces any selection, or inserts at the cursor when start equals end.
            text.replace(minOf(start, end), maxOf(start, end), key)
        }
    }

    private companion object {
        const val DELETE = "删除"
    }
}
