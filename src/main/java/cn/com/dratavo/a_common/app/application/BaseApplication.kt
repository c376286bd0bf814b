package cn.com.dratavo.a_common.app.application

import android.app.Application

/**
 * Application base: keeps the global instance and runs the start-up tasks.
 */
open class BaseApplication : Application() {

    companion object {
        lateinit var app: BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        AppLaunchTask.INSTANCE.init(this)
    }
}
