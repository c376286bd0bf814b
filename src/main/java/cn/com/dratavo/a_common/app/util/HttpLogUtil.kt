package cn.com.dratavo.a_common.app.util

/**
 * Switch for HTTP request logging, set once at start-up from ENV.DEBUG.
 */
object HttpLogUtil {

    var isDebug = false
        private set

    fun init(debug: Boolean) {
        isDebug = debug
    }
}
