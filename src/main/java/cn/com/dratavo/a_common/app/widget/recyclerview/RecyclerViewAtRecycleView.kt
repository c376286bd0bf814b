/*
 * Lets a RecyclerView nested in another scrolling parent decide, during each gesture, whether the
 * parent may intercept touches. On down it records the start point and blocks interception. On
 * each move it keeps blocking only while this view can still scroll along the axis of greater
 * travel. Up or cancel gives control back to the parent.
 */
package cn.com.dratavo.a_common.app.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

/**
 * description:用于滚动嵌套
 */
class RecyclerViewAtRecycleView : RecyclerView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Start point of the current gesture, truncated to int and set on ACTION_DOWN.
     */
    private var startX = 0
    private var startY = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Secondary-pointer actions match no branch and only reach super.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x.toInt()
                startY = ev.y.toInt()
                // 设置,总得父布局不要拦截子view的事件
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {        // 判断当前滑动的方向
                val endX = ev.x.toInt()
                // For example, moving from (100,100) to (60,110) travels 40 in x and 10 in y, so
                // canScrollHorizontally(40) decides.
                val endY = ev.y.toInt()

                // X轴滑动的距离大于Y轴滑动的距离,由子View处理
                parent.requestDisallowInterceptTouchEvent(
                    if (abs(endX - startX) > abs(endY - startY)) canScrollHorizontally(startX - endX) else canScrollVertically(
                        startY - endY
                    )
                )
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
        }
        // Always forwards, so this view still scrolls itself; only the parent's interception
        // changes.
        return super.dispatchTouchEvent(ev)
    }
}
