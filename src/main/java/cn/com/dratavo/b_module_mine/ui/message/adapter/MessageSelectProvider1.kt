/*
 * Binds a class row in the selection tree: a three-state check icon, the class name, and an expand
 * arrow. Tapping the check icon selects every student in the class, or clears them all when all
 * were already selected. Tapping the row expands it and collapses any other open class. Both
 * actions change the student nodes in place and refresh the whole adapter, so student rows and
 * class icons redraw together. A class with no child nodes hides its check icon and answers a tap
 * with a toast.
 */
package cn.com.dratavo.b_module_mine.ui.message.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.MessageSelectClassNode
import cn.com.dratavo.b_module_mine.R

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 描述	    通知页面班级选择ItemProvider
 */
class MessageSelectProvider1 : BaseNodeProvider(){

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.fragment_message_select_item1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val node=item as MessageSelectClassNode

        updateText(helper.getView(R.id.tv_section),helper.getView(R.id.iv_select),node)

        // The check icon is shown only when the class has child nodes.
        helper.setVisible(R.id.iv_select,node.childNode.size!=0)

        helper.getView<ImageView>(R.id.iv_nav).setImageResource(if(node.isExpanded) R.mipmap.operation_irelease_unflod_ic01 else R.mipmap.operation_irelease_unflod_ic02)

        helper.getView<ImageView>(R.id.iv_select).setOnClickListener {
            if(node.childNode.size==0){
                ToastUtil.showShort("该班级暂无学生")
                return@setOnClickListener
            }

            // Selects all unless all are already selected; e.g. 3 of 5 selected gives true and all
            // five become selected, while 5 of 5 gives false and all are cleared.
            val isSelect=node.getSelectNum()!=node.classRUserList.size
            node.classRUserList.forEach {
                it.isSelect=isSelect
            }

            // The whole list is refreshed because the change touches the student rows as well as
            // this row.
            getAdapter()?.notifyDataSetChanged()
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        val node=data as MessageSelectClassNode
        if(node.childNode.size==0){
            ToastUtil.showShort("该班级暂无学生")
            return
        }

        if (node.isExpanded) {
            getAdapter()?.collapse(position, false)
        } else {
            // Only one class stays open at a time, and the change is made without animation.
            getAdapter()?.expandAndCollapseOther(position, animate = false)
        }
    }

    //选择班级时，更新文字
    private fun updateText(textView: TextView,selectIv: ImageView,node: MessageSelectClassNode){

        // Icon follows the selected count: none, all, or partial (e.g. 2 of 5).
        if(node.getSelectNum()==0){
            selectIv.setImageResource(R.mipmap.mine_message_ic_select00)
        }else if(node.getSelectNum()==node.classRUserList.size){
            selectIv.setImageResource(R.mipmap.mine_message_ic_select02)
        }else{
            selectIv.setImageResource(R.mipmap.mine_message_ic_select_part)
        }

        textView.text=node.getGradeClassName()
        // Highlight needs a non-empty list, so an empty class, where 0 equals 0, keeps the default
        // colour.
        textView.setTextColor(textView.resources.getColor(if(node.classRUserList.size>0 && node.getSelectNum()==node.classRUserList.size) R.color.color_38C3A1 else R.color.color_333))
    }

}
