/*
 * Declares the requests a permission proxy offers: fixed groups, an arbitrary list, and checks
 * that answer at once. Request results come back through IPermissionCallBack, while the has-checks
 * return a Boolean directly.
 */
package cn.com.dratavo.permission_proxy_lib.proxy

import android.app.Activity
import android.content.Context
import cn.com.dratavo.permission_proxy_lib.callback.IPermissionCallBack

/** Permission requests offered by the proxy, one per feature group. */
interface IProxyPermission {
    /**
     * Every group is asked in one request, with a single callback for the lot.
     */
    fun requestAll(context: Activity?, iPermissionCallBack: IPermissionCallBack?)
    fun requestStorage(context: Activity?, iPermissionCallBack: IPermissionCallBack?)
    fun requestOverLay(context: Activity?, iPermissionCallBack: IPermissionCallBack?)
    fun requestRecord(context: Activity?, iPermissionCallBack: IPermissionCallBack?)
    fun requestAudio(context: Activity?, iPermissionCallBack: IPermissionCallBack?)
    fun requestCamera(context: Activity?, iPermissionCallBack: IPermissionCallBack?)
    fun requestLocation(context: Activity?, iPermissionCallBack: IPermissionCallBack?)
    /**
     * Takes any permission names the caller lists, for cases the fixed groups do not cover.
     */
    fun request(context: Activity?, permissions: Array<String>?, iPermissionCallBack: IPermissionCallBack?)
    /**
     * Checks without asking, so a caller can skip a request when everything is already granted.
     */
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean
    /**
     * Separate from hasPermissions because drawing over other apps is granted in system settings,
     * not through the runtime permission dialog.
     */
    fun hasOverLayPermissions(context: Context?): Boolean
}
