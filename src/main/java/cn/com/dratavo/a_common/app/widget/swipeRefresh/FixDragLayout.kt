/*
 * A FrameLayout that asks its parent to stop intercepting touches once a move passes the touch
 * slop along one axis, so that gesture stays with this view's children. The axis is horizontal
 * unless the android:orientation attribute sets it. onInterceptTouchEvent only watches events and
 * returns the FrameLayout result. The drag flag is cleared on each down, up and cancel, and up and
 * cancel also hand interception back to the parent.
 */
package cn.com.dratavo.a_common.app.widget.swipeRefresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import cn.com.dratavo.a_common.R

import kotlin.math.abs

class FixDragLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var downX: Float = 0f
    private var downY: Float = 0f
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var isDragged: Boolean = false
    val HORIZONTAL: Int = 0
    val VERTICAL: Int = 1
    private var orientation : Int = HORIZONTAL

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.FixDragLayout).let {
                // If the attribute is absent, the value stays HORIZONTAL. Any value other than 0
                // or 1 matches neither branch below, so isDragged never becomes true.
                orientation = it.getInt(R.styleable.FixDragLayout_android_orientation,HORIZONTAL)
                it.recycle()
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isDragged = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Once set, the flag stays true until the next down, up or cancel, because the
                // check is skipped from then on.
                if (!isDragged) {
                    val dx = abs(ev.x - downX)
                    val dy = abs(ev.y - downY)
                    when(orientation){
                        HORIZONTAL -> {
                            // With a slop of 8, dx 20 and dy 5 make this a drag. dx 20 and dy 25
                            // do not, because the move is mostly vertical.
                            isDragged = dx > touchSlop && dx > dy
                        }
                        VERTICAL -> {
                            isDragged = dy > touchSlop && dy > dx
                        }
                    }

                }
                // This is sent on every move. Before the slop is passed it sends false, so the
                // parent can still take a gesture along the other axis.
                parent.requestDisallowInterceptTouchEvent(isDragged)
            }
            MotionEvent.ACTION_UP -> {
                isDragged = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_CANCEL -> {
                isDragged = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
