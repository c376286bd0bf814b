/*
 * Moves a parent view by translationY to one of three offsets and drives it from touches on a
 * separate slide view. The current stop is held in state. It starts as the Builder's initState and
 * changes only through setSlideParentHeightState, which animates to that stop's offset. The touch
 * listener, attached once in init, drags the parent between the min and max offsets. On release it
 * snaps to the closest stop, or for a tap it steps to the next one. Offsets must be set before
 * build(), because init applies the initial offset at once.
 */
package cn.com.dratavo.a_common.app.widget.slidedrawer

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * Bottom drawer: the parent view is slid down by one of three offsets (min = nearly fully open,
 * medium, max = collapsed). Dragging the slide view moves it between min and max; on release it snaps
 * to the nearest stop unless auto-slide is removed; with click-slidable a tap steps to the next stop.
 */
class SlideDrawerHelper private constructor(private val builder: Builder) {

    enum class SlideParentHeight { MIN_HEIGHT, MEDIUM_HEIGHT, MAX_HEIGHT }

    private var state = builder.initState

    init {
        // The initial offset is applied without animation. With the default offsets of 0, every
        // stop sits at translationY 0.
        builder.parent.translationY = offsetOf(state).toFloat()
        bindTouch()
    }

    fun setSlideParentHeightState(state: SlideParentHeight) {
        this.state = state
        // state takes the new stop before the 200 ms animation ends. A later touch DOWN cancels
        // the animation, leaving the parent partway while state keeps the target.
        builder.parent.animate().translationY(offsetOf(state).toFloat()).setDuration(200).start()
    }

    private fun offsetOf(state: SlideParentHeight) = when (state) {
        SlideParentHeight.MIN_HEIGHT -> builder.minHeight
        SlideParentHeight.MEDIUM_HEIGHT -> builder.normalHeight
        SlideParentHeight.MAX_HEIGHT -> builder.slideHeight
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindTouch() {
        val slop = ViewConfiguration.get(builder.slideView.context).scaledTouchSlop
        var downY = 0f
        var startOffset = 0f
        var dragging = false
        builder.slideView.setOnTouchListener { _, event ->
            val parent = builder.parent
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Cancelling first freezes any running snap, so the drag starts from where the
                    // parent is now rather than from the animation's end.
                    parent.animate().cancel()
                    downY = event.rawY
                    startOffset = parent.translationY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dy = event.rawY - downY
                    // Once movement passes the touch slop, dragging stays true until the next
                    // DOWN, even if the finger comes back.
                    if (abs(dy) > slop) dragging = true
                    if (dragging) {
                        // The offset is clamped to [minHeight, slideHeight], and coerceIn throws
                        // if minHeight exceeds slideHeight. E.g. with stops 100/400/800 and a
                        // start at 400, a 500px pull gives 900, which is held at 800.
                        parent.translationY = (startOffset + dy)
                            .coerceIn(builder.minHeight.toFloat(), builder.slideHeight.toFloat())
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (!dragging) {
                        if (builder.clickSlidable && event.actionMasked == MotionEvent.ACTION_UP) {
                            // A tap cycles MIN, then MEDIUM, then MAX, then back to MIN by
                            // ordinal. A CANCEL without a drag does nothing.
                            setSlideParentHeightState(SlideParentHeight.values()[(state.ordinal + 1) % 3])
                        }
                    } else if (!builder.removeAutoSlide) {
                        val y = parent.translationY
                        // Picks the stop with the smallest distance from the release point. E.g.
                        // with stops 100/400/800 and a release at 620, the distances are
                        // 520/220/180, so MAX wins. The list always has three entries, so !!
                        // cannot fail. With removeAutoSlide, the parent stays where it was
                        // released and state is left unchanged.
                        setSlideParentHeightState(SlideParentHeight.values().minByOrNull { abs(offsetOf(it) - y) }!!)
                    }
                }
            }
            // Returning true consumes every event, so the slide view gets no click or long-click
            // of its own.
            true
        }
    }

    class Builder(internal val parent: View, internal val slideView: View) {
        internal var minHeight = 0
        internal var normalHeight = 0
        internal var slideHeight = 0
        internal var initState = SlideParentHeight.MEDIUM_HEIGHT
        internal var removeAutoSlide = false
        internal var clickSlidable = true

        /** Offsets (px) of the three stops: nearly open, medium, collapsed. */
        fun slideThreshold(min: Int, normal: Int, slide: Int) = apply {
            minHeight = min
            normalHeight = normal
            slideHeight = slide
        }

        fun initHeightState(state: SlideParentHeight) = apply { initState = state }

        fun removeAutoSlide(remove: Boolean) = apply { removeAutoSlide = remove }

        fun clickSlidable(slidable: Boolean) = apply { clickSlidable = slidable }

        fun build() = SlideDrawerHelper(this)
    }
}
