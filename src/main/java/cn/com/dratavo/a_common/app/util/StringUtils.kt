package cn.com.dratavo.a_common.app.util

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.application.BaseApplication

/** String checks for inputs and the search highlight. */
object StringUtils {
    @JvmStatic
    fun isNotEmpty(s: String?): Boolean = !s.isNullOrEmpty()

    /** True when the text holds markup characters. */
    @JvmStatic
    fun isHtml(s: String?): Boolean = s != null && Regex("[<>]").containsMatchIn(s)

    /** True when the text mixes at least two of: letters, digits, other characters. */
    @JvmStatic
    fun isHasTwoType(s: String?): Boolean {
        if (s.isNullOrEmpty()) return false
        val types = listOf(s.any { it.isLetter() }, s.any { it.isDigit() }, s.any { !it.isLetterOrDigit() })
        return types.count { it } >= 2
    }

    /** The text with every occurrence of key shown in the primary colour. */
    @JvmStatic
    fun findSearch(text: String?, key: String?): CharSequence {
        val source = text ?: ""
        val span = SpannableString(source)
        if (key.isNullOrEmpty()) return span
        val color = ContextCompat.getColor(BaseApplication.app, R.color.colorPrimary)
        var start = source.indexOf(key)
        while (start >= 0) {
            span.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = source.indexOf(key, start + key.length)
        }
        return span
    }
}
