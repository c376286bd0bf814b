/*
 * Turns touch input into zoom and pan of the first child. A pinch changes currentZoom, which is
 * applied as the child's scale about pivot (0,0). Drags and flings move this layout's own scroll
 * offset. Each scroll bound is the child's scaled size minus the view's size, and every scroll
 * path here goes through scrollClamped or the fling bounds. Widths other than an exact size or
 * MATCH_PARENT, and any height that is not an exact size, are measured unbounded. The child
 * therefore keeps its natural size, and the zoom decides how much of it fits on screen.
 */
package cn.com.dratavo.a_common.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * Container for handwriting pages: its single child can be pinch-zoomed (scaled from its top-left corner)
 * and dragged or flung in both directions. The size mode sets how far it may zoom out: normal (not below 1),
 * big (down to the whole child width on screen) or micro-lecture (down to the whole child on screen).
 */
public class DotZoomLayout extends FrameLayout {
    /**
     * Upper zoom limit; the lower limit comes from minZoom and the size mode.
     */
    private static final float MAX_ZOOM = 3f;
    private static final int MODE_NORMAL = 0;
    private static final int MODE_BIG = 1;
    private static final int MODE_WEI = 2;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    private final int touchSlop;
    /**
     * Read by the scroll bounds and onViewAdded; only zoomTo changes it.
     */
    private float currentZoom = 1f;
    private int sizeMode = MODE_NORMAL;
    /**
     * Where the last ACTION_DOWN landed, compared against touchSlop to decide when a one-finger
     * move becomes a pan.
     */
    private float downX;
    private float downY;

    public DotZoomLayout(Context context) {
        this(context, null, 0);
    }

    public DotZoomLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(currentZoom * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling, so the drag starts from where the content
                // is now.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // GestureDetector gives distance as the previous position minus the current one.
                // Adding it to the scroll makes the content follow the finger.
                scrollClamped(getScrollX() + (int) distanceX, getScrollY() + (int) distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Velocities are negated because scroll offsets move opposite to the finger. The
                // fling uses the same bounds as scrollClamped, and computeScroll plays it out
                // frame by frame.
                scroller.fling(getScrollX(), getScrollY(), (int) -velocityX, (int) -velocityY,
                        0, maxScrollX(), 0, maxScrollY());
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    /** Zooms to scale (within the allowed range) keeping the view point (x, y) in place. */
    public void setScale(float scale, int x, int y) {
        zoomTo(scale, x, y);
    }

    /** Big size mode lets the page zoom out until its whole width fits; otherwise the zoom stays at least 1. */
    public void updateSizeMode(boolean big) {
        sizeMode = big ? MODE_BIG : MODE_NORMAL;
        // Resets to zoom 1 at the top-left after the mode change. Zoom 1 is always within range,
        // because minZoom never returns more than 1.
        zoomTo(1f, 0, 0);
    }

    /** Micro-lecture mode: the drawing board may zoom out until it fits the view completely. */
    public void updateSize4Wei() {
        sizeMode = MODE_WEI;
        zoomTo(1f, 0, 0);
    }

    /** Scrolls vertically to y, keeping the horizontal position. */
    public void scrollTo(int y) {
        scrollTo(getScrollX(), y);
    }

    /**
     * MATCH_PARENT width is the parent width minus padding and margins, floored at 0. Other
     * non-exact sizes are measured UNSPECIFIED, so the child may end up larger than this view, and
     * scrolling reaches the rest.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        int widthSpec;
        if (lp.width > 0) {
            widthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
        } else if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            int w = MeasureSpec.getSize(parentWidthMeasureSpec) - getPaddingLeft() - getPaddingRight()
                    - lp.leftMargin - lp.rightMargin;
            widthSpec = MeasureSpec.makeMeasureSpec(Math.max(w, 0), MeasureSpec.EXACTLY);
        } else {
            widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        int heightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        child.measure(widthSpec, heightSpec);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // A child added later starts at the current zoom, with the same top-left pivot that zoomTo
        // uses.
        child.setPivotX(0f);
        child.setPivotY(0f);
        child.setScaleX(currentZoom);
        child.setScaleY(currentZoom);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            // The down is fed to both detectors even though it is not intercepted. That way they
            // already hold the gesture's start if a later move is taken from the child.
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                scaleDetector.onTouchEvent(ev);
                gestureDetector.onTouchEvent(ev);
                return false;
            // A second finger always takes the gesture from the child, so a pinch works over it.
            case MotionEvent.ACTION_POINTER_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                // One finger is taken only after moving past touchSlop on either axis. Smaller
                // moves stay with the child.
                return Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While a pinch is in progress, pans and flings are skipped so they do not fight over the
        // scroll offset.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame jumps to the fling's next position and requests another frame until the
        // scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    private void zoomTo(float zoom, float focusX, float focusY) {
        // Take zoom 1 and scroll (0,0), with a pinch factor of 2 at focus (100,50). The ratio is
        // 2, and the scroll becomes (100*2-100, 50*2-50) = (100,50). The content point under the
        // focus stays in place unless the clamp moves it.
        float target = Math.max(minZoom(), Math.min(MAX_ZOOM, zoom));
        float ratio = target / currentZoom;
        // Assigned before scrolling, so maxScrollX and maxScrollY already use the new zoom.
        currentZoom = target;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(0f);
            child.setPivotY(0f);
            child.setScaleX(target);
            child.setScaleY(target);
        }
        scrollClamped((int) ((getScrollX() + focusX) * ratio - focusX), (int) ((getScrollY() + focusY) * ratio - focusY));
    }

    private float minZoom() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // Normal mode, a missing child, or a width of 0 before layout all fall back to 1.
        if (sizeMode == MODE_NORMAL || child == null || child.getWidth() == 0 || getWidth() == 0) {
            return 1f;
        }
        // A 2000px-wide child in a 1000px view gives 0.5. In micro-lecture mode, a 4000px-tall
        // child in a 1600px-tall view lowers this to 0.4. The result is capped at 1, so a small
        // child never forces a zoom-in.
        float fitWidth = (float) getWidth() / child.getWidth();
        if (sizeMode == MODE_WEI && child.getHeight() > 0) {
            fitWidth = Math.min(fitWidth, (float) getHeight() / child.getHeight());
        }
        return Math.min(1f, fitWidth);
    }

    private void scrollClamped(int x, int y) {
        scrollTo(Math.max(0, Math.min(x, maxScrollX())), Math.max(0, Math.min(y, maxScrollY())));
    }

    private int maxScrollX() {
        if (getChildCount() == 0) return 0;
        // Scaled child width beyond the view: 1000px at zoom 2 in a 1200px view gives 800. The
        // value is 0 when the child fits.
        return Math.max(0, (int) (getChildAt(0).getWidth() * currentZoom) - getWidth());
    }

    private int maxScrollY() {
        if (getChildCount() == 0) return 0;
        return Math.max(0, (int) (getChildAt(0).getHeight() * currentZoom) - getHeight());
    }
}
