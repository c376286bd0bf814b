/*
 * Returns a notification builder preset with the app's icon and label as title, on a
 * low-importance channel whose id is "system"; the caller adds the rest and builds it.
 */
package cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.com.dratavo.a_common.app.application.BaseApplication;

/** Builds notifications for the screen-recording foreground service on the app's system channel. */
public class NotificationHelper {
    private static final String CHANNEL_SYSTEM = "system";
    private static NotificationHelper instance;

    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    public NotificationCompat.Builder createSystem() {
        // Uses the application context, so the builder holds no activity.
        Context context = BaseApplication.Companion.getApp();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // From Android 8.0 a notification needs a channel. Creating it on every call is
            // harmless, because registering an existing channel id again leaves its importance
            // unchanged.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_SYSTEM, "系统通知", NotificationManager.IMPORTANCE_LOW));
        }
        // The title is the app label taken from the package manager; content text and ongoing
        // flags are left to the caller.
        return new NotificationCompat.Builder(context, CHANNEL_SYSTEM)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
