/*
 * Tree adapter that shows class rows with their student rows beneath and routes each node to its
 * provider. getItemType returns 1 for class nodes and 2 for student nodes, matching the
 * itemViewType of MessageSelectProvider1 and MessageSelectProvider2; any other node gets -1.
 */
package cn.com.dratavo.b_module_mine.ui.message.adapter

import cn.com.dratavo.a_common.data.model.bean.MessageSelectClassNode
import cn.com.dratavo.a_common.data.model.bean.MessageSelectStudentNode

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * 描述	    通知页面班级选择Adapter
 */
class MessageSelectAdapter : BaseNodeAdapter(){

    init {
        addNodeProvider(MessageSelectProvider1())
        addNodeProvider(MessageSelectProvider2())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node=data[position]
        return when(node){
            is MessageSelectClassNode -> 1
            is MessageSelectStudentNode -> 2
            else -> -1
        }
    }

}
