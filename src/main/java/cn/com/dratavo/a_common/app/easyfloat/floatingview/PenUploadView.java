/*
 * Shows a floating ball for the pen upload state, and updateStatus is the only path that changes
 * it. The uploading state is green and schedules an automatic hide after 6000 ms through a
 * handler. The fail state is yellow and stays until its text is tapped. A tap moves back to
 * uploading and posts COMMON_SOCKET_SEND_ALL with true on the event bus. While WeiHelper reports
 * recording, the view is hidden whatever the state.
 */
package cn.com.dratavo.a_common.app.easyfloat.floatingview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.app.event.LiveBus;
import cn.com.dratavo.a_common.app.event.LiveBusKey;
import cn.com.dratavo.a_common.app.help.WeiHelper;

import java.lang.ref.WeakReference;

public class PenUploadView extends ConstraintLayout {

	/**
	 * 0 hides the view and is the state restored after the timed hide.
	 */
	public static final int STATUS_HIDE_OR_SUCCESS = 0;
	public static final int STATUS_UPLOAD_ING = 1;
	public static final int STATUS_UPLOAD_FAIL = 2;

	private View rootView;
	private View lottie;
	private TextView tvUploading;
	private TextView tvUploadFail;
	private TimerHandler mHandler;

	/**
	 * Holds the last value passed to updateStatus; any value other than 1 or 2 hides the view.
	 */
	private int status;

	public PenUploadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PenUploadView(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_float_pen_upload, this, true);
		rootView = findViewById(R.id.root_float_ball);
		lottie = rootView.findViewById(R.id.lottie);
		tvUploading = rootView.findViewById(R.id.tv_upload_ing);
		tvUploadFail = rootView.findViewById(R.id.tv_upload_fail);
		tvUploadFail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (status == STATUS_UPLOAD_FAIL) {
					status = STATUS_UPLOAD_ING;
					updateStatus(STATUS_UPLOAD_ING);
					LiveBus.get().postEvent(LiveBusKey.COMMON_SOCKET_SEND_ALL, true);
				}
			}
		});

		// Must be created before updateStatus is called, because updateStatus starts by cancelling
		// this handler's messages.
		mHandler = new TimerHandler(this);
		updateStatus(STATUS_HIDE_OR_SUCCESS);
	}

	public boolean isFailStatus() {
		return status == STATUS_UPLOAD_FAIL;
	}

	public void updateStatus(int status) {
		// Cancels any pending hide so each call starts over: uploading at 0 s and again at 4 s
		// hides at 10 s, not 6 s. A fail call also cancels it, so the fail state is not hidden by
		// the timer.
		mHandler.removeMessages(1);
		this.status = status;
		if (status == STATUS_UPLOAD_ING) {
			setVisibility(VISIBLE);
			rootView.setVisibility(VISIBLE);
			rootView.setBackground(getResources().getDrawable(R.drawable.bg_float_ball_green));
			lottie.setVisibility(VISIBLE);
			tvUploading.setVisibility(VISIBLE);
			tvUploadFail.setVisibility(INVISIBLE);

			mHandler.sendEmptyMessageDelayed(1, 6000);
		} else if (status == STATUS_UPLOAD_FAIL) {
			setVisibility(VISIBLE);
			rootView.setVisibility(VISIBLE);
			rootView.setBackground(getResources().getDrawable(R.drawable.bg_float_ball_yellow));
			lottie.setVisibility(INVISIBLE);
			tvUploading.setVisibility(INVISIBLE);
			tvUploadFail.setVisibility(VISIBLE);
		} else {
			setVisibility(GONE);
			rootView.setVisibility(GONE);
		}

		// Checked after every branch, so recording hides even the fail state. The status is still
		// stored, so isFailStatus can be true while the view is gone.
		if (WeiHelper.INSTANCE.getWeiRecording()) {
			setVisibility(GONE);
			rootView.setVisibility(GONE);
		}
	}

	private static final class TimerHandler extends Handler {
		/**
		 * A weak reference keeps a pending delayed message from holding the view alive; if the
		 * view is collected, the message does nothing.
		 */
		private WeakReference closeViewWeakReference;

		private TimerHandler(PenUploadView view) {
			this.closeViewWeakReference = new WeakReference(view);
		}

		@Override
		public void handleMessage(Message msg) {
			PenUploadView closeView = (PenUploadView) closeViewWeakReference.get();
			if (closeView != null) {
				closeView.updateStatus(STATUS_HIDE_OR_SUCCESS);
			}
		}
	}
}
