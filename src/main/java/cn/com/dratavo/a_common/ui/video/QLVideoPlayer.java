/*
 * Customises the GSY standard video player. It picks a portrait or landscape layout by the
 * fullscreen flag, wires its own start icon, and swaps in a gesture detector whose single tap
 * toggles the controls. It keeps the controls visible while preparing and on error, and shows an
 * error message chosen by network state. A drag of the seek bar while paused at position zero
 * starts playback from the chosen point. When link scrolling is on, it stops parent layouts from
 * taking its touch events.
 */
package cn.com.dratavo.a_common.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.com.dratavo.a_common.R;
import cn.com.dratavo.a_common.app.util.NetUtils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * @describe: 视频播放基类
 */
public class QLVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * When this is true and the player is not fullscreen, onInterceptTouchEvent asks the parent
     * not to intercept touches, so a scrolling list around the player does not steal its drags.
     */
    private boolean isLinkScroll = false;

    public QLVideoPlayer(Context context) {
        super(context);
    }

    public QLVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QLVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }


    @Override
    protected void init(Context context) {
        super.init(context);
        findViewById(R.id.iv_start).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });

        // The runnable runs after init returns, so it overwrites the inherited gestureDetector
        // field with this detector.
        post(new Runnable() {
            @Override
            public void run() {
                gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        touchDoubleUp(e);
                        return super.onDoubleTap(e);
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // A confirmed single tap toggles the control UI only when no position,
                        // volume or brightness drag is in progress and the player is not in the
                        // error state.
                        if (!mChangePosition && !mChangeVolume && !mBrightness && mCurrentState != CURRENT_STATE_ERROR) {
                            onClickUiToggle(e);
                        }
                        return super.onSingleTapConfirmed(e);
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        super.onLongPress(e);
                    }
                });
            }
        });
    }


    /**
     * Called only from the preparing branch of resolveUIState. It turns off widget touch handling
     * in normal and fullscreen mode and the wifi tip, and sets the control dismiss time to 10000.
     */
    private void setParams() {
        mIsTouchWiget = false;
        mIsTouchWigetFull = false;
        mNeedShowWifiTip = false;
        mDismissControlTime = 10000;
    }

    @Override
    public int getLayoutId() {
        // The fullscreen player uses the landscape layout. Both layouts must contain iv_start and
        // errorTips, because init, updateStartImage, resolveUIState and onError look them up
        // without null checks.
        if (mIfCurrentIsFullscreen) {
            return R.layout.activity_wei_detail_video_land;
        } else {
            return R.layout.activity_wei_detail_video;
        }
    }

    @Override
    protected void updateStartImage() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_start);
        // Only the playing state shows the stop icon. Error and every other state show the play
        // icon.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.mipmap.video_replay_ic_stop);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.mipmap.video_replay_ic_play);
        } else {
            imageView.setImageResource(R.mipmap.video_replay_ic_play);
        }
    }

    @Override
    public int getEnlargeImageRes() {
        return R.mipmap.video_replay_ic_fullscreen;
    }

    /**
     * Enlarge and shrink return the same icon, so the fullscreen button looks the same in both
     * modes.
     */
    @Override
    public int getShrinkImageRes() {
        return R.mipmap.video_replay_ic_fullscreen;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //请求禁止父布局拦截touch事件
        if (isLinkScroll && !isIfCurrentIsFullscreen()) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        // The cast throws ClassCastException if the player handed back from fullscreen is not a
        // QLVideoPlayer. Its progress, volume and brightness dialogs are closed before the
        // superclass restores the normal view.
        QLVideoPlayer qlVideoPlayer = (QLVideoPlayer) gsyVideoPlayer;

        qlVideoPlayer.dismissProgressDialog();
        qlVideoPlayer.dismissVolumeDialog();
        qlVideoPlayer.dismissBrightnessDialog();

        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    /**
     *
     * @param linkScroll 与链接列表滚动联动的播放器来设置：true
     */
    public void setLinkScroll(boolean linkScroll) {
        isLinkScroll = linkScroll;
    }


    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        // After completion, with controls hidden or shown, the time text and progress are reset to
        // 0.
        setTextAndProgress(0, true);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        setTextAndProgress(0, true);

    }

    @Override
    protected void resolveUIState(int state) {
        // While preparing, any earlier error text is hidden and setParams is applied. The dismiss
        // timer is then cancelled so the preparing UI stays on screen.
        if (state == CURRENT_STATE_PREPAREING) {
            findViewById(R.id.errorTips).setVisibility(GONE);


            setParams();

            changeUiToPreparingShow();
            cancelDismissControlViewTimer();

        } else if (state == CURRENT_STATE_ERROR) {
            changeUiToError();


            // In the error state both control bars are forced visible and the dismiss timer is
            // cancelled, so the error stays readable with its controls. Other states go to the
            // superclass.
            setViewShowState(mTopContainer, VISIBLE);
            setViewShowState(mBottomContainer, VISIBLE);
            cancelDismissControlViewTimer();

        } else  {
            super.resolveUIState(state);
        }
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
    }


    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
        TextView errorTips = findViewById(R.id.errorTips);
        // The text set from the error codes is replaced at once by one of the two messages below.
        // The shown text therefore depends only on NetUtils.isNetworkAvailable.
        errorTips.setText(what + "," + extra);


        if (!NetUtils.isNetworkAvailable()) {
            errorTips.setText("网络服务异常，请检查网络");
        } else{
            errorTips.setText("播放失败");

        }

        errorTips.setVisibility(VISIBLE);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        super.onProgressChanged(seekBar, progress, fromUser);

        // Only when paused at position 0 is a seek treated as a start. The seek target is progress
        // times duration over the bar's max. For example, progress 30, max 100 and duration 60000
        // give 18000. The cast to long before multiplying keeps progress times duration from
        // overflowing int.
        if (mCurrentState == CURRENT_STATE_PAUSE && getCurrentPositionWhenPlaying() == 0) {
            setSeekOnStart((long) progress * getDuration() / seekBar.getMax());
            startAfterPrepared();
        }
    }

}
