/*
 * Shows a bottom-anchored dialog where the user writes a text reply, picks images, or both, for
 * the ask item in askItemId, then submits it. Text edits and media picks both call changeButton,
 * which dims or restores the confirm button. Confirm runs sendAskReply, which checks the input,
 * uploads the images through SelectMediaHelper, builds an AskReplyReqBean and posts it in a
 * coroutine via sendAskReplyUpload. answerImageList is shared by the media callback, changeButton
 * and the request. Callback tells the host when loading starts and stops, and when a reply has
 * been sent.
 */
package cn.com.dratavo.b_module_wrongquestion.ui.ask.view

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.media.InputTextView
import cn.com.dratavo.a_common.app.widget.media.SelectMediaHelper
import cn.com.dratavo.a_common.app.widget.media.SelectMediaView
import cn.com.dratavo.a_common.data.ebook.ImageItem
import cn.com.dratavo.a_common.data.model.bean.AskReplyReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.b_module_wrongquestion.R
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat
import me.hgj.jetpackmvvm.network.NetworkUtil

class AskReplyDialog(context: Context, var askItemId: String, var callback: Callback?) :
    Dialog(context, R.style.NormalDialog) {
    /**
     * Holds the images from the latest pick and is sent as the bean's answerImageList; an empty
     * list means a text-only reply.
     */
    private var answerImageList = arrayListOf<ImageItem>()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_ask_reply_bottom, null)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListenerNoRepeat {
            dismiss()
        }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListenerNoRepeat {
            sendAskReply()
        }
        // Tapping the full-screen root outside the content closes the dialog.
        view.findViewById<View>(R.id.root).setOnClickListenerNoRepeat {
            dismiss()
        }
        // Consumes clicks on the content so they don't reach the dismissing root
        view.findViewById<View>(R.id.ll_content_reply).setOnClickListenerNoRepeat { }
        setContentView(view)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Dialog.findViewById finds these views only after setContentView above, so these calls
        // must stay below it.
        findViewById<InputTextView>(R.id.inputTextView).init(1000, "请输入回复内容")
        findViewById<InputTextView>(R.id.inputTextView).setTextChangedCallback(object :
            InputTextView.Callback {
            override fun afterTextChanged(text: String) {
                changeButton()
            }
        })
        findViewById<SelectMediaView>(R.id.replyMediaView).init(
            false, !ENV.DEBUG, !ENV.DEBUG, object : SelectMediaView.Callback {
                override fun onMediaResult(result: ArrayList<LocalMedia>) {
                    // Clearing before addAll makes a new pick replace the earlier selection
                    // instead of adding to it.
                    answerImageList.clear()
                    answerImageList.addAll(SelectMediaHelper.switchFile(result))
                    // Upload starts as soon as images are picked; sendAskReply calls uploadFile
                    // again with a callback before posting.
                    SelectMediaHelper.uploadFile(answerImageList)
                    changeButton()
                }

            }
        )
        answerImageList.clear()
        findViewById<InputTextView>(R.id.inputTextView).clearText()
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the bottom input stays
        // visible.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Full width with content height, anchored to the bottom, gives a bottom-sheet layout.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        setOnDismissListener {
        }
    }

    interface Callback {
        fun sendSuccess()
        fun onLoad(showLoading: Boolean)
    }

    /**
     * Dims confirm to 0.4 only when the text is empty and no image is picked: text only, or one
     * image only, gives 1. It changes alpha only, so the button stays clickable and sendAskReply
     * repeats the check.
     */
    private fun changeButton() {
        findViewById<TextView>(R.id.tv_confirm).alpha =
            if (TextUtils.isEmpty(findViewById<InputTextView>(R.id.inputTextView).getText()) && answerImageList.isEmpty()) 0.4f else 1f
    }

    private fun sendAskReply() {
        // The checks run in this order: network, length, then empty input, and each one returns
        // before any upload or onLoad call.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil.showShort(R.string.network_error)
            return
        }
        // A true result from checkMaxLength stops the submit with no toast from this method.
        if (findViewById<InputTextView>(R.id.inputTextView).checkMaxLength()) {
            return
        }
        if (TextUtils.isEmpty(findViewById<InputTextView>(R.id.inputTextView).getText()) && answerImageList.isEmpty()) {
            ToastUtil.show("请输入回复内容")
            return
        }
        SelectMediaHelper.uploadFile(answerImageList, object : SelectMediaHelper.UploadCallback {
            // Runs for each progress report, so the host may get onLoad(true) more than once per
            // submit.
            override fun onUploading(successNum: Int, totalNum: Int) {
                callback?.onLoad(true)
            }

            override fun onUploadResult(isSuccess: Boolean) {
                // A failed upload clears loading and stops; no reply request is sent.
                if (!isSuccess) {
                    callback?.onLoad(false)
                    ToastUtil.show("提交失败，请稍后重试")
                } else {
                    val bean = AskReplyReqBean()
                    bean.onlineQuestionId = askItemId
                    // The text is read when the upload finishes, not when confirm was tapped.
                    bean.content = findViewById<InputTextView>(R.id.inputTextView).getText()
                    bean.answerImageList = answerImageList
                    bean.microlectureIdList = arrayListOf()
                    // Inside launch, this is the coroutine scope, so the dialog is passed
                    // explicitly as this@AskReplyDialog.
                    MainScope().launch {
                        sendAskReplyUpload(bean, this@AskReplyDialog)
                    }
                }
            }
        })
    }

    // Posts the reply; on success closes the dialog and tells the screen, either way clears the loading.
    private suspend fun sendAskReplyUpload(bean: AskReplyReqBean, dialog: AskReplyDialog) {
        // runCatching turns any exception from the call into null, which then takes the same
        // failure branch as an unsuccessful response.
        val rsp = runCatching { withContext(Dispatchers.IO) { HttpRequestManger.apiService.sendAskReply(bean) } }.getOrNull()
        callback?.onLoad(false)
        if (rsp != null && rsp.isSuccess()) {
            dialog.dismiss()
            callback?.sendSuccess()
        } else {
            // errorMsg is null when the request threw; a fixed failure text is passed along with
            // it.
            ToastUtil.show(rsp?.errorMsg, "提交失败，请稍后重试")
        }
    }
}
