/*
 * Supplies the notification used to run recording in the foreground.
 */
package cn.com.dratavo.b_module_mine.ui.wei.mediaprojection.interfaces;

import android.app.Notification;

public interface MediaProjectionNotificationEngine {
    Notification getNotification();
}
