/*
 * Lists sent notifications page by page and opens one in detail when it is tapped. The
 * swipe-refresh helper calls reqMessageList with the argument it supplies. Each page result posted
 * to messageListLiveData is merged into messageList and the adapter by handlerPageListResult. A
 * tap passes the tapped MessageInfo to MessageDetailActivity, and the send button opens
 * MessageSendActivity. A true value on the mine_refer_message_list bus key scrolls to the top and
 * forces a refresh.
 */
package cn.com.dratavo.b_module_mine.ui.message

import android.os.Bundle
import android.widget.TextView

import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.DatetimeUtil
import cn.com.dratavo.a_common.data.model.bean.MessageInfo
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMMessage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.ArrayList

import kotlinx.android.synthetic.main.fragment_message.*

import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class MessageListActivity : BaseActivity<VMMessage>() {

    /**
     * This list is handed to the adapter and to handlerPageListResult, and item clicks index into
     * it by adapter position, so it must hold the rows in the order they are shown.
     */
    private val messageList = ArrayList<MessageInfo>()
    private var messageAdapter = MessageAdapter(messageList)

    override fun layoutId() = R.layout.fragment_message
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("通知列表")
        findViewById<TextView>(R.id.tv_send).setOnClickListenerNoRepeat {
            navActivity(MessageSendActivity::class.java)
        }
        messageAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle().apply {
                putSerializable("message", messageList[position])
            }
            navActivity(MessageDetailActivity::class.java, bundle)
        }
        swipeRefresh.init(
            rv_message,
            messageAdapter
        ) {
            mViewModel.reqMessageList(it)
        }
    }

    override fun createObserver() {
        super.createObserver()
        LiveBus.get().subscribe("mine_refer_message_list", Boolean::class.java)
            .observe(this) {
                // A false value does nothing, while true scrolls to the first row before starting
                // a refresh.
                if (it) {
                    rv_message?.scrollToPosition(0)
                    swipeRefresh.onRefresh()
                }
            }
        mViewModel.messageListLiveData.observe(mActivity) {
            swipeRefresh.handlerPageListResult(messageList, messageAdapter, it)
        }
    }

    class MessageAdapter(data: MutableList<MessageInfo>) :
        BaseQuickAdapter<MessageInfo, BaseViewHolder>(
            R.layout.fragment_message_item,
            data
        ), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: MessageInfo) {
            holder.setText(R.id.tv_title, item.recipients)
            // The time is reformatted with seconds kept instead of being shown as createTime
            // arrives.
            holder.setText(
                R.id.tv_time,
                DatetimeUtil.formatTime(
                    item.createTime,
                    keepSecond = true
                )
            )
            holder.setText(R.id.tv_message, item.content)
        }
    }
}
