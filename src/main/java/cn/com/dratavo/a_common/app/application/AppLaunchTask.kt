/*
 * Sets up app startup. init registers eight initialization jobs with a TaskDispatcher, starts
 * them, blocks until they finish and then logs the elapsed milliseconds. Each job is an anonymous
 * MainTask or Task, or a ToastInitTask, and most delegate to one private helper here. Comments
 * name dependencies, such as Baidu statistics reading a KvUtils flag, but nothing here declares
 * them beyond the order the jobs are added.
 */
package cn.com.dratavo.a_common.app.application

import android.util.Log
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.config.FilePathUtils
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.HttpLogUtil
import cn.com.dratavo.a_common.app.util.KvUtils
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.EmptyCallback
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.ErrorCallback
import cn.com.dratavo.a_common.app.widget.page.loadCallBack.LoadingCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.mobstat.StatService
import com.blankj.utilcode.util.LogUtils
import com.eachann.launch.starter.TaskDispatcher
import com.eachann.launch.starter.task.MainTask
import com.eachann.launch.starter.task.Task
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import kotlin.LazyThreadSafetyMode

/**
 * 介绍　: 启动任务调度，初始化应用所需的各个组件
 */
class AppLaunchTask {

    companion object {
        /**
         * Created on first access. The synchronized lazy mode makes concurrent first reads all
         * receive the same instance.
         */
        val INSTANCE: AppLaunchTask by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppLaunchTask()
        }
    }

    /**
     * Each call builds a new dispatcher and runs every job again, so it belongs in a single
     * startup path.
     */
    fun init(baseApp: BaseApplication) {

        val currentTimeMillis = System.currentTimeMillis()
        TaskDispatcher.init(baseApp)
        val mTaskDispatcher = TaskDispatcher.createInstance()
        //MMKV初始化
        mTaskDispatcher.addTask(object : MainTask() {
            override fun run() {
                initMMKV(baseApp)
            }
        })

        //相关路由框架
        mTaskDispatcher.addTask(object : MainTask() {
            override fun run() {
                initARouter(baseApp)
            }
        })

        mTaskDispatcher.addTask(ToastInitTask(baseApp))

        // 封装 Log日志打印工具，依赖ENV
        mTaskDispatcher.addTask(object : MainTask() {
            override fun run() {
                initLogUtil(baseApp)
            }
        })

        //捕捉异常
        mTaskDispatcher.addTask(object : Task() {
            override fun run() {
                initCrashHandler(baseApp)
            }
        })

        //百度统计控制依赖kv
        mTaskDispatcher.addTask(object : MainTask() {
            override fun run() {
                initBaiduMtj(baseApp)
            }
        })

        //页面状态管理
        mTaskDispatcher.addTask(object : Task() {
            override fun run() {
                initLoadSir()
            }
        })

        // 清除目录缓存
        mTaskDispatcher.addTask(object : Task() {
            override fun run() {
                FilePathUtils.clearFileDir()
            }
        })

        mTaskDispatcher.start() //启动任务
        mTaskDispatcher.await() //异步转同步--等到上面的任务都初始化完毕，再执行下面的任务
        // Elapsed time covers dispatcher setup, all jobs and the wait. For example, starting at
        // 1000 ms and finishing at 1350 ms logs 350.
        Log.e("BaseApplication", "onCreate  ${System.currentTimeMillis() - currentTimeMillis}")

    }


    /**
     * @description 初始化 MMKV
     */
    private fun initMMKV(baseApp: BaseApplication) {
        // Storage must be initialized before CacheUtil.cacheToMemory runs and before initBaiduMtj
        // reads first_install through KvUtils.
        KvUtils.init(baseApp)
        CacheUtil.cacheToMemory()
    }

    private fun initARouter(baseApp: BaseApplication) {
        // 路由 ARouter
        if (ENV.DEBUG) {
            ARouter.openLog()     // Print log
            ARouter.openDebug()   // Turn on debugging mode
        }
        ARouter.init(baseApp)
    }

    /**
     * @description 捕捉异常
     */
    private fun initCrashHandler(baseApp: BaseApplication) {
        // The named launch activity is the restart target after a crash. Class.forName throws
        // ClassNotFoundException if that class is absent, and then the handler is never installed.
        CrashHandler.instance.init(baseApp, Class.forName("cn.com.dratavo.smarthomework.ui.LaunchActivity"))
    }

    /**
     * @description LogUtils Log日志打印工具
     */
    private fun initLogUtil(baseApp: BaseApplication) {
        val config = LogUtils.getConfig()
        config.setDir(FilePathUtils.getLogPath(baseApp))    // 设置存储目录
        // Output goes to both the console and files under the log path. LogUtils keeps files for
        // ten days.
        config.setSaveDays(10)                                 // 设置日志可保留天数
        config.setGlobalTag("SmartHomeworkTag")              // 设置全局标签 默认 ""
            .setLogSwitch(true)                                  // 设置 log 总开关，包括输出到控制台和文件，默认开
            .setLogHeadSwitch(false)                             // 设置 log 头信息开关，默认为开
            .setConsoleSwitch(true)         // 控制台打印日志
            .setLog2FileSwitch(true)       // 打印日志到文件
        // Network request logging follows the debug flag, unlike the fixed LogUtils switches
        // above.
        HttpLogUtil.init(ENV.DEBUG)   // 网络请求日志
    }


    /**
     * @description 百度统计上报
     */
    private fun initBaiduMtj(baseApp: BaseApplication) {
        // Statistics start only when first_install is stored as false and the build is not an
        // app-store one. A missing key counts as true, so a fresh install skips them.
        // ENV.BaiduStatService records that they started.
        if (!KvUtils.getValueBool("first_install", true) && !ENV.isAppStore()) {
            ENV.BaiduStatService = true
            StatService.setAppChannel(baseApp, ENV.FLAVOR, true)
            //显示debug日志，release版本请设置为false
            StatService.setDebugOn(ENV.DEBUG)  //生产环境设置false
            StatService.start(baseApp)
        }
    }

    /**
     * @description 初始化 LoadSir
     */
    private fun initLoadSir() {
        // Registers the loading, error and empty page states, with success as the default state.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorCallback())
            .addCallback(EmptyCallback())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
    }


}
