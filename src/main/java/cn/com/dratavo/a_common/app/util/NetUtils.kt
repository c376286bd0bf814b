package cn.com.dratavo.a_common.app.util

import cn.com.dratavo.a_common.app.application.BaseApplication
import me.hgj.jetpackmvvm.network.NetworkUtil

/** Connectivity check without a context, through the application. */
object NetUtils {
    @JvmStatic
    fun isNetworkAvailable(): Boolean = NetworkUtil.isNetworkAvailable(BaseApplication.app)
}
