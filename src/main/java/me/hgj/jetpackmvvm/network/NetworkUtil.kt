package me.hgj.jetpackmvvm.network

import android.content.Context
import android.net.ConnectivityManager

/** Connectivity check run before network actions. */
object NetworkUtil {

    /** True when the context's connectivity service reports a connected active network; false for a null context. */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
