/*
 * A ViewPager that ignores swipe gestures until setScroll(true) is called, because scrolling
 * starts disabled.
 */
package cn.com.dratavo.a_common.app.widget.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 *  不发生滑动的 ViewPager
 */
class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    private var isScroll = false

    fun setScroll(scroll: Boolean) {
        isScroll = scroll
    }

    /**
     * When disabled, it returns false here and in onTouchEvent, so the pager neither steals nor
     * consumes touches. Pages can still change through code.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (isScroll) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (isScroll) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }
}
