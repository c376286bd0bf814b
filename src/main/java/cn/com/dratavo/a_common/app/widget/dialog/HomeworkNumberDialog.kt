/*
 * Shows a bottom dialog with a VerifyEditText of verifyCount cells and hands the typed content to
 * callback. Confirm stays dimmed and disabled until the field reports complete input, and any
 * later change disables it again. show raises the keyboard after a short delay, and dismiss hides
 * it before closing. Confirm checks the network, closes the dialog and then passes the content to
 * onResult.
 */
package cn.com.dratavo.a_common.app.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import cn.com.dratavo.a_common.R
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.edittext.VerifyEditText
import com.blankj.utilcode.util.KeyboardUtils
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

class HomeworkNumberDialog(
    context: Context,
    var verifyCount: Int,
    var callback: Callback?,
) : Dialog(context, R.style.NormalDialog) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_homework_number, null)

        view.findViewById<View>(R.id.tv_cancel).setOnClickListenerNoRepeat { this.dismiss() }

        view.findViewById<View>(R.id.tv_confirm).setOnClickListenerNoRepeat {
            sendAskReply()
        }

        view.findViewById<View>(R.id.ll_content_reply).setOnClickListenerNoRepeat {
        }


        setContentView(view)

        setCancelable(true)//按"返回键"是否可取消
        setCanceledOnTouchOutside(true)//点击屏幕其他部分是否可以取消

        // Dialog.findViewById searches the content view, so these lookups must come after
        // setContentView. Confirm starts disabled at 40% opacity.
        findViewById<TextView>(R.id.tv_confirm).alpha = 0.4f
        findViewById<TextView>(R.id.tv_confirm).isEnabled = false


        findViewById<VerifyEditText>(R.id.verifyEditText).apply {
            setVerifyCount(this@HomeworkNumberDialog.verifyCount)
            addInputCompleteListener(object : VerifyEditText.InputCompleteListener {
                // change and complete switch confirm between the dimmed disabled state and the
                // full enabled state.
                override fun change(content: String) {
                    this@HomeworkNumberDialog.findViewById<TextView>(R.id.tv_confirm).alpha = 0.4f
                    this@HomeworkNumberDialog.findViewById<TextView>(R.id.tv_confirm).isEnabled = false
                }

                override fun complete(content: String) {
                    this@HomeworkNumberDialog.findViewById<TextView>(R.id.tv_confirm).alpha = 1f
                    this@HomeworkNumberDialog.findViewById<TextView>(R.id.tv_confirm).isEnabled = true
                }
            })
        }

        //解决输入法的遮挡
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        window?.setGravity(Gravity.BOTTOM)
        setOnDismissListener {

        }
    }

    override fun show() {
        super.show()
        //允许获取焦点并弹出输入法
        window?.run {
            // Clearing FLAG_NOT_FOCUSABLE lets the window take focus so the soft keyboard can
            // show. The keyboard request itself is posted 100 ms later rather than made inside
            // show.
            clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
        }

        //延迟弹出输入法
        findViewById<VerifyEditText>(R.id.verifyEditText).run {
            postDelayed(Runnable {
                showSoftKeyBoard()
            }, 100)
        }
    }

    override fun dismiss() {
        // Every close path, including cancel, back, outside touch and confirm, comes through here,
        // so the keyboard is hidden before the window goes.
        KeyboardUtils.hideSoftInput(findViewById<VerifyEditText>(R.id.verifyEditText))
        super.dismiss()
    }

    /**
     *  发送回复
     */
    private fun sendAskReply() {
        // Without a network a toast is shown and the dialog stays open with its input.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil.showShort(R.string.network_error)
            return
        }

        // The content is read first, then the dialog closes, then onResult receives it; with a
        // null callback the input is dropped.
        val result = findViewById<VerifyEditText>(R.id.verifyEditText).getContent()
        this.dismiss()
        callback?.onResult(result)
    }

    /**
     * 输入结果回调
     */
    interface Callback {
        fun onResult(result: String)
    }
}
