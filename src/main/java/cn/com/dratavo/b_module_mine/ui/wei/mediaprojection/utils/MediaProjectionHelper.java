/*
 * Binds the recording service once, records the real display size, and after the binder arrives
 * opens the system screen-capture consent screen for the activity's result. The activity passes
 * that result to createVirtualDisplay, which hands it and the stored metrics to the service.
 * startMediaRecorder and stopMediaRecorder then forward to the bound service. The connection and
 * service reference live in one process-wide instance, so startService, createVirtualDisplay, the
 * recorder calls and stopService are meant to run in that order. stopService resets the state so a
 * later startService binds afresh.
 */
package cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.projection.MediaProjectionManager;
import android.os.IBinder;
import android.util.DisplayMetrics;

import cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.interfaces.MediaProjectionNotificationEngine;
import cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.interfaces.MediaRecorderCallback;
import cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.service.MediaProjectionService;

/**
 * Screen recording front end: binds MediaProjectionService, asks the user for capture permission
 * (result arrives in the activity's onActivityResult with REQUEST_CODE) and drives the recorder.
 */
public class MediaProjectionHelper {
    /**
     * Request code that createVirtualDisplay matches against the activity's onActivityResult
     * arguments.
     */
    public static final int REQUEST_CODE = 10086;
    private static MediaProjectionHelper instance;

    private MediaProjectionNotificationEngine notificationEngine;
    private MediaProjectionService service;
    private ServiceConnection connection;
    /**
     * Filled by startService and read by createVirtualDisplay, so it holds the display size from
     * the last bind.
     */
    private final DisplayMetrics displayMetrics = new DisplayMetrics();

    public static synchronized MediaProjectionHelper getInstance() {
        if (instance == null) {
            instance = new MediaProjectionHelper();
        }
        return instance;
    }

    public void setNotificationEngine(MediaProjectionNotificationEngine notificationEngine) {
        this.notificationEngine = notificationEngine;
    }

    public void startService(Activity activity) {
        // A second call while a connection exists does nothing, so the consent screen is not asked
        // for twice and no second binding is made.
        if (connection != null) {
            return;
        }
        // getRealMetrics gives the full display size including system bars. It is taken before
        // binding, so it is ready by the time the capture result comes back.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = ((MediaProjectionService.MediaProjectionBinder) binder).getService();
                service.setNotificationEngine(notificationEngine);
                MediaProjectionManager manager = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                // Consent is asked only after the binder is in hand, so when onActivityResult
                // arrives the service is normally set; if it disconnected meanwhile,
                // createVirtualDisplay returns false.
                activity.startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_CODE);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        activity.bindService(new Intent(activity, MediaProjectionService.class), connection, Context.BIND_AUTO_CREATE);
    }

    public void stopService(Context context) {
        if (connection != null) {
            try {
                // unbindService throws when the connection is not bound. The exception is printed
                // and swallowed so the fields below are still cleared.
                context.unbindService(connection);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cleared even when unbinding failed, so the guard in startService lets a new bind
        // through.
        connection = null;
        service = null;
    }

    /** Returns true when the user allowed capture and the service holds a projection. */
    public boolean createVirtualDisplay(int requestCode, int resultCode, Intent data) {
        // A different request code, a cancelled consent (RESULT_CANCELED) or an unbound service
        // all give false without calling the service.
        if (service == null || requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return false;
        }
        return service.createVirtualDisplay(resultCode, data, displayMetrics);
    }

    public void startMediaRecorder(MediaRecorderCallback callback) {
        if (service == null) {
            if (callback != null) {
                // With no bound service the caller hears of it through onFail instead of silence;
                // a null callback is skipped.
                callback.onFail("录屏服务未启动");
            }
            return;
        }
        service.startRecording(callback);
    }

    public void stopMediaRecorder() {
        if (service != null) {
            service.stopRecording();
        }
    }
}
