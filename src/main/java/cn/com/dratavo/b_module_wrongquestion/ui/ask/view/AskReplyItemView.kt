/*
 * Inflates the reply row once, then init fills avatar, name, time, text and attachments from one
 * AskReplyItemBean. Each call sets everything again, so recycled rows show only their latest
 * reply, and deletion is only forwarded to the caller.
 */
package cn.com.dratavo.b_module_wrongquestion.ui.ask.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dratavo.a_common.app.ext.loadUrl
import cn.com.dratavo.a_common.app.widget.media.ShowMediaView
import cn.com.dratavo.a_common.data.model.bean.AskReplyItemBean
import cn.com.dratavo.b_module_wrongquestion.R

/**
 * One reply row (view_ask_reply_item) under a question: replier, time, text and a delete button.
 */
class AskReplyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * attachToRoot true puts the layout's views under this view, which the lookups in init depend
     * on.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_ask_reply_item, this, true)
    }

    fun init(item: AskReplyItemBean, onDelete: () -> Unit) {
        findViewById<ImageView>(R.id.iv_avatar).loadUrl(item.photoUrl)
        findViewById<TextView>(R.id.tv_name).text = item.userName
        findViewById<TextView>(R.id.tv_ask_time).text = item.createtime
        findViewById<TextView>(R.id.tv_content).apply {
            text = item.content
            // A reply with no text hides the text row and leaves only the attachments.
            visibility = if (item.content.isEmpty()) View.GONE else View.VISIBLE
        }
        // The attachment list goes straight to ShowMediaView, which renders it.
        findViewById<ShowMediaView>(R.id.selectMediaView).init(item.fileList)
        // The tap is only reported; removing the reply is up to onDelete.
        findViewById<View>(R.id.iv_del).setOnClickListener { onDelete() }
    }
}
