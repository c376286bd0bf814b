/*
 * Shows one question with its replies, lets the user post a reply through a dialog, and deletes
 * the question or a reply after a confirmation dialog. The launch helper puts the id into the
 * intent, initView reads it and asks VmAsk for the detail, and the detail observer redraws the
 * question and rebuilds every reply row. Delete results come back through two more observers that
 * show a toast and then either reload or close the screen. Each change posts "ask_list_refer" on
 * LiveBus so other screens can react.
 */
package cn.com.dratavo.b_module_wrongquestion.ui.ask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.ext.showEmpty
import cn.com.dratavo.a_common.app.ext.showLoading
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.app.widget.MiniEmptyView
import cn.com.dratavo.a_common.app.widget.dialog.CommonDialog
import cn.com.dratavo.a_common.data.model.bean.AskItemBean
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_wrongquestion.R
import cn.com.dratavo.b_module_wrongquestion.ui.ask.view.AskItemView
import cn.com.dratavo.b_module_wrongquestion.ui.ask.view.AskReplyDialog
import cn.com.dratavo.b_module_wrongquestion.ui.ask.view.AskReplyItemView
import cn.com.dratavo.b_module_wrongquestion.viewmodel.VmAsk

import me.hgj.jetpackmvvm.ext.util.toStringNotNull
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

/**
 * 描述 : 问答详情
 */
class AskDetailActivity : BaseActivity<VmAsk>() {

    companion object {
        /**
         * The extra key "askId" must match the key read back in initView.
         */
        fun launch(context: Context, askId: String) {
            val intent = Intent(context, AskDetailActivity::class.java)
            intent.putExtra("askId", askId)
            context.startActivity(intent)
        }
    }

    override fun layoutId(): Int  = R.layout.activity_ask_detail
    /**
     * Set once in initView, then reused by every detail reload and by the reply dialog.
     */
    var askId = ""
    /**
     * Starts as an empty bean and is replaced by each successful detail response.
     */
    private var askItem = AskItemBean()

    override fun initView(savedInstanceState: Bundle?) {
        // Read first, because the dialog, the first load and pull-to-refresh all use askId.
        askId = intent?.getStringExtra("askId").toStringNotNull()
        initTitleBar("问题详情")

        findViewById<TextView>(R.id.tv_reply_dialog).setOnClickListenerNoRepeat {
            // onLoad turns the activity's loading overlay on or off, and sendSuccess reloads the
            // detail so the new reply shows.
            val dialog = AskReplyDialog(mActivity, askId, object : AskReplyDialog.Callback {
                override fun onLoad(show: Boolean) {
                    if (show){
                        showLoading()
                    } else {
                        dismissLoading()
                    }
                }

                override fun sendSuccess() {
                    mViewModel.getAskDetail(askId)
                    LiveBus.get().postEvent("ask_list_refer",true)
                }

            })
            dialog.show()
        }

        // loadservice has to be set up on the content view before the showLoading call on the next
        // line.
        initLoadSir(findViewById<NestedScrollView>(R.id.ll_content))
        loadservice.showLoading()
        mViewModel.getAskDetail(askId)
        // Pull-to-refresh sends the same request, and the detail observer stops the spinner.
        findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener { mViewModel.getAskDetail(askId) }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.askDetailLiveData.observe(this) { resp ->
            findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
            // A successful response with a null result takes the failure path and shows errorMsg.
            if (resp.isSuccess() && resp.result != null) {
                askItem = resp.result!!
                loadservice.showSuccess()
                // The click lambda asks to delete the question, because isReply keeps its default
                // of false.
                findViewById<AskItemView>(R.id.askItemView).init(askItem,false){
                    showDelAskDialog(askItem.id)
                }
                // The old rows are cleared first, so repeated reloads don't stack duplicate reply
                // rows.
                findViewById<LinearLayout>(R.id.ll_reply).removeAllViews()
                resp.result?.replyList?.forEach {
                    AskReplyItemView(findViewById<LinearLayout>(R.id.ll_reply).context)
                        .apply {
                            init(it){
                                showDelAskDialog(it.id,true)
                            }
                            this@AskDetailActivity.findViewById<LinearLayout>(R.id.ll_reply).addView(this)
                        }
                }
                // A null or zero-length replyList shows the "no replies yet" text in place of the
                // list.
                if (resp.result == null || resp.result?.replyList.isNullOrEmpty()){
                    findViewById<MiniEmptyView>(R.id.emptyView).showEmpty("还没有回复")
                } else {
                    findViewById<MiniEmptyView>(R.id.emptyView).showSuccess()
                }
            } else {
                // On failure the whole content area is swapped for the error view.
                loadservice.showEmpty(resp.errorMsg)
            }
        }

        // After the question itself is deleted there is nothing left to show, so the screen closes
        // after posting the event.
        mViewModel.delAskResultLiveData.observe(this){resp ->
            if (resp.isSuccess()){
                ToastUtil.show("删除成功")
                LiveBus.get().postEvent("ask_list_refer",true)
                finish()
            } else {
                ToastUtil.show(resp.errorMsg,"删除失败")
            }
        }

        // After a reply is deleted the screen stays open and reloads the detail to drop that row.
        mViewModel.delAskReplyResultLiveData.observe(this){resp ->
            if (resp.isSuccess()){
                ToastUtil.show("删除成功")
                mViewModel.getAskDetail(askId)
                LiveBus.get().postEvent("ask_list_refer",true)
            } else {
                ToastUtil.show(resp.errorMsg,"删除失败")
            }
        }
    }

    /**
     * isReply picks both the wording in the dialog and which delete call runs, so id must be a
     * reply id when isReply is true.
     */
    private fun showDelAskDialog(id:String,isReply:Boolean = false) {
        val content = if (isReply) "回复" else "问题"
        CommonDialog.Builder(this)
            .setCancelable(true)
            .setCanceledOnTouchOutside(true)
            .setIcon(R.mipmap.ic_study_train_warn)
            .setCircleButton()
            .setTitle("删除${content}？")
            .setContent("删除后，${content}记录不可恢复哦")
            .setDoubleButton(
                "取消",
                "确定",
                object : CommonDialog.DoubleClickListener {
                    override fun onLeftClick(selected: Boolean) {
                    }

                    // Only the right-hand button sends a delete request. The left one does
                    // nothing.
                    override fun onRightClick(selected: Boolean) {
                        if (isReply){
                            mViewModel.delAskReply(id)
                        } else {
                            mViewModel.delAsk(id)
                        }
                    }
                }
            )
            .create().show()
    }
}
