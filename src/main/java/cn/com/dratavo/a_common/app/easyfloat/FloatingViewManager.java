/*
 * Keeps a single floating magnet view for the whole process and moves it between activities by
 * adding it to each activity's content frame. Callers set the view first, because layoutParams and
 * listener only act on a view that is already set. They then call attach and detach per activity.
 * The current frame is held only through a weak reference. remove() does its work later on the
 * main thread, so the view is still held when it returns.
 */
package cn.com.dratavo.a_common.app.easyfloat;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import cn.com.dratavo.a_common.app.easyfloat.floatingview.FloatingMagnetView;
import cn.com.dratavo.a_common.app.easyfloat.floatingview.FloatingMagnetViewListener;

import java.lang.ref.WeakReference;

public class FloatingViewManager {

	private static volatile FloatingViewManager mInstance;

	/**
	 * Double-checked locking: the volatile field makes the instance built inside the lock visible
	 * to threads that read it without locking.
	 */
	public static FloatingViewManager get() {
		if (mInstance == null) {
			synchronized (FloatingViewManager.class) {
				if (mInstance == null) {
					mInstance = new FloatingViewManager();
				}
			}
		}
		return mInstance;
	}

	private FloatingMagnetView mEnFloatingView;
	private WeakReference<FrameLayout> mContainer;

	private FloatingViewManager() {
	}

	public FloatingMagnetView getFloatingView() {
		return mEnFloatingView;
	}

	public FloatingViewManager setFloatingView(FloatingMagnetView floatingView) {
		mEnFloatingView = floatingView;
		return this;
	}

	public FloatingViewManager layoutParams(ViewGroup.LayoutParams params) {
		if (mEnFloatingView != null) {
			mEnFloatingView.setLayoutParams(params);
		}
		return this;
	}

	public FloatingViewManager listener(FloatingMagnetViewListener viewStateListener) {
		if (mEnFloatingView != null) {
			mEnFloatingView.setMagnetViewListener(viewStateListener);
		}
		return this;
	}

	/**
	 * get activity, add easy floating view to activity content.
	 */
	public FloatingViewManager attach(Activity activity) {
		attach(getActivityRoot(activity));
		return this;
	}

	private void attach(FrameLayout frameLayout) {
		if (frameLayout != null &&  mEnFloatingView != null) {
			// Already hosted by this frame, so the method returns without touching mContainer.
			if (mEnFloatingView.getParent() == frameLayout) return;
			// A view can have only one parent, and addView throws IllegalStateException for a
			// child that still has one, so the view is first taken out of its old frame, for
			// example the previous activity's.
			if (mEnFloatingView.getParent() != null) {
				((ViewGroup) mEnFloatingView.getParent()).removeView(mEnFloatingView);
			}
			mContainer = new WeakReference<>(frameLayout);
			frameLayout.addView(mEnFloatingView);
			return;
		}
		// Reached when the view or the frame is null; a null frame yields a reference whose get()
		// returns null.
		mContainer = new WeakReference<>(frameLayout);
	}

	/**
	 * get activity, remove easy floating view from activity content.
	 */
	public FloatingViewManager detach(Activity activity) {
		detach(getActivityRoot(activity));
		return this;
	}

	private void detach(final FrameLayout container) {
		// Removes the view only while it is attached to a window, and does not check that this
		// container is its parent.
		if (mEnFloatingView != null && container != null && ViewCompat.isAttachedToWindow(mEnFloatingView)) {
			container.removeView(mEnFloatingView);
		}
		// Clears the record only when the detaching frame is the current one, so detaching some
		// other activity keeps the current host.
		if (getContainer() == container) {
			mContainer = null;
		}
	}

	/**
	 * remove easy floating view, release resources.
	 */
	public FloatingViewManager remove() {
		// getFloatingView may still return the view until this runnable runs.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mEnFloatingView == null) return;
				// If the frame was collected or cleared by detach, the view is dropped from the
				// manager but stays in its parent.
				if (ViewCompat.isAttachedToWindow(mEnFloatingView) && getContainer() != null) {
					getContainer().removeView(mEnFloatingView);
				}
				mEnFloatingView = null;
			}
		});
		return this;
	}

	/**
	 * get floating view container.
	 */
	private FrameLayout getContainer() {
		if (mContainer == null) {
			return null;
		}
		return mContainer.get();
	}

	/**
	 * get activity root view.
	 */
	private FrameLayout getActivityRoot(Activity activity) {
		if (activity == null) return null;
		try {
			// Any failure, such as the content view not being a FrameLayout, is printed and turned
			// into a null result.
			return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
