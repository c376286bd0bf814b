// Stand-in for the GSYVideoPlayer library (not served by the registry): switches the activity between portrait and landscape for a player.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private OrientationEventListener mListener;
    private boolean mEnable = true;
    private int mIsLand;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
        if (activity == null) {
            return;
        }
        mListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!mEnable || mVideoPlayer == null || !mVideoPlayer.isRotateViewAuto() || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (rotation <= 30 || rotation >= 330) {
                    if (mIsLand > 0 && !mVideoPlayer.isLockLand()) {
                        setOrientation(0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                } else if (rotation >= 230 && rotation <= 310) {
                    setOrientation(1, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (rotation >= 50 && rotation <= 130) {
                    setOrientation(2, ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
        };
        mListener.enable();
    }

    private void setOrientation(int land, int requested) {
        if (mIsLand != land && mActivity != null) {
            mIsLand = land;
            mActivity.setRequestedOrientation(requested);
        }
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public void resolveByClick() {
        if (mIsLand == 0) {
            setOrientation(1, ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setOrientation(0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public int backToProtVideo() {
        if (mIsLand > 0) {
            setOrientation(0, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return 500;
        }
        return 0;
    }

    public void releaseListener() {
        if (mListener != null) {
            mListener.disable();
        }
    }
}
