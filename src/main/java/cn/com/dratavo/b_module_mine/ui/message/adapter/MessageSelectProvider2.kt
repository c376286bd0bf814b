/*
 * Binds a student row: the check mark is visible and the name is highlighted only when the student
 * is selected. A tap flips the node's isSelect flag and refreshes the whole adapter. The class
 * rows derive their icon and colour from these same flags, so they update on the same refresh.
 */
package cn.com.dratavo.b_module_mine.ui.message.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.dratavo.a_common.data.model.bean.MessageSelectStudentNode
import cn.com.dratavo.b_module_mine.R

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 描述	    通知页面班级选择ItemProvider2
 */
class MessageSelectProvider2 : BaseNodeProvider(){

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.fragment_message_select_item2

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        updateText(helper.getView(R.id.tv_section),helper.getView(R.id.iv_select),item as MessageSelectStudentNode)
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val node=data as MessageSelectStudentNode
        // A full refresh rather than a single-item update also redraws the class row above, which
        // counts its selected children.
        node.isSelect=!node.isSelect

        getAdapter()?.notifyDataSetChanged()
    }

    //选择学生时，更新文字
    private fun updateText(textView: TextView,selectIv: ImageView,node: MessageSelectStudentNode){
        // INVISIBLE rather than GONE keeps the icon's space in the layout when the student is not
        // selected.
        selectIv.visibility= if(node.isSelect) View.VISIBLE else View.INVISIBLE
        textView.text=node.userName
        textView.setTextColor(textView.resources.getColor(if(node.isSelect) R.color.color_38C3A1 else R.color.color_333))
    }

}
