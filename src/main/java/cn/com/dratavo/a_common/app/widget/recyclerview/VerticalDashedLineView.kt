/*
 * Draws one grey dashed line from top to bottom at the horizontal centre of the view. The paint is
 * built once and reused in every onDraw.
 */
package cn.com.dratavo.a_common.app.widget.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils

/** Vertical dashed line through the middle of the view (time line of the study log list). */
class VerticalDashedLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFD8D8D8.toInt()
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(1f).toFloat()
        // Dash and gap are both 3dp, so the pattern repeats 3dp of line and then 3dp of space.
        // Phase 0 starts with line at the top.
        val dash = SizeUtils.dp2px(3f).toFloat()
        pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Dividing by 2f keeps the half pixel, e.g. a 5px-wide view draws at x = 2.5.
        val x = width / 2f
        canvas.drawLine(x, 0f, x, height.toFloat(), paint)
    }
}
