/*
 * Serializable pairing of a title with a list of class nodes.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class MessageSelectResult(
    val title: String = "",
    val list: ArrayList<MessageSelectClassNode> = arrayListOf()
):Serializable
