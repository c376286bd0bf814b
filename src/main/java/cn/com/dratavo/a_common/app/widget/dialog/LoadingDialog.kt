/*
 * Shows a centered, fixed-size square loading dialog with a message, which by default ignores back
 * press and outside touches. updateCancelable can later turn both kinds of cancellation on or off
 * together, and show(message) replaces the label text before displaying, so one instance can be
 * reused.
 */
package cn.com.dratavo.a_common.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.com.dratavo.a_common.R

/**
 * loading提示窗
 */
class LoadingDialog(context: Context, message: String) :
    Dialog(context, R.style.NormalDialog) {
    private val rootView: View

    init {
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_loading, null)
        val loadingTips = rootView.findViewById<TextView>(R.id.loading_tips)
        loadingTips.text = message
        setContentView(rootView)
        setCancelable(false) // 用户不能取消
        setCanceledOnTouchOutside(false)
        // The same dimension is used for both width and height, giving a square window.
        val dw = context.resources.getDimension(R.dimen.dp_150).toInt()
        window?.setLayout(dw, dw)
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * 更新是否可以取消
     * @param cancel 是否可以取消
     */
    fun updateCancelable(cancel: Boolean = false) {
        setCancelable(cancel)
        setCanceledOnTouchOutside(cancel)
    }

    fun show(message: String) {
        val loadingTips = rootView.findViewById<TextView>(R.id.loading_tips)
        loadingTips.text = message
        super.show()
    }
}
