/*
 * Inflates the card layout into itself once, then init fills every child from one AskItemBean.
 * Each init call sets every field, visibility and listener again, so a recycled view shows only
 * the latest item. Rows with no data collapse: empty text, no linked question, no topics. isList
 * decides the text limit and whether the reply count shows, and deletion is only forwarded to the
 * caller.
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
import cn.com.dratavo.a_common.data.model.bean.AskItemBean
import cn.com.dratavo.b_module_wrongquestion.R
import cn.com.dratavo.b_module_wrongquestion.ui.wrong.WrongDetail4AskActivity

/**
 * Question card (view_ask_item): asker, time, text, linked question and topics, reply count. In
 * the list (isList) the text is cut to three lines and the reply count shows.
 */
class AskItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * attachToRoot true makes this ConstraintLayout the parent of the layout's views, so
     * findViewById in init finds them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_ask_item, this, true)
    }

    fun init(item: AskItemBean, isList: Boolean, onDelete: () -> Unit) {
        findViewById<ImageView>(R.id.iv_avatar).loadUrl(item.photoUrl)
        findViewById<TextView>(R.id.tv_name).text = item.userName
        findViewById<TextView>(R.id.tv_ask_time).text = item.createtime
        findViewById<TextView>(R.id.tv_content).apply {
            text = item.content
            visibility = if (item.content.isEmpty()) View.GONE else View.VISIBLE
            // Both branches are set on each bind, so a view reused from the list in detail mode
            // does not keep the three-line cap.
            maxLines = if (isList) 3 else Int.MAX_VALUE
        }
        findViewById<TextView>(R.id.tv_about_question).apply {
            text = "关联题目：${item.questionContent}"
            // Visibility follows questionId, not the text, so a linked question with empty
            // questionContent still shows the label row.
            visibility = if (item.questionId.isEmpty()) View.GONE else View.VISIBLE
            // The linked question opens the student's answer page for it.
            setOnClickListener { WrongDetail4AskActivity.launch(context, item.userId, item.homeworkId, item.questionId) }
        }
        findViewById<ShowMediaView>(R.id.selectMediaView).init(item.fileList)
        // A null topic list counts as empty. Names are joined with "、", e.g. topics A and B give
        // "A、B"; no topics give an empty string and the row below hides.
        val topics = item.topicDtoList.orEmpty().joinToString("、") { it.name }
        findViewById<TextView>(R.id.tv_about_topic).apply {
            text = "相关知识点：$topics"
            visibility = if (topics.isEmpty()) View.GONE else View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_ask_reply_num).apply {
            text = "${item.replyNum}条回复"
            // Only the list shows the reply count; the detail card hides it.
            visibility = if (isList) View.VISIBLE else View.GONE
        }
        // The view only reports the tap; confirming and removing the item are up to onDelete.
        findViewById<View>(R.id.iv_del).setOnClickListener { onDelete() }
    }
}
