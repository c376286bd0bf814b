package me.hgj.jetpackmvvm.ext.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat

/** Click listener that drops clicks within [interval] ms of the last accepted one. */
fun View.setOnClickListenerNoRepeat(interval: Long = 500, onClick: (View) -> Unit) {
    setOnclickNoRepeat(this, interval = interval, onClick = onClick)
}

fun TextView.textStringTrim(): String = text.toString().trim()

/** Calls [action] with the new text after every change. */
fun TextView.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            action(s.toString())
        }
    })
}
