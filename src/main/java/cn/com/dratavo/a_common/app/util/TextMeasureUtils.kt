/*
 * Measures how tall text becomes when wrapped to a given pixel width, and how wide it is on a
 * single line, each time using a fresh TextPaint with only the text size set.
 */
package cn.com.dratavo.a_common.app.util

import android.text.StaticLayout
import android.text.TextPaint

object TextMeasureUtils {


    /**
     * 获取文本高度
     * @param maxLines  文本行数
     */
    fun getTextHeight(
        text: String,
        textSizePx: Float,
        widthPx: Int,
        lineSpacingExtra: Float = 0f,
        lineSpacingMultiplier: Float = 1.0f,
        maxLines: Int = Int.MAX_VALUE,
    ): Int {
        return try {
            val textPaint = TextPaint()
            textPaint.setTextSize(textSizePx)
            // Lines wrap at widthPx; the layout height includes the extra and multiplied line
            // spacing and stops at maxLines, so a smaller maxLines can only lower the result.
            val staticLayout = StaticLayout.Builder.obtain(
                text,
                0,
                text.length,
                textPaint,
                widthPx
            ).setLineSpacing(lineSpacingExtra, lineSpacingMultiplier).setMaxLines(
                maxLines
            ).build()
            staticLayout.height
        } catch (e: Exception) {
            // Any failure while building the layout yields a height of 0 instead of an exception.
            0
        }
    }

    /**
     * 获取文本宽度
     */
    fun getTextWidth(text: String, textSizePx: Float): Float {
        val textPaint = TextPaint()
        textPaint.setTextSize(textSizePx)
        return textPaint.measureText(text)
    }
}
