/*
 * Shows a bottom-anchored dialog that lists the names of the given topics in a RecyclerView. The
 * constructor inflates the layout, makes the close icon and the outer root dismiss the dialog,
 * stops content clicks from reaching the root, and sets the window size and gravity. Then it
 * attaches a TopicAdapter backed by topicList.
 */
package cn.com.dratavo.b_module_wrongquestion.ui.ask.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.com.dratavo.a_common.data.model.bean.TopicBean
import cn.com.dratavo.a_common.data.model.bean.base.LessonBean
import cn.com.dratavo.b_module_wrongquestion.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.hgj.jetpackmvvm.ext.view.setOnClickListenerNoRepeat

class LessonTopicDialog(context: Context, topicList: ArrayList<TopicBean>) : Dialog(context, R.style.NormalDialog) {
    interface Callback {
        fun onResult(lesson: LessonBean)
    }

    class TopicAdapter(layoutResId: Int, data: MutableList<TopicBean>) : BaseQuickAdapter<TopicBean, BaseViewHolder>(
        layoutResId,
        data
    ) {
        /**
         * Binds only each topic's name into tv_name; the row layout comes from the constructor
         * argument.
         */
        override fun convert(holder: BaseViewHolder, item: TopicBean) {
            holder.setText(R.id.tv_name,item.name)
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_topic_bottom, null)
        view.findViewById<View>(R.id.iv_close).setOnClickListenerNoRepeat {
            dismiss()
        }
        view.findViewById<View>(R.id.root).setOnClickListenerNoRepeat {
            dismiss()
        }
        // Consumes clicks on the content so they don't reach the dismissing root
        view.findViewById<View>(R.id.ll_content_dialog).setOnClickListenerNoRepeat { }
        setContentView(view)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        // Full width with content height, anchored to the bottom, gives a bottom-sheet layout.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        setOnDismissListener {
        }
        // The adapter is set after setContentView, so findViewById can find the RecyclerView.
        findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter = TopicAdapter(R.layout.dialog_topic_bottom_item,topicList)
    }
}
