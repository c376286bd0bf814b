package cn.com.dratavo.a_common.app.help

import android.graphics.Color
import android.graphics.Paint

// Stroke paints per trajectory type: 0 student answer (dark grey), 1 revision (blue), 2 teacher review (red).
object DotConfigHelper {

    private val paints = HashMap<Int, Paint>()

    private fun colorOf(type: Int): Int = when (type) {
        1 -> Color.parseColor("#3A7BF0")
        2 -> Color.parseColor("#F26363")
        else -> Color.parseColor("#333333")
    }

    /** The shared paint of [type] with its width set to [strokeSize]; used on one drawing thread at a time. */
    @Synchronized
    fun getPaint(type: Int, strokeSize: Float): Paint = paints.getOrPut(type) {
        Paint().apply {
            color = colorOf(type)
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
    }.apply { strokeWidth = strokeSize }
}
