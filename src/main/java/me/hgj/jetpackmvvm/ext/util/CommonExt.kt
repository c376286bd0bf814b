package me.hgj.jetpackmvvm.ext.util

import android.os.SystemClock
import android.view.View
import java.net.URLEncoder
import java.security.MessageDigest

/** One throttled click handler for several views: clicks within [interval] ms of the last accepted one are dropped. */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    var last = -interval
    val listener = View.OnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - last >= interval) {
            last = now
            onClick(view)
        }
    }
    views.forEach { it?.setOnClickListener(listener) }
}

fun Any?.toStringNotNull(): String = this?.toString() ?: ""

@JvmName("toStringNotNullOf")
fun toStringNotNull(any: Any?): String = any.toStringNotNull()

/** Numbers convert directly; anything else is parsed from its text, 0 when that fails or is null. */
fun Any?.toFloatOrZero(): Float = if (this is Number) toFloat() else this?.toString()?.trim()?.toFloatOrNull() ?: 0f

@JvmName("toFloatOrZeroOf")
fun toFloatOrZero(value: Any?): Float = value.toFloatOrZero()

fun Any?.toIntOrZero(): Int = if (this is Number) toInt() else this?.toString()?.trim()?.toIntOrNull() ?: 0

fun Any?.toDoubleOrZero(): Double = if (this is Number) toDouble() else this?.toString()?.trim()?.toDoubleOrNull() ?: 0.0

fun Number?.toStringOrZero(): String = this?.toString() ?: "0"

/** "80.0" -> "80", "80.50" -> "80.5"; null gives "" and text that is not a number is returned as it is. */
fun String?.formatScore(): String {
    if (this.isNullOrBlank()) return ""
    val number = trim().toBigDecimalOrNull() ?: return this
    return if (number.signum() == 0) "0" else number.stripTrailingZeros().toPlainString()
}

@JvmName("formatScoreOf")
fun formatScore(value: String?): String = value.formatScore()

/** Equal when both are null or empty, or the texts match. */
fun equalsIgnoreNullOrEmpty(a: String?, b: String?): Boolean = (a ?: "") == (b ?: "")

/** UTF-8 URL encoding ("" for null), so header values stay ASCII. */
fun String?.encoderUrl(): String = URLEncoder.encode(this ?: "", "UTF-8")

/** Local file name of a downloaded trajectory file: the MD5 of its URL, so each URL (and version) gets its own file. */
fun String?.trajectoryFileName(): String =
    MessageDigest.getInstance("MD5").digest((this ?: "").toByteArray())
        .joinToString("") { "%02x".format(it) }
