package cn.com.dratavo.permission_proxy_lib.callback

/** Result of a permission request made through the proxy; [onGranted] only when everything was granted. */
interface IPermissionCallBack {
    fun onGranted(info: List<String>)

    fun onDenied(info: List<String>) {}
}
