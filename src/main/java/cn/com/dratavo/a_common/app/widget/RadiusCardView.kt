/*
 * Clips everything the children draw to a rounded rectangle of the current size. The view's own
 * background is drawn outside dispatchDraw and keeps its square corners.
 */
package cn.com.dratavo.a_common.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils

/** Card container whose children are clipped to rounded corners (8dp). */
class RadiusCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val radius = SizeUtils.dp2px(8f).toFloat()
    private val path = Path()
    private val rect = RectF()

    override fun dispatchDraw(canvas: Canvas) {
        // Rebuilt on every draw, so size changes need no extra handling. Save and restore keep the
        // clip from affecting later drawing.
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restore()
    }
}
