/*
 * Writes debug messages to logcat and to a log file, and logs elapsed-time checkpoints, all only
 * while ENV.DEBUG is true.
 */
package cn.com.dratavo.a_common.app.util

import android.util.Log
import cn.com.dratavo.a_common.app.config.ENV
import com.blankj.utilcode.util.LogUtils

object TempLogUtil {


    /**
     * 输出调试日志
     */
    fun debug(debug: String) {
        if (ENV.DEBUG) {
            Log.d("TempLogUtil", "[" + Thread.currentThread().name + "] ------>" + debug)
            LogUtils.file(debug)
        }
    }

    /**
     * Shared by debugTimeReset and debugTime, so call debugTimeReset first or the first total is
     * counted from 0. Example: reset at 1000 ms, then checkpoints at 1300 and 1500 log total 300 /
     * step 300, then total 500 / step 200.
     */
    var startTime = 0L
    var lastTime = 0L

    fun debugTimeReset(log: String) {
        if (ENV.DEBUG) {
            startTime = System.currentTimeMillis()
            lastTime = System.currentTimeMillis()
            Log.d("debugTime", "[" + Thread.currentThread().name + "] ------>" + log)
        }
    }

    fun debugTime(log: String) {
        if (ENV.DEBUG) {
            val time = System.currentTimeMillis()
            val timeUsed = time - startTime
            val timeStep = time - lastTime
            lastTime = time
            Log.d(
                "debugTime",
                "[" + Thread.currentThread().name + "] ------>总时长=" + timeUsed + ", 步时=" + timeStep + " ------>" + log
            )
        }

    }
}
