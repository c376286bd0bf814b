/*
 * Wraps the permission library's request. Before handing over to its default launch, it shows a
 * non-touchable popup with the description at the top of the activity's decor view, and it
 * dismisses that popup when the request finishes. An empty description skips only the popup; the
 * request still runs.
 */
package cn.com.dratavo.a_common.app.permissions

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import cn.com.dratavo.a_common.R
import com.hjq.permissions.IPermissionInterceptor
import com.hjq.permissions.OnPermissionCallback

/** Shows why a permission is needed (permission_description_popup at the top of the screen) while the system asks. */
class PermissionInterceptor(private val description: String) : IPermissionInterceptor {

    private var popup: PopupWindow? = null

    override fun launchPermissionRequest(activity: Activity, allPermissions: List<String>, callback: OnPermissionCallback?) {
        val decor = activity.window?.decorView as? ViewGroup
        if (decor != null && description.isNotEmpty()) {
            val content = LayoutInflater.from(activity).inflate(R.layout.permission_description_popup, decor, false)
            content.findViewById<TextView>(R.id.tv_permission_description_message).text = description
            popup = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                isTouchable = false
                // Shown after a post so that the decor is attached first. The identity check skips
                // a popup that was already dismissed or replaced by a later request.
                decor.post { if (popup === this && !activity.isFinishing) showAtLocation(decor, Gravity.TOP, 0, 0) }
            }
        }
        super.launchPermissionRequest(activity, allPermissions, callback)
    }

    override fun finishPermissionRequest(
        activity: Activity?, allPermissions: List<String>, skipRequest: Boolean, callback: OnPermissionCallback?
    ) {
        // Runs whatever the result, including requests that were skipped.
        popup?.dismiss()
        popup = null
    }
}
