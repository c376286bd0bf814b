/*
 * Draws pen points as one stroked path. drawPoints stores the scale and rebuilds the path from
 * scratch: cmd 2 moves to the scaled point and starts a new stroke, cmd 1 draws a line to it, and
 * any other cmd is skipped. onDraw then strokes the whole path with a thin black anti-aliased
 * paint.
 */
package cn.com.dratavo.b_module_mine.utils.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import cn.com.melvonex.dmpenserversdk.info.PointInfo

class SignDrawingBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    private val TAG = "DrawingBoardView"
    private var mPaint: Paint? = null
    private var mScale: Float? = null
    private lateinit var mCurrentPointList: ArrayList<PointInfo>
    private var mPath: Path? = null


    init {
        mPaint = Paint()
        mPaint?.apply{
            strokeWidth = 1.5f
            color = Color.BLACK
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
        mPath = Path()
    }

    private fun setPoints(pointList: ArrayList<PointInfo>) {
        // Resets the path first, so each call replaces the previous drawing instead of adding to
        // it.
        clear()
        mCurrentPointList = pointList
        for (i in 0 until mCurrentPointList.size) {
            val pointInfo = mCurrentPointList[i]
            // Relies on drawPoints having set mScale. Raw coordinates are multiplied by it, so x
            // 100 with scale 0.5 lands at 50 px.
            val x = pointInfo.x * mScale!!
            val y = pointInfo.y * mScale!!
            val cmd = pointInfo.cmd
            when (cmd) {
                2 -> mPath?.moveTo(x.toFloat(), y.toFloat())
                1 -> mPath?.lineTo(x.toFloat(), y.toFloat())
            }
        }
        // Schedules onDraw so the rebuilt path is shown.
        invalidate()
    }

    fun drawPoints(scale: Float, pointList: ArrayList<PointInfo>) {
        mScale = scale
        setPoints(pointList)
    }

    /**
     * Draw points.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawPath(mPath, mPaint!!)
    }

    fun clear() {
        mPath?.reset()
        invalidate()
    }
}
