/*
 * Records the screen into an MP4 file by feeding a MediaRecorder's input surface from a
 * MediaProjection virtual display. Clients bind, take the instance from MediaProjectionBinder,
 * optionally set a notification engine, and call createVirtualDisplay with the consent result
 * before startRecording, because createMediaRecorder reads the metrics and projection saved there.
 * startRecording and stopRecording share the recorder, the callback, the output file and the
 * isRecording flag, and they report every outcome through the callback. The virtual display
 * outlives single recordings, and only release, run from onDestroy, tears it down together with
 * the projection.
 */
package cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import cn.com.dratavo.a_common.app.config.ENV;
import cn.com.dratavo.a_common.app.config.FilePathUtils;
import cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.interfaces.MediaProjectionNotificationEngine;
import cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.interfaces.MediaRecorderCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ================================================
 * 描    述：录制屏幕
 * <p>
 * <p>
 * ================================================
 */
public class MediaProjectionService extends Service {

    private static final int ID_MEDIA_PROJECTION = 10086;

    private DisplayMetrics displayMetrics;
    private MediaProjectionManager mediaProjectionManager;
    private MediaProjection mediaProjection;

    private MediaRecorderCallback mediaRecorderCallback;
    private MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplayMediaRecorder;
    private MediaProjectionNotificationEngine notificationEngine;

    private boolean isRecording = false;
    private boolean isRecordAudio = true;
    private File mediaFile;

    @Override
    public IBinder onBind(Intent intent) {
        // Returns a local binder, so only clients in the same process can get the service instance
        // from it.
        return new MediaProjectionBinder();
    }

    public class MediaProjectionBinder extends Binder {
        public MediaProjectionService getService() {
            return MediaProjectionService.this;
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }

    private void release() { // not destroy(): the framework's ContextWrapper has a hidden public destroy()
        // Stops first so the file is finished while the display still feeds the recorder;
        // stopRecording returns early if nothing is recording.
        stopRecording();
        if (virtualDisplayMediaRecorder != null) {
            virtualDisplayMediaRecorder.release();
            virtualDisplayMediaRecorder = null;
        }
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
        if (mediaProjectionManager != null) {
            mediaProjectionManager = null;
        }
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    /**
     * 根据时间获取文件名
     *
     * @param extension 文件名前缀
     * @return 文件名
     */
    private String getDateName(String extension) {
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        // The name is the prefix, then "_", then a timestamp in the yyyyMMdd_HHmmss pattern; a
        // null or empty prefix gives the timestamp alone. The name has one-second resolution, so
        // two recordings started in the same second get the same name.
        String mDateTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(date);
        if (!TextUtils.isEmpty(extension)) {
            return extension + "_" + mDateTime;
        }
        return mDateTime;
    }

    /**
     * 创建录屏
     */
    private void createMediaRecorder() {
        int videoWidth = displayMetrics.widthPixels;
        int videoHeight = displayMetrics.heightPixels;
        int densityDpi = displayMetrics.densityDpi;
        float ratio = (float) videoWidth / videoHeight;
        // 最大分辨率
        int maxWidth = 1920;
        int maxHeight = 1080;

        // 先调整为16:9，再保证不超出最大分辨率
        float poorRatio = Math.abs(ratio - (float) (16.0 / 9));
        if (poorRatio > 0.01f) {
            if (ratio > (float) (16.0 / 9)) {
                videoWidth = (int) (videoHeight * (float) (16.0 / 9));
            } else {
                videoHeight = (int) (videoWidth / (float) (16.0 / 9));
            }
        }
        // Scales both sides by the same factor, and the compound assignment truncates each result
        // to an int. For example, 2560x1440 is already 16:9 and is scaled by 0.75 to 1920x1080.
        if ((maxWidth < videoWidth || maxHeight < videoHeight)) {
            float min = Math.min(maxWidth / (float) videoWidth, maxHeight / (float) videoHeight);
            videoWidth *= min;
            videoHeight *= min;
        }

        // 宽高向上取整为32的倍数
        videoWidth = videoWidth % 32 == 0 ? videoWidth : ((videoWidth + 31) / 32) * 32;
        videoHeight = videoHeight % 32 == 0? videoHeight : ((videoHeight + 31) / 32) * 32;

        // 创建路径
        mediaFile = new File(FilePathUtils.INSTANCE.getWeiVideo(this), getDateName(ENV.INSTANCE.getDEBUG() ? "Dev_WeiKe" : "WeiKe") + ".mp4");
        mediaRecorder = new MediaRecorder();
        // MediaRecorder needs this order: sources, then output format, then encoders and settings,
        // then prepare.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        if (isRecordAudio) {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        }
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        if (isRecordAudio) {
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }
        mediaRecorder.setOutputFile(mediaFile.getAbsolutePath());
        mediaRecorder.setVideoSize(videoWidth, videoHeight);
        mediaRecorder.setVideoFrameRate(30);
        // 4 * 1024 * 1024 gives 4194304 bits per second of video; the audio below gets 20480 bits
        // per second at 16 kHz.
        mediaRecorder.setVideoEncodingBitRate(4 * 1024 * 1024);
        if (isRecordAudio) {
            mediaRecorder.setAudioEncodingBitRate(20 * 1024);
            mediaRecorder.setAudioSamplingRate(16000);
        }
        mediaRecorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mediaRecorder, int what, int extra) {
                if (MediaProjectionService.this.mediaRecorderCallback != null) {
                    MediaProjectionService.this.mediaRecorderCallback.onFail("录制失败，what=" + what + "，extra=" + extra);
                }
            }
        });
        try {
            // A failure here is rethrown, and startRecording catches it, frees the recorder and
            // reports onFail.
            mediaRecorder.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }

        // 仅仅在第一次，后续不用再次创建
        if (virtualDisplayMediaRecorder == null) {
            // getSurface is valid only after prepare. The display keeps the size and density it
            // was created with, even when a later recorder is given a different size.
            virtualDisplayMediaRecorder = mediaProjection.createVirtualDisplay("MediaRecorder",
                    videoWidth, videoHeight, densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                    mediaRecorder.getSurface(), null, null);
        } else {
            // 后续保持Surface即可
            virtualDisplayMediaRecorder.setSurface(mediaRecorder.getSurface());
        }

        // onStart fires before mediaRecorder.start() is called in startRecording, so an onFail can
        // still follow it.
        if (mediaRecorderCallback != null) {
            mediaRecorderCallback.onStart();
        }
    }

    public void setNotificationEngine(MediaProjectionNotificationEngine notificationEngine) {
        this.notificationEngine = notificationEngine;
    }

    /**
     * 设置录屏配置
     *
     * @param result        Activity.RESULT_OK
     * @param data          intent
     * @param displayMetrics 用于创建VirtualDisplay
     */
    public boolean createVirtualDisplay(int result, Intent data, DisplayMetrics displayMetrics) {
        // The metrics are saved before any check, even when the call goes on to fail.
        this.displayMetrics = displayMetrics;
        if (data == null) {
            stopSelf();
            return false;
        }

        // From Android 10 onward the projection has to be obtained while a foreground service is
        // running, so startForeground comes before getMediaProjection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && notificationEngine != null) {
            startForeground(ID_MEDIA_PROJECTION, notificationEngine.getNotification());
        }
        mediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        if (mediaProjectionManager == null) {
            stopSelf();
            return false;
        }
        mediaProjection = mediaProjectionManager.getMediaProjection(result, data);
        if (mediaProjection == null) {
            stopSelf();
            return false;
        }
        // From Android 14 a capture may only start once a callback is registered; when the system ends the capture, the recording ends too.
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                stopRecording();
            }
        }, null);
        return true;
    }

    /**
     * 开始录屏
     */
    public void startRecording(MediaRecorderCallback callback) {
        // The new callback replaces the old one even when a recording is already running, and it
        // then receives the "already recording" failure.
        mediaRecorderCallback = callback;
        if (isRecording) {
            if (mediaRecorderCallback != null) {
                mediaRecorderCallback.onFail("正在录制");
            }
            return;
        }
        try {
            createMediaRecorder();
            mediaRecorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (mediaRecorder != null) {
                mediaRecorder.reset();
                mediaRecorder.release();
                mediaRecorder = null;
            }
            if (mediaRecorderCallback != null) {
                mediaRecorderCallback.onFail("录制失败");
            }
            return;
        }
        // Set only after start() succeeds, so a failed start leaves the service ready for another
        // attempt.
        isRecording = true;
    }

    /**
     * 停止录屏
     */
    public void stopRecording() {
        if (mediaRecorder == null) {
            if (mediaRecorderCallback != null) {
                mediaRecorderCallback.onFail("MediaRecorder为空");
            }
            return;
        }
        if (!isRecording) {
            if (mediaRecorderCallback != null) {
                mediaRecorderCallback.onFail("没有在录制");
            }
            return;
        }
        boolean stopped = true;
        try {
            // stop() throws a RuntimeException when no valid data was recorded, for example when
            // it is called right after start. That case is reported as a failure, and the recorder
            // is still freed.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
            stopped = false;
        }
        mediaRecorder.reset();
        mediaRecorder.release();
        mediaRecorder = null;

        if (mediaRecorderCallback != null) {
            if (stopped) {
                mediaRecorderCallback.onSuccess(mediaFile);
            } else {
                mediaRecorderCallback.onFail("录制失败");
            }
        }
        // Clearing the callback and file makes any later stop call, such as the one from the
        // projection's onStop, return early without reporting anything.
        mediaRecorderCallback = null;
        mediaFile = null;

        isRecording = false;
    }
}
