/*
 * Plays back a recorded video in a landscape player built on StandardGSYVideoPlayer, using its own
 * layout and a custom start button. init wires the iv_start button to clickStartIcon and installs
 * a gesture detector. updateStartImage keeps that button's icon in step with the player state. The
 * class also exposes view lookup and a way to trigger the start button from code.
 */
package cn.com.dratavo.b_module_mine.ui.wei.mediaprojection;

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
 * 录制视频横屏预览播放器
 */
public class LandLayoutVideoPre extends StandardGSYVideoPlayer {


    /**
     * Passes fullFlag straight to the base player constructor.
     */
    public LandLayoutVideoPre (Context context, Boolean fullFlag) {
        super (context, fullFlag);
    }

    public LandLayoutVideoPre (Context context) {
        super (context);
    }

    public LandLayoutVideoPre (Context context, AttributeSet attrs) {
        super (context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The layout from getLayoutId must contain iv_start, because both init and
        // updateStartImage look it up and use it without a null check.
        findViewById(R.id.iv_start).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });

        // Runs after init returns, on a later pass of the view's message queue, and then
        // overwrites the inherited gestureDetector field.
        post(new Runnable() {
            @Override
            public void run() {
                gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        // Only delegates to the base listener, so a long press has no effect of
                        // its own.
                        super.onLongPress(e);
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        touchDoubleUp(e);
                        return super.onDoubleTap(e);
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        // Toggles the controls only when no seek, volume or brightness drag is in
                        // progress, so the tap that ends such a drag does not also show or hide
                        // the UI.
                        if (!mChangePosition && !mChangeVolume && !mBrightness) {
                            onClickUiToggle(e);
                        }
                        return super.onSingleTapConfirmed(e);
                    }
                });
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wei_record_pre_video_land;
    }


    @Override
    protected void updateStartImage() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_start);
        // Shows the stop icon only while playing; every other state, error included, shows the
        // play icon.
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            imageView.setImageResource(R.mipmap.video_replay_ic_stop);
        } else if (mCurrentState == CURRENT_STATE_ERROR) {
            imageView.setImageResource(R.mipmap.video_replay_ic_play);
        } else {
            imageView.setImageResource(R.mipmap.video_replay_ic_play);
        }
    }

    /**
     * 恢复普通显示时关闭进度、音量和亮度弹窗
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyBaseVideoPlayer) {
        // The player passed in must be a LandLayoutVideoPre, or this cast throws
        // ClassCastException.
        LandLayoutVideoPre player =  (LandLayoutVideoPre) gsyBaseVideoPlayer;
        player.dismissProgressDialog();
        player.dismissVolumeDialog();
        player.dismissBrightnessDialog();
        super.resolveNormalVideoShow(oldF, vp, gsyBaseVideoPlayer);
    }

    /**
     * Lets code outside the player reach any child view by id.
     */
    public View getView(int id) {
        return findViewById(id);
    }

    /**
     * 手动触发播放按钮点击
     */
    public void mockStartIv()
    {
        // Does the same thing as tapping iv_start.
        clickStartIcon();
    }



}
