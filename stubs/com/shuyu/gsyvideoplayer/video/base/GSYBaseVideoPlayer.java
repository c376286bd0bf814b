// Stand-in for the GSYVideoPlayer library (not served by the registry): FrameLayout player over android.media.MediaPlayer with the library's states, controls (looked up by id name) and window fullscreen.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * Each view plays through its own android.media.MediaPlayer and draws it on a TextureView added to
 * the layout's surface container. The library instead drives playback through its shared
 * GSYVideoManager and a choice of player kernels. Controls are looked up by id name in the app's
 * resources, so a missing id just leaves that control null. Fullscreen builds a second instance by
 * reflection and hands it the same MediaPlayer and state, which come back on exit. No rotation,
 * animation or gesture dialogs take part.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements SeekBar.OnSeekBarChangeListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected GestureDetector gestureDetector;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    /**
     * Nothing here reads this flag, so no mobile-network warning appears before playback, as the
     * library's standard player can show.
     */
    protected boolean mNeedShowWifiTip = true;
    protected boolean mIfCurrentIsFullscreen;
    protected int mCurrentState = -1;
    protected int mDismissControlTime = 2500;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;

    private View mStartButton;
    private View mThumbImageViewLayout;
    private ImageView mBackButton;
    private ImageView mFullscreenButton;
    private ImageView mLockScreen;
    private TextView mTitleTextView;
    private TextView mCurrentTimeTextView;
    private TextView mTotalTimeTextView;
    private SeekBar mProgressBar;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private Surface mSurface;
    private String mUrl;
    private String mTitle;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;
    private boolean mHadPrepared;
    private boolean mStartAfterPrepared = true;
    private boolean mPauseBeforePrepared;
    private boolean mTouchingProgressBar;
    private boolean mLockCurScreen;
    private boolean mNeedLockFull;
    /**
     * These and mLockLand are only stored, copied into the fullscreen instance and returned.
     * Nothing here turns the screen, whereas the library uses these settings to rotate on entering
     * and leaving fullscreen.
     */
    private boolean mRotateViewAuto = true;
    private boolean mLockLand;
    private boolean mWidgetsShown;
    private boolean mHideActionBar;
    private boolean mHideStatusBar;
    private long mSeekOnStart = -1;
    private int mBufferPercent;
    private float mDownX;
    private int mDownPosition;
    private int mSeekTimePosition;
    private GSYBaseVideoPlayer mFullPlayer;
    private GSYBaseVideoPlayer mSmallPlayer;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                setTextAndProgress(0, false);
                mHandler.postDelayed(this, 300);
            }
        }
    };

    private final Runnable mDismissControlTask = () -> {
        if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            changeUiToCompleteClear();
        } else if (mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR) {
            hideAllWidget();
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = Boolean.TRUE.equals(fullFlag);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View.inflate(context, layoutId, this);
        }
        mStartButton = find("start", View.class);
        mThumbImageViewLayout = find("thumb", View.class);
        mBackButton = find("back", ImageView.class);
        mFullscreenButton = find("fullscreen", ImageView.class);
        mLockScreen = find("lock_screen", ImageView.class);
        mTitleTextView = find("title", TextView.class);
        mCurrentTimeTextView = find("current", TextView.class);
        mTotalTimeTextView = find("total", TextView.class);
        mProgressBar = find("progress", SeekBar.class);
        mTopContainer = find("layout_top", ViewGroup.class);
        mBottomContainer = find("layout_bottom", ViewGroup.class);
        setViewShowState(find("small_close", View.class), GONE);
        setViewShowState(find("back_tiny", View.class), GONE);

        ViewGroup surfaceContainer = find("surface_container", ViewGroup.class);
        if (surfaceContainer != null) {
            TextureView textureView = new TextureView(context);
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    mSurface = new Surface(texture);
                    if (mPlayer != null) {
                        mPlayer.setSurface(mSurface);
                    }
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    if (mPlayer != null) {
                        mPlayer.setSurface(null);
                    }
                    if (mSurface != null) {
                        mSurface.release();
                        mSurface = null;
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
            surfaceContainer.addView(textureView, 0,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(v -> {
                if (!isInPlayingState()) {
                    clickStartIcon();
                }
            });
        }
        if (mFullscreenButton != null) {
            int res = mIfCurrentIsFullscreen ? getShrinkImageRes() : getEnlargeImageRes();
            if (res != 0) {
                mFullscreenButton.setImageResource(res);
            }
            mFullscreenButton.setOnClickListener(v -> {
                if (mIfCurrentIsFullscreen) {
                    clearFullscreenLayout();
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            });
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(v -> clearFullscreenLayout());
        }
        if (mLockScreen != null) {
            mLockScreen.setOnClickListener(v -> toggleLock());
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        gestureDetector = new GestureDetector(context.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (!mChangePosition && !mChangeVolume && !mBrightness) {
                    onClickUiToggle(e);
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private <T extends View> T find(String name, Class<T> type) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /**
     * cacheWithPlay is ignored and the url goes straight to MediaPlayer. The library plays through
     * a local caching proxy when it is true.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        if (mTitleTextView != null && title != null) {
            mTitleTextView.setText(title);
        }
        if (!isInPlayingState()) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        releasePlayer();
        mPauseBeforePrepared = false;
        mPlayer = new MediaPlayer();
        bindPlayer();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        try {
            mPlayer.setDataSource(mUrl);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    private void bindPlayer() {
        mPlayer.setOnPreparedListener(mp -> handlePrepared());
        mPlayer.setOnCompletionListener(mp -> handleCompletion());
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            onError(what, extra);
            return true;
        });
        mPlayer.setOnBufferingUpdateListener((mp, percent) -> mBufferPercent = percent);
        if (mSurface != null) {
            mPlayer.setSurface(mSurface);
        }
    }

    private void handlePrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        mHadPrepared = true;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
        if (mPlayer == null || mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        if (!mStartAfterPrepared || mPauseBeforePrepared) {
            mPauseBeforePrepared = false;
            setStateAndUi(CURRENT_STATE_PAUSE);
            setTextAndProgress(0, true);
            return;
        }
        startAfterPrepared();
    }

    private void handleCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    public void onError(int what, int extra) {
        releasePlayer();
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    public void startAfterPrepared() {
        if (mPlayer == null || !mHadPrepared) {
            mStartAfterPrepared = true;
            mPauseBeforePrepared = false;
            if (mCurrentState != CURRENT_STATE_PREPAREING) {
                prepareVideo();
            }
            return;
        }
        mPlayer.start();
        if (mSeekOnStart > 0) {
            mPlayer.seekTo((int) mSeekOnStart);
            mSeekOnStart = 0;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PREPAREING) {
            mPauseBeforePrepared = true;
        } else if (mCurrentState == CURRENT_STATE_PLAYING && mPlayer != null) {
            mPlayer.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
            setTextAndProgress(0, true);
        }
    }

    public void release() {
        releasePlayer();
        cancelDismissControlViewTimer();
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mProgressTask);
        MediaPlayer player = mPlayer;
        mPlayer = null;
        mHadPrepared = false;
        for (GSYBaseVideoPlayer peer : new GSYBaseVideoPlayer[]{mFullPlayer, mSmallPlayer}) {
            if (peer != null && peer.mPlayer == player) {
                peer.mPlayer = null;
                peer.mHadPrepared = false;
            }
        }
        if (player != null) {
            try {
                player.release();
            } catch (RuntimeException ignored) {
            }
        }
    }

    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                break;
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
                break;
            case CURRENT_STATE_PAUSE:
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                }
                startAfterPrepared();
                break;
            default:
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                }
                startAfterPrepared();
                break;
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        mHandler.removeCallbacks(mProgressTask);
        if (state == CURRENT_STATE_PLAYING) {
            mHandler.post(mProgressTask);
        }
        resolveUIState(state);
    }

    protected void resolveUIState(int state) {
        switch (state) {
            case CURRENT_STATE_NORMAL:
                showWidgets(VISIBLE, VISIBLE, VISIBLE);
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PLAYING:
                showWidgets(VISIBLE, VISIBLE, INVISIBLE);
                startDismissControlViewTimer();
                break;
            case CURRENT_STATE_PAUSE:
                showWidgets(VISIBLE, VISIBLE, INVISIBLE);
                cancelDismissControlViewTimer();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                cancelDismissControlViewTimer();
                break;
            default:
                break;
        }
    }

    protected void changeUiToPreparingShow() {
        showWidgets(VISIBLE, INVISIBLE, VISIBLE);
    }

    protected void changeUiToCompleteShow() {
        showWidgets(VISIBLE, VISIBLE, VISIBLE);
    }

    protected void changeUiToCompleteClear() {
        showWidgets(INVISIBLE, VISIBLE, VISIBLE);
    }

    protected void changeUiToError() {
        showWidgets(INVISIBLE, VISIBLE, VISIBLE);
    }

    private void showWidgets(int bars, int start, int thumb) {
        mWidgetsShown = bars == VISIBLE;
        setViewShowState(mTopContainer, bars);
        setViewShowState(mBottomContainer, bars);
        setViewShowState(mStartButton, start);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mLockScreen, mIfCurrentIsFullscreen && mNeedLockFull && mWidgetsShown ? VISIBLE : GONE);
        updateStartImage();
    }

    private void hideAllWidget() {
        showWidgets(INVISIBLE, INVISIBLE, INVISIBLE);
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    /**
     * Returning 0 leaves the fullscreen button's layout image in place in both modes, while the
     * library supplies its own enlarge and shrink drawables by default.
     */
    public int getEnlargeImageRes() {
        return 0;
    }

    public int getShrinkImageRes() {
        return 0;
    }

    protected void onClickUiToggle(MotionEvent e) {
        if (mLockCurScreen && mIfCurrentIsFullscreen) {
            setViewShowState(mLockScreen, VISIBLE);
            startDismissControlViewTimer();
            return;
        }
        if (mWidgetsShown) {
            hideAllWidget();
            cancelDismissControlViewTimer();
        } else {
            resolveUIState(mCurrentState);
        }
    }

    protected void touchDoubleUp(MotionEvent e) {
        if (mHadPrepared && !mLockCurScreen) {
            clickStartIcon();
        }
    }

    private void toggleLock() {
        mLockCurScreen = !mLockCurScreen;
        mLockScreen.setSelected(mLockCurScreen);
        if (mLockCurScreen) {
            hideAllWidget();
            setViewShowState(mLockScreen, VISIBLE);
        } else {
            resolveUIState(mCurrentState);
        }
        if (mLockClickListener != null) {
            mLockClickListener.onClick(mLockScreen, mLockCurScreen);
        }
    }

    protected void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        mHandler.postDelayed(mDismissControlTask, mDismissControlTime);
    }

    protected void cancelDismissControlViewTimer() {
        mHandler.removeCallbacks(mDismissControlTask);
    }

    /**
     * Only a horizontal drag is handled, as a seek. mChangeVolume and mBrightness are never set,
     * so vertical drags change neither volume nor brightness as they do in the library, and no
     * progress dialog is shown.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(ev);
        }
        boolean touchWiget = mIfCurrentIsFullscreen ? mIsTouchWigetFull : mIsTouchWiget;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mChangePosition = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mChangePosition && touchWiget && !mLockCurScreen && mHadPrepared
                        && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mChangePosition = true;
                    mDownPosition = getCurrentPositionWhenPlaying();
                    cancelDismissControlViewTimer();
                }
                if (mChangePosition) {
                    int duration = getDuration();
                    mSeekTimePosition = Math.max(0, Math.min(duration, mDownPosition + (int) (dx * duration / Math.max(1, getWidth()))));
                    if (mCurrentTimeTextView != null) {
                        mCurrentTimeTextView.setText(stringForTime(mSeekTimePosition));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChangePosition && mPlayer != null && mHadPrepared) {
                    mPlayer.seekTo(mSeekTimePosition);
                    setTextAndProgress(0, true);
                    startDismissControlViewTimer();
                }
                break;
            default:
                break;
        }
        return true;
    }

    protected void setTextAndProgress(int secProgress, boolean forceChange) {
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        int progress = duration > 0 ? (int) (position * 100L / duration) : 0;
        if (mProgressBar != null && (forceChange || (!mTouchingProgressBar && !mChangePosition))) {
            mProgressBar.setProgress(progress);
            mProgressBar.setSecondaryProgress(secProgress > 0 ? secProgress : mBufferPercent);
        }
        if (mCurrentTimeTextView != null && !mChangePosition) {
            mCurrentTimeTextView.setText(stringForTime(position));
        }
        if (mTotalTimeTextView != null && duration > 0) {
            mTotalTimeTextView.setText(stringForTime(duration));
        }
    }

    private static String stringForTime(int ms) {
        int totalSeconds = ms / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(stringForTime((int) ((long) progress * getDuration() / 100)));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = true;
        cancelDismissControlViewTimer();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mTouchingProgressBar = false;
        if (mPlayer != null && mHadPrepared) {
            mPlayer.seekTo((int) ((long) seekBar.getProgress() * getDuration() / 100));
        }
        startDismissControlViewTimer();
    }

    public int getDuration() {
        if (mPlayer == null || !mHadPrepared) {
            return 0;
        }
        return Math.max(0, mPlayer.getDuration());
    }

    public int getCurrentPositionWhenPlaying() {
        if (mPlayer == null || !mHadPrepared
                || (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE)) {
            return 0;
        }
        return Math.max(0, mPlayer.getCurrentPosition());
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public boolean isStartAfterPrepared() {
        return mStartAfterPrepared;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        mStartAfterPrepared = startAfterPrepared;
    }

    public int getDismissControlTime() {
        return mDismissControlTime;
    }

    public void setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return mFullPlayer instanceof GSYVideoPlayer ? (GSYVideoPlayer) mFullPlayer : null;
    }

    private static Activity scanForActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static void showBars(Activity activity, boolean actionBar, boolean statusBar, boolean show) {
        if (statusBar) {
            if (show) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                if (show) {
                    bar.show();
                } else {
                    bar.hide();
                }
            }
        }
    }

    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mFullPlayer != null) {
            return mFullPlayer;
        }
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        full.setId(GSYVideoManager.FULLSCREEN_ID);
        full.setBackgroundColor(Color.BLACK);
        full.mSmallPlayer = this;
        full.mHideActionBar = actionBar;
        full.mHideStatusBar = statusBar;
        mFullPlayer = full;
        showBars(activity, actionBar, statusBar, false);
        content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        full.copyStateFrom(this);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    private void copyStateFrom(GSYBaseVideoPlayer from) {
        mUrl = from.mUrl;
        mTitle = from.mTitle;
        mVideoAllCallBack = from.mVideoAllCallBack;
        mLockClickListener = from.mLockClickListener;
        mNeedLockFull = from.mNeedLockFull;
        mIsTouchWiget = from.mIsTouchWiget;
        mIsTouchWigetFull = from.mIsTouchWigetFull;
        mRotateViewAuto = from.mRotateViewAuto;
        mLockLand = from.mLockLand;
        mStartAfterPrepared = from.mStartAfterPrepared;
        mPauseBeforePrepared = from.mPauseBeforePrepared;
        mSeekOnStart = from.mSeekOnStart;
        mDismissControlTime = from.mDismissControlTime;
        mPlayer = from.mPlayer;
        mHadPrepared = from.mHadPrepared;
        mBufferPercent = from.mBufferPercent;
        if (mTitleTextView != null && mTitle != null) {
            mTitleTextView.setText(mTitle);
        }
        if (mPlayer != null) {
            bindPlayer();
        }
        setStateAndUi(from.mCurrentState);
        setTextAndProgress(0, true);
    }

    public void clearFullscreenLayout() {
        GSYBaseVideoPlayer small = mSmallPlayer;
        if (!mIfCurrentIsFullscreen || small == null) {
            return;
        }
        Activity activity = scanForActivity(getContext());
        if (activity != null) {
            showBars(activity, mHideActionBar, mHideStatusBar, true);
        }
        cancelDismissControlViewTimer();
        mHandler.removeCallbacks(mProgressTask);
        ViewGroup vp = getParent() instanceof ViewGroup ? (ViewGroup) getParent() : null;
        small.resolveNormalVideoShow(this, vp, this instanceof GSYVideoPlayer ? (GSYVideoPlayer) this : null);
    }

    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        GSYBaseVideoPlayer full = gsyVideoPlayer;
        mFullPlayer = null;
        if (full != null) {
            full.mSmallPlayer = null;
            copyStateFrom(full);
            full.mPlayer = null;
        }
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
        }
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!mIfCurrentIsFullscreen && mFullPlayer == null) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar);
            }
        } else if (mFullPlayer != null) {
            mFullPlayer.clearFullscreenLayout();
        }
    }
}
