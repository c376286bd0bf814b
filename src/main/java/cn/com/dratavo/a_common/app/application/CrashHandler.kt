/*
 * Replaces the process-wide uncaught exception handler so that a crash is logged, a centered toast
 * is shown and the app restarts at a given activity. init must run first: it stores the
 * application, the restart activity and the previous default handler. On a crash,
 * uncaughtException writes the stack trace through LogUtils. handleException then chooses between
 * restarting and passing the crash on to the previous handler, using a crash timestamp kept in
 * KvUtils.
 */
package cn.com.dratavo.a_common.app.application

import android.app.Application
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import cn.com.dratavo.a_common.app.util.AppUtils
import cn.com.dratavo.a_common.app.util.KvUtils
import com.blankj.utilcode.util.LogUtils
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import java.lang.Thread.UncaughtExceptionHandler

/**
 * 介绍　:捕捉异常工具类
 */

class CrashHandler : UncaughtExceptionHandler {
    private val TAG = "CrashHandler"
    private var mDefaultHandler //保存系统默认的UncaughtException处理机制
            : UncaughtExceptionHandler? = null
    var mApplication: Application? = null
    /**
     * Delay in milliseconds passed to AppUtils.reStartSystem.
     */
    private var mRestartTime: Long = 500
    private var mClassOfFirstActivity //应用的第一个Activity
            : Class<*>? = null
    private var mCrashTip = "很抱歉,程序出现异常,即将为您重启应用!"
    private var hasToast: Boolean = false   //保存是否弹过错误提示语的标记

    /**
     * 初始化,获取Application对象和默认异常捕获处理器
     *
     * @param application a application
     * @param classOfFirstActivity 应用的第一个Activity
     */
    fun init(application: Application, classOfFirstActivity: Class<*>?) {
        mApplication = application
        mClassOfFirstActivity = classOfFirstActivity
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler() //获取系统默认的UncaughtException处理器
        Thread.setDefaultUncaughtExceptionHandler(this) //设置该CrashHandler为程序的默认处理器
    }

    /**
     * 实现uncaughtException接口方法
     *
     * @param thread thread
     * @param ex     ex
     */
    override fun uncaughtException(thread: Thread, ex: Throwable?) {
        ex?.let {
            saveCatchInfo2File(ex) //保存日志到文件
        }
        // A null throwable, or a crash five seconds or less after the previous one, goes to the
        // saved default handler. If there is no saved handler, the restart path runs instead.
        if (!handleException(ex) && mDefaultHandler != null) {
            // 如果用户没有处理则让系统默认的异常处理器来处理
            mDefaultHandler!!.uncaughtException(thread, ex)
        } else {
            //等待Toast显示
            try {
                // The pause gives the toast thread time to show its message before the process
                // exits.
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
                Log.e(TAG, "uncaughtException() InterruptedException:$e")
            }
            if (mClassOfFirstActivity != null) {
                // A restart is scheduled only when a first activity was given. exitSystem ends the
                // process either way.
                AppUtils.reStartSystem(mApplication!!, mClassOfFirstActivity!!, mRestartTime)
            }
            //退出程序
            AppUtils.exitSystem()
        }
    }

    /**
     * Crash handler bool
     *
     * @param ex ex
     * @return the boolean
     */
    private fun handleException(ex: Throwable?): Boolean {
        //”弹出提示,让后开线程弹Toast
        if (!hasToast) {
            // A Toast needs a Looper on the thread that shows it, so a new thread prepares its own
            // Looper before showing the message.
            val thread: Thread = object : Thread() {
                override fun run() {
                    try {
                        Looper.prepare() //创建Looper
                        val toast =
                            Toast.makeText(mApplication, mCrashTip, Toast.LENGTH_LONG)
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        Looper.loop() //开始轮询查找Message
                        hasToast = true
                    } catch (ee: Exception) {
                        Log.e(TAG, "handleException Toast error$ee")
                    }
                }
            }
            thread.start()
        }
        if (ex == null) {
            return false
        }
        //在记录日志
        //在连续的时间间隔小于5秒奔溃两次关闭整个应用
        val lastCrashTime: Long = KvUtils.getValueLong("last_crash_time")
        val currCrashTime = System.currentTimeMillis()
        // The current time is saved before returning, so this crash becomes the reference point
        // for the next one.
        KvUtils.setValue("last_crash_time", currCrashTime)
        Log.e(TAG, "lastCrashTime=" + lastCrashTime + ", CrashTime=" + currCrashTime + ", 相差" + (currCrashTime - lastCrashTime))
        // Example: a previous crash at 100000 ms and this one at 103000 ms gives 3000, which is
        // not over 5000, so it returns false and the default handler takes over. At 106000 ms the
        // gap is 6000, so the app restarts.
        return currCrashTime - lastCrashTime > 5 * 1000
    }

    /**
     * 保存错误信息到文件中
     *
     * @param ex ex
     */
    private fun saveCatchInfo2File(ex: Throwable) {
        try {
            val sb = StringBuffer()
            sb.append("------------------------start------------------------------\n")
            val crashInfo = getCrashInfo(ex)
            sb.append(crashInfo)
            sb.append("\n------------------------end------------------------------")
            // The trace goes through LogUtils, which AppLaunchTask configures to save logs to
            // files as well as the console.
            LogUtils.eTag(TAG,sb.toString())
        } catch (e: Exception) {
            Log.e(TAG, "saveCatchInfo2File() an error occured while writing file... Exception:")
        }
    }

    /**
     * get Crash Info
     *
     * @param ex ex
     * @return String crash trace  info
     */
    private fun getCrashInfo(ex: Throwable): String {
        val writer: Writer = StringWriter()
        val printWriter = PrintWriter(writer)
        ex.stackTrace = ex.stackTrace
        // The full trace, including any cause chain, is rendered as text into the StringWriter.
        ex.printStackTrace(printWriter)
        printWriter.close()
        return writer.toString()
    }

    companion object {
        /**
         * Single shared handler, created when the companion is first loaded.
         */
        val instance = CrashHandler()
    }
}
