/*
 * Draws pen points as they arrive rather than from files. addPointList groups incoming points into
 * strokes in tempLine and draws each finished stroke onto the given canvas. drawCanvas draws the
 * stroke still in progress, plus an optional pen icon at the latest point. Stroke splitting uses
 * lastPoint4DotPre and the teacher-pen threshold, and lock keeps tempLine consistent between
 * addPointList and drawCanvas.
 */
package cn.com.dratavo.a_common.app.help

import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path

import cn.com.melvonex.dmpenserversdk.info.PointInfo
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.application.BaseApplication
import cn.com.dratavo.a_common.data.model.bean.homeworkdetail.HomeworkDetailBean
import cn.com.dratavo.a_common.dmpen.data.PointBean

/**
 * No offsets are passed to the base constructor, so localXOffset and localYOffset stay 0 here.
 */
class DotPreHandlerHelper(
    pageBean: HomeworkDetailBean.PageBean,
    pointScale: Float = 1f,
    var dotPreType: Int = 2
) : DotHandlerHelper(pageBean, pointScale) {

    private val lock = Any()

    var tempLine = arrayListOf<PointBean>()

    private var penBitmap =
        BitmapFactory.decodeResource(BaseApplication.app.resources, R.mipmap.ic_pen_play)

    private var showPen = false

    /**
     * @param canvas 画点用的canvas
     * @param callback 如果非空，那么会同时画一个笔的icon
     */
    fun addPointList(
        points: ArrayList<PointInfo>,
        canvas: Canvas?,
        callback: Callback?
    ) {
        // The pen icon is shown only while calls pass a callback, and each point then triggers
        // onSuccess while lock is still held.
        this.showPen = callback != null
        points.forEach {
            synchronized(lock) {
                if (isFirstPoint(it, true, true)) {
                    //一个笔划结束，画到canvas上
                    val path = Path()
                    // A stroke of one point draws nothing, because singleLineToPath needs at least
                    // two points.
                    singleLineToPath(tempLine, path)
                    //draw canvas
                    canvas?.drawPath(
                        path,
                        DotConfigHelper.getPaint(dotPreType, strokeSize)
                    )
                    tempLine.clear()
                }
                // lastPoint4DotPre keeps the raw point, so the next distance test in isFirstPoint
                // uses unscaled coordinates.
                lastPoint4DotPre = it
                tempLine.add(
                    PointBean(
                        (it.x + localXOffset) * pointScale,
                        (it.y + localYOffset) * pointScale,
                        it.cmd,
                        0
                    )
                )
                callback?.onSuccess()
            }
        }
    }

    fun drawCanvas(canvas: Canvas?, canvas4PenIcon: Canvas?, canvasPaint: Paint) {
        // The unlocked check skips locking when nothing is pending. The check is repeated under
        // lock because addPointList may clear the list in between. The in-progress stroke is not
        // cleared here.
        if (tempLine.isNotEmpty()) {
            synchronized(lock) {
                if (tempLine.isNotEmpty()) {
                    val path = Path()
                    singleLineToPath(tempLine, path)
                    canvas?.drawPath(
                        path,
                        DotConfigHelper.getPaint(dotPreType, strokeSize)
                    )
                }
            }
        }
        //在最后一个点的位置画笔的icon
        if (showPen) {
            val last = lastPoint4DotPre
            if (last != null && canvas4PenIcon != null) {
                // The bitmap's top edge is placed one bitmap height above the point, so its
                // bottom-left corner sits on the point.
                canvas4PenIcon.drawBitmap(
                    penBitmap, last.x * pointScale,
                    last.y * pointScale - penBitmap.height, canvasPaint
                )
            }
        }
    }

    fun hidePenIcon(callback: Callback?) {
        this.showPen = false
        // onSuccess fires only once some point has been received.
        if (lastPoint4DotPre != null && callback != null) {
            callback.onSuccess()
        }
    }


    interface Callback {
        fun onSuccess()
    }

}
