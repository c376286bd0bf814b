/*
 * Restarts and ends the app: reStartSystem schedules the first screen to open later, and
 * exitSystem kills the current process.
 */
package cn.com.dratavo.a_common.app.util

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Process

/**
 * Process control used by CrashHandler: restart the first screen later, end the process.
 */
object AppUtils {

    fun reStartSystem(application: Application, firstActivity: Class<*>, delayMs: Long) {
        val intent = Intent(application, firstActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Android 12 and later require FLAG_IMMUTABLE or FLAG_MUTABLE on PendingIntents.
        // FLAG_ONE_SHOT lets the intent be used only once.
        val pendingIntent = PendingIntent.getActivity(application, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC uses wall-clock time and does not wake the device.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delayMs, pendingIntent)
    }

    fun exitSystem() {
        // Kills only this process; an alarm set earlier still fires.
        Process.killProcess(Process.myPid())
    }
}
