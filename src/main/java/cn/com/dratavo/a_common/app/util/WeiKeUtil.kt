package cn.com.dratavo.a_common.app.util

/** Micro-lecture (weike) helpers. */
object WeiKeUtil {
    /** Seconds as "mm:ss" (minutes keep counting past 59, e.g. 3725 -> "62:05"). */
    @JvmStatic
    fun time2MS(seconds: Int): String {
        val s = seconds.coerceAtLeast(0)
        return String.format("%02d:%02d", s / 60, s % 60)
    }
}
