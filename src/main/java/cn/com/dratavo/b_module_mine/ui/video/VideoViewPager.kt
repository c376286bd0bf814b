/*
 * A ViewPager that shows a toast when the user swipes beyond the first or the last page. It
 * records the x position on down and compares it with the x position on up against the system
 * touch slop. Every event is still passed to ViewPager, so paging itself is unchanged.
 */
package cn.com.dratavo.b_module_mine.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.viewpager.widget.ViewPager

import cn.com.dratavo.a_common.app.util.ToastUtil

open class VideoViewPager @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ViewPager(context, attributeSet) {

    /**
     * -1 means no start point has been recorded; the first MOVE fills it in if DOWN was missed,
     * and UP resets it.
     */
    private var downX = -1f

    private var scaledTouchSlop = 0

    init {
        val viewConfiguration = ViewConfiguration.get(context)
        scaledTouchSlop = viewConfiguration.scaledTouchSlop
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                if (downX < 0) {
                    downX = event.x
                }
            }
            MotionEvent.ACTION_UP -> {
                val upX = event.x
                // A null adapter is treated as having one page.
                val count = adapter?.count ?: 1
                when {
                    // For example, with a slop of 16 on page 0, going down at 100 and up at 130
                    // gives 30 > 16, which is a rightward swipe before the first page, so the
                    // toast is shown.
                    currentItem <= 0 && upX - downX > scaledTouchSlop //滑动距离超过阈值时触发
                    -> {
                        ToastUtil.showShort("没有更多微课")
                    }
                    currentItem >= count - 1 && downX - upX > scaledTouchSlop //滑动距离超过阈值时触发
                    -> {
                        ToastUtil.showShort("没有更多微课")
                    }
                }
                downX = -1f
            }
        }
        return super.onTouchEvent(event)
    }
}
