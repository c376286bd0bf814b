/*
 * Maps each named permission group to a fixed list of XXPermissions constants. Every request goes
 * through one private method, which starts the library request and relays its outcome to the
 * caller's callback. Status checks skip that path and query XXPermissions directly. No state is
 * kept between calls.
 */
package cn.com.dratavo.permission_proxy_lib.proxy

import android.app.Activity
import android.content.Context

import cn.com.dratavo.permission_proxy_lib.callback.IPermissionCallBack

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions

//权限申请实体
class PermissionRealProxyIml : IProxyPermission {

    /**
     * Requests storage read and write, camera, audio recording and fine location together, so the
     * callback sees onGranted only if all five are granted.
     */
    override fun requestAll(context: Activity?, iPermissionCallBack: IPermissionCallBack?) = request(
        context, iPermissionCallBack,
        Permission.READ_EXTERNAL_STORAGE,
        Permission.WRITE_EXTERNAL_STORAGE,
        Permission.CAMERA,
        Permission.RECORD_AUDIO,
        Permission.ACCESS_FINE_LOCATION
    )

    override fun requestStorage(context: Activity?, iPermissionCallBack: IPermissionCallBack?) =
        request(
            context, iPermissionCallBack,
            Permission.READ_EXTERNAL_STORAGE,
            Permission.WRITE_EXTERNAL_STORAGE
        )

    override fun requestOverLay(context: Activity?, iPermissionCallBack: IPermissionCallBack?) =
        request(
            context, iPermissionCallBack,
            Permission.SYSTEM_ALERT_WINDOW
        )

    override fun requestRecord(context: Activity?, iPermissionCallBack: IPermissionCallBack?) =
        request(
            context, iPermissionCallBack,
            Permission.RECORD_AUDIO
        )

    /**
     * Asks for camera and audio recording as a single request.
     */
    override fun requestAudio(context: Activity?, iPermissionCallBack: IPermissionCallBack?) =
        request(
            context, iPermissionCallBack,
            Permission.CAMERA,
            Permission.RECORD_AUDIO
        )

    /**
     * Storage read and write travel with the camera permission, so a denied storage permission
     * also keeps onGranted from firing here.
     */
    override fun requestCamera(context: Activity?, iPermissionCallBack: IPermissionCallBack?) =
        request(
            context, iPermissionCallBack,
            Permission.READ_EXTERNAL_STORAGE,
            Permission.WRITE_EXTERNAL_STORAGE,
            Permission.CAMERA
        )


    override fun requestLocation(context: Activity?, iPermissionCallBack: IPermissionCallBack?) =
        request(
            context, iPermissionCallBack,
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION
        )

    /**
     * A null array becomes empty, and the private request turns that into a silent return with no
     * callback.
     */
    override fun request(
        context: Activity?,
        permissions: Array<String>?,
        iPermissionCallBack: IPermissionCallBack?
    ) =
        request(context, iPermissionCallBack, *(permissions ?: emptyArray()))

    /** Asks for the permissions; the callback hears onGranted only when all are granted, else onDenied. */
    private fun request(
        context: Activity?,
        iPermissionCallBack: IPermissionCallBack?,
        vararg permissions: String
    ) {
        // A null activity or an empty permission list ends the call before XXPermissions is
        // touched. The callback is then never invoked, so callers cannot wait on it in these
        // cases.
        if (context == null || permissions.isEmpty()) return
        XXPermissions.with(context).permission(*permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                // A partial grant arrives with all set to false and is dropped here, so onGranted
                // reaches the caller only when every permission in the request is granted.
                if (all) iPermissionCallBack?.onGranted(permissions)
            }

            // The never flag is ignored, so permanent and one-time denials look the same to the
            // caller.
            override fun onDenied(permissions: List<String>, never: Boolean) {
                iPermissionCallBack?.onDenied(permissions)
            }
        })
    }

    override fun hasPermissions(context: Context?, vararg permissions: String) =
        XXPermissions.hasPermission(
            context,
            permissions
        )

    override fun hasOverLayPermissions(context: Context?) =
        XXPermissions.hasPermission(context, Permission.SYSTEM_ALERT_WINDOW)

}
