/*
 * Serializable leaf node for one student; isSelect is mutable, so selection can be toggled on the
 * same instance.
 */
package cn.com.dratavo.a_common.data.model.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

data class MessageSelectStudentNode(
    override val childNode: MutableList<BaseNode> = mutableListOf(),
    val userId: String = "",
    val userName: String = "",
    val studentNo: String = "",
    var isSelect:Boolean = false
):BaseNode(),Serializable
