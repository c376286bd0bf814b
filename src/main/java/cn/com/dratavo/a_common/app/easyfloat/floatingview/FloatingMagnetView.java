/*
 * Drags the view by raw screen coordinates from where it was at touch-down, keeps it inside the
 * parent, and on release animates it to the nearer side edge. The intercept step lets child views
 * take taps until the finger passes the touch slop, and then this view takes over the gesture. A
 * gesture with no drag reports onClick to the listener.
 */
package cn.com.dratavo.a_common.app.easyfloat.floatingview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Floating container that follows the finger inside its parent and, when released, slides to the nearer
 * side edge. A touch that does not move is reported as a click to the listener.
 */
public class FloatingMagnetView extends FrameLayout {

	/**
	 * Pixels, scaled for the screen, that a finger must travel before a touch counts as a drag.
	 */
	private final int touchSlop;
	private FloatingMagnetViewListener magnetViewListener;
	private float downRawX;
	private float downRawY;
	private float startX;
	private float startY;
	private boolean dragging;

	public FloatingMagnetView(Context context) {
		this(context, null);
	}

	public FloatingMagnetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setClickable(true);
	}

	public void setMagnetViewListener(FloatingMagnetViewListener magnetViewListener) {
		this.magnetViewListener = magnetViewListener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The down point is recorded here too, because a child that consumes ACTION_DOWN stops it
		// from reaching onTouchEvent. Returning false leaves the tap to the child.
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			begin(ev);
			return false;
		}
		// Once a move passes the slop, returning true takes the rest of the gesture from the
		// child, so later moves arrive in onTouchEvent.
		return ev.getActionMasked() == MotionEvent.ACTION_MOVE && moved(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				begin(event);
				break;
			case MotionEvent.ACTION_MOVE:
				if (dragging || moved(event)) {
					dragging = true;
					// Raw coordinates are used because event x/y are relative to this moving view.
					// For example, a 1080 parent and a 200 wide view limit X to 0..880.
					setX(clamp(startX + event.getRawX() - downRawX, getParentWidth() - getWidth()));
					setY(clamp(startY + event.getRawY() - downRawY, getParentHeight() - getHeight()));
				}
				break;
			case MotionEvent.ACTION_UP:
				if (dragging) {
					moveToEdge();
				} else if (magnetViewListener != null) {
					magnetViewListener.onClick(this);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				if (dragging) moveToEdge();
				break;
			default:
				break;
		}
		return true;
	}

	private void begin(MotionEvent ev) {
		downRawX = ev.getRawX();
		downRawY = ev.getRawY();
		startX = getX();
		startY = getY();
		dragging = false;
	}

	private boolean moved(MotionEvent ev) {
		return Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
	}

	/** Slides horizontally to the left or right edge of the parent, whichever is closer. */
	private void moveToEdge() {
		float center = getX() + getWidth() / 2f;
		// Example: X 300 and width 200 in a 1080 parent give center 400 < 540, so X slides to 0. Y
		// is not changed.
		float target = center < getParentWidth() / 2f ? 0 : getParentWidth() - getWidth();
		animate().x(target).setDuration(200).start();
	}

	private float clamp(float value, int max) {
		// A negative max, from a view wider or taller than its parent, becomes 0 and pins the view
		// at 0.
		return Math.max(0, Math.min(value, Math.max(max, 0)));
	}

	private int getParentWidth() {
		return getParent() instanceof View ? ((View) getParent()).getWidth() : getWidth();
	}

	private int getParentHeight() {
		return getParent() instanceof View ? ((View) getParent()).getHeight() : getHeight();
	}
}
