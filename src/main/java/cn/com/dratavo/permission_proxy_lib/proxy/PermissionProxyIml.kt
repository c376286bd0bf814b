/*
 * Exposes one shared permission facade that hands every request and check, unchanged, to a
 * PermissionRealProxyIml. That delegate is the default one unless another is passed to the
 * constructor. Callers reach the shared object through the companion, and all results and
 * callbacks come straight from the delegate.
 */
package cn.com.dratavo.permission_proxy_lib.proxy

import android.app.Activity
import android.content.Context

import cn.com.dratavo.permission_proxy_lib.callback.IPermissionCallBack

//权限代理
class PermissionProxyIml(private val realProxyIml: PermissionRealProxyIml = PermissionRealProxyIml()) : IProxyPermission {

    /**
     * The instance is built on first access under a lock, so concurrent first callers get the same
     * object and later calls return it without building again.
     */
    companion object {
        /**
         * Renaming the property getter keeps its JVM name apart from the explicit getInstance
         * below, which would otherwise have the same signature.
         */
        @get:JvmName("instanceValue")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PermissionProxyIml() }

        /**
         * Gives Java callers a static PermissionProxyIml.getInstance() that returns the same lazy
         * instance.
         */
        @JvmStatic
        fun getInstance() = instance
    }

    override fun requestAll(context: Activity?, iPermissionCallBack: IPermissionCallBack?) =
        realProxyIml.requestAll(context, iPermissionCallBack)

    override fun requestStorage(context: Activity?, iPermissionCallBack: IPermissionCallBack?) =
        realProxyIml.requestStorage(context, iPermissionCallBack)

    override fun requestOverLay(context: Activity?, iPermissionCallBack: IPermissionCallBack?) =
        realProxyIml.requestOverLay(context, iPermissionCallBack)

    override fun requestRecord(context: Activity?, iPermissionCallBack: IPermissionCallBack?) =
        realProxyIml.requestRecord(context, iPermissionCallBack)

    override fun requestAudio(context: Activity?, iPermissionCallBack: IPermissionCallBack?) =
        realProxyIml.requestAudio(context, iPermissionCallBack)

    override fun requestCamera(context: Activity?, iPermissionCallBack: IPermissionCallBack?) =
        realProxyIml.requestCamera(context, iPermissionCallBack)

    override fun requestLocation(context: Activity?, iPermissionCallBack: IPermissionCallBack?) =
        realProxyIml.requestLocation(context, iPermissionCallBack)

    override fun request(
        context: Activity?,
        permissions: Array<String>?,
        iPermissionCallBack: IPermissionCallBack?
    ) =
        realProxyIml.request(context, permissions, iPermissionCallBack)

    override fun hasPermissions(context: Context?, vararg permissions: String) =
        realProxyIml.hasPermissions(context, *permissions)

    override fun hasOverLayPermissions(context: Context?) = realProxyIml.hasOverLayPermissions(context)
}
