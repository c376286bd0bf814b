/*
 * Shows a centered consent dialog whose body text links to two web pages and reports the user's
 * choice through the two callbacks. Each bracketed title in the text opens WebViewActivity, while
 * the disagree and agree views run their callback and then dismiss. Back press and outside touches
 * are disabled, so those two views are the only way to close it.
 */
package cn.com.dratavo.a_common.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.ui.base.WebViewActivity
import com.blankj.utilcode.util.SpanUtils
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

//隐私政策Dialog
class ProtocolDialog(
    context: Context,
    actionDisagree: () -> Unit,
    actionAgree: () -> Unit,
): Dialog(context, R.style.NormalDialog){

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_protocol, null)
        val tvContent = view.findViewById<TextView>(R.id.tv_protocol)
        // Each setClickSpan styles the segment appended just before it, coloured and not
        // underlined, and opens WebViewActivity with that page's title and address.
        SpanUtils.with(tvContent).append("您可通过阅读完整的")
            .append("《用户协议》").setClickSpan(ContextCompat.getColor(context,R.color.color_38C3A1), false) {
                WebViewActivity.launch(
                    context,
                    "用户协议",
                    "https://h5.example/teacher/userAgreement.html"
                )
            }
            .append("和").append("《隐私政策》")
            .setClickSpan(ContextCompat.getColor(context,R.color.color_38C3A1), false) {
                WebViewActivity.launch(
                    context,
                    "隐私政策",
                    "https://h5.example/teacher/privacyPolicy.html"
                )
            }
            .append("来了解详细信息。")
            .create()

        view.findViewById<View>(R.id.tv_disagree).setOnClickListenerNoRepeat {
            actionDisagree.invoke()
            dismiss()
        }

        view.findViewById<View>(R.id.btn_agree).setOnClickListenerNoRepeat {
            actionAgree.invoke()
            dismiss()
        }
        setContentView(view)
        val display = window?.windowManager?.defaultDisplay
        display?.let {
            // Example: a display 1080 px wide gives a window 864 px wide, with the height wrapping
            // the content.
            val windowParames = it.width * 0.8
            window?.setLayout(windowParames.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCancelable(false) // 用户不能取消
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
    }
}
