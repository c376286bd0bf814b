/*
 * Customises the GSYVideoPlayer standard player for this module. It wires its own start button and
 * picks separate inline and full-screen layouts. It also swaps in a gesture detector whose single
 * tap toggles the controls only when no drag adjustment is active. Playback state drives the start
 * icon, completion resets the progress display to zero, and every UI state change cancels the
 * auto-hide timer. A link-scroll flag, set through setLinkScroll, stops parent views from taking
 * touches while the player is inline.
 */
package cn.com.dratavo.b_module_mine.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.dratavo.b_module_mine.R;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * 播放视频的总布局
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    /**
     * When true and the player is not full screen, onInterceptTouchEvent asks the parent chain not
     * to intercept touches; it is false until setLinkScroll changes it.
     */
    private boolean isLinkScroll = false;

    public LandLayoutVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        //开始按钮
        findViewById(R.id.iv_start).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        //替换手势识别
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
                        //拖动的部分不允许点击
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


    @Override
    public int getLayoutId() {
        // Both layouts must contain iv_start, because init and updateStartImage look it up and use
        // it without a null check.
        return mIfCurrentIsFullscreen ? R.layout.activity_wei_detail_video_land : R.layout.activity_wei_detail_video;
    }

    /**
     * 修改播放视频按钮图片
     */
    @Override
    protected void updateStartImage() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_start);
        // Only the playing state shows the stop icon; error and every other state get the play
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

    @Override
    public int getShrinkImageRes() {
        return R.mipmap.video_replay_ic_fullscreen;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isLinkScroll && !isIfCurrentIsFullscreen()) {
            //非全屏联动滚动时，禁止父布局拦截触摸事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The parent request does not change what this method returns, so the player's own
        // interception is the base class result.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp,
                                          GSYVideoPlayer gsyVideoPlayer) {
        // The cast assumes the player passed in is a LandLayoutVideo; any other GSYVideoPlayer
        // subclass throws ClassCastException here.
        LandLayoutVideo landLayoutVideo = (LandLayoutVideo) gsyVideoPlayer;
        // The progress, volume and brightness dialogs are dismissed before the base class restores
        // the inline view.
        landLayoutVideo.dismissProgressDialog();
        landLayoutVideo.dismissVolumeDialog();
        landLayoutVideo.dismissBrightnessDialog();
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);
    }

    public void setLinkScroll(boolean linkScroll) {
        isLinkScroll = linkScroll;
    }

    @Override
    protected void changeUiToCompleteClear() {
        super.changeUiToCompleteClear();
        //播放完成时，进度清空
        setTextAndProgress(0, true);
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        //播放完成时，进度清空
        setTextAndProgress(0, true);
    }

    @Override
    protected void resolveUIState(int state) {
        // Cancelling after the base call also clears any hide timer scheduled during that call.
        super.resolveUIState(state);
        cancelDismissControlViewTimer();//不自动隐藏控制栏
    }
}
