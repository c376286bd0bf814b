/*
 * Wraps the XXPermissions library in one-call checks and requests for fixed groups of Android
 * permissions: storage, camera, location, Bluetooth, overlay and audio. Each public request method
 * supplies its permission names and a default explanation built from ENV.appName. It then
 * delegates to one private routine, which builds the XXPermissions request with an interceptor
 * carrying that explanation. Results are passed to the nested Callback: a grant is reported only
 * when every requested permission was granted, and denials are passed on with their list. Every
 * call needs a non-null Context to do anything.
 */
package cn.com.dratavo.a_common.app.permissions

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH
import android.Manifest.permission.BLUETOOTH_ADMIN
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.SYSTEM_ALERT_WINDOW
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context

import cn.com.dratavo.a_common.app.config.ENV

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object PermissionsHelper {


    /**
     * 判断是否有权限
     * @param context ctx 上下文
     * @param permissions 权限数组
     * @return 是否有全部权限
     */
    fun hasPermissions(context: Context?, vararg permissions: String): Boolean {
        // With a null context the Elvis fallback returns false; otherwise XXPermissions checks the
        // whole array in one call.
        return context?.let { XXPermissions.isGranted(it, permissions)} ?: false
    }

    /**
     * 判断是否拥有悬浮窗权限
     * @return true/false
     */
    fun hasOverLayPermissions(context: Context?): Boolean {
        // Delegates to hasPermissions with the single overlay permission, so a null context also
        // yields false here.
        return hasPermissions(context, SYSTEM_ALERT_WINDOW)
    }


    /**
     * 请求储存权限
     * @param context
     * @param permissionsCallback 权限请求回调
     * @param permissionDescription 权限描述
     */
    fun requestStorage(
        context: Context?,
        permissionsCallback: Callback,
        permissionDescription: String =
            "${ENV.appName}需要使用您的存储空间，用于读取相册的照片和视频、保存照片和视频" +
                    "到相册"
    ) {
        // Read and write storage are requested together, so the caller's onGranted fires only when
        // both are granted.
        request4XXPermissions(
            context,
            permissionsCallback,
            permissionDescription,
            READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE
        )
    }


    /**
     * 请求相机权限
     * @param context
     * @param permissionsCallback 权限请求回调
     * @param permissionDescription 权限描述
     */
    fun requestCamera(
        context: Context?,
        permissionsCallback: Callback,
        permissionDescription: String =
            "${ENV.appName}需要使用您的摄像头和存储空间，用于拍照或拍摄题目答案"
    ) {
        // Camera is requested along with both storage permissions, so a reported grant needs all
        // three.
        request4XXPermissions(
            context,
            permissionsCallback,
            permissionDescription,
            READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    /**
     * 请求位置信息权限
     * @param context
     * @param permissionsCallback 权限请求回调
     * @param permissionDescription 权限描述
     */
    fun requestLocation(
        context: Context?,
        permissionsCallback: Callback,
        permissionDescription: String =
            "${ENV.appName}需要使用您的位置，用于扫描附近的智能笔设备"
    ) {
        // Fine and coarse location are requested as one group and must both be granted before
        // onGranted is forwarded.
        request4XXPermissions(
            context,
            permissionsCallback,
            permissionDescription,
            ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION
        )
    }

    /**
     * 请求蓝牙权限
     * @param context
     * @param permissionsCallback 权限请求回调
     * @param permissionDescription 权限描述
     */
    fun requestBle(
        context: Context?,
        permissionsCallback: Callback,
        permissionDescription: String =
            "${ENV.appName}需要使用您的蓝牙，用于连接智能笔并同步书写内容"
    ) {
        // Only the BLUETOOTH and BLUETOOTH_ADMIN pair is requested; no other Bluetooth permission
        // is added here.
        request4XXPermissions(
            context,
            permissionsCallback,
            permissionDescription,
            BLUETOOTH, BLUETOOTH_ADMIN
        )
    }

    /**
     * 请求悬浮窗权限
     * @param context
     * @param permissionsCallback 权限请求回调
     * @param permissionDescription 权限描述
     */
    fun requestOverLay(
        context: Context?,
        permissionsCallback: Callback,
        permissionDescription: String =
            "${ENV.appName}需要使用悬浮窗，用于课中互动功能"
    ) {
        // Overlay is requested through the same path as ordinary permissions, with its own default
        // explanation.
        request4XXPermissions(
            context,
            permissionsCallback,
            permissionDescription,
            SYSTEM_ALERT_WINDOW
        )
    }

    /**
     * 请求录音权限
     * @param context
     * @param permissionsCallback 权限请求回调
     * @param permissionDescription 权限描述
     */
    fun requestRecord(
        context: Context?,
        permissionsCallback: Callback,
        permissionDescription: String =
            "${ENV.appName}需要使用录音，用于题目作答的声音采集"
    ) {
        // Audio recording is requested alone, so its single grant is enough for onGranted.
        request4XXPermissions(
            context,
            permissionsCallback,
            permissionDescription,
            RECORD_AUDIO
        )
    }

    /**
     * 请求某项权限
     * @param activity
     * @param permissionsCallback 权限请求回调
     * @param permissionDescription 权限描述
     */
    private fun request4XXPermissions(
        activity: Context?,
        permissionsCallback: Callback,
        permissionDescription: String,
        vararg reqPermissions: String
    ) {
        // A null context skips the whole request, so neither method of permissionsCallback is
        // invoked.
        activity?.let {
            // An empty permission list likewise ends here without any callback reaching the
            // caller.
            if (reqPermissions.isNotEmpty()) {
                // Every request passes through PermissionInterceptor, which receives the
                // explanation text chosen by the public method.
                XXPermissions.with(it)
                    .permission(reqPermissions)//请求权限
                    .interceptor(PermissionInterceptor(permissionDescription))//拦截XXPermissions默认行为
                    .unchecked()
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, all: Boolean) {
                            // Only a complete grant is forwarded; when all is false, this method
                            // passes nothing to the caller.
                            if (all) {
                                permissionsCallback.onGranted(permissions)
                            }
                        }

                        // The never flag is dropped, so the caller gets the denied list without
                        // knowing whether the denial is permanent.
                        override fun onDenied(permissions: List<String>, never: Boolean) {
                            permissionsCallback.onDenied(permissions)
                        }
                    })
            }
        }
    }

    /**
     * Callers pass this nested type; its onGranted and onDenied receive the permission lists
     * forwarded by request4XXPermissions.
     */
    interface Callback : PermissionResultCallback
}
