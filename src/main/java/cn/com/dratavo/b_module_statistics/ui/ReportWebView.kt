/*
 * Lets a web view inside a ViewPager2 keep horizontal drags for itself. On each touch-down it
 * stops the nearest ancestor pager from swiping and intercepting. Once the page is scrolled
 * against a horizontal edge, swiping is handed back to the pager.
 */
package cn.com.dratavo.b_module_statistics.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import androidx.viewpager2.widget.ViewPager2
import cn.com.dratavo.a_common.app.widget.webview.MyWebView

class ReportWebView : MyWebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    /**
     * Walks up the parent chain until it reaches a ViewPager2 or a parent that is not a View, and
     * returns null when no pager is found.
     */
    private fun getViewPager2(): ViewPager2? {
        var parent: ViewParent? = parent
        while (parent is View && parent !is ViewPager2) {
            parent = parent.getParent()
        }
        return if(parent is ViewPager2){
            parent
        }else{
            null
        }
    }

    private fun handleViewPager(disallowIntercept: Boolean) {
        // The ancestor lookup runs again on each call rather than being stored.
        if (getViewPager2() != null) {
            getViewPager2()!!.setUserInputEnabled(!disallowIntercept)
            getViewPager2()!!.requestDisallowInterceptTouchEvent(disallowIntercept)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val isDown = event.actionMasked == MotionEvent.ACTION_DOWN
        if (isDown) handleViewPager(true)
        return super.onTouchEvent(event)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {

        if (clampedX) {
            handleViewPager(false)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }




}
