package com.qljy.socketmodule.util

import android.util.Log

/** Log line of the socket / pen pipeline, written to the Android log. */
object SocketLogUtils {

    fun log(message: String) {
        Log.i("SocketLog", message)
    }
}
