/*
 * Shows one notification in full by taking the MessageInfo passed as the serializable "message"
 * extra and writing its content, creation time and recipients into three text views.
 */
package cn.com.dratavo.b_module_mine.ui.message

import android.os.Bundle
import android.widget.TextView

import cn.com.dratavo.a_common.data.model.bean.MessageInfo
import cn.com.dratavo.a_common.ui.base.BaseActivity
import cn.com.dratavo.b_module_mine.R
import cn.com.dratavo.b_module_mine.viewmodel.VMMessage

class MessageDetailActivity : BaseActivity<VMMessage>() {
    override fun layoutId() = R.layout.fragment_message_detail
    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar("通知详情")
        intent?.let {
            // The extra must be present and hold a MessageInfo, because a missing extra makes this
            // non-null cast throw.
            val messageInfo = it.getSerializableExtra("message") as MessageInfo
            findViewById<TextView>(R.id.tv_message).text = messageInfo.content
            findViewById<TextView>(R.id.tv_time_value).text = messageInfo.createTime
            findViewById<TextView>(R.id.tv_select_value).text =
                messageInfo.recipients
        }
    }
}
