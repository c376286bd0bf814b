package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field has a default, so an empty request builds with no arguments.
 */
data class MessageSaveReqBean(
    val content: String = "",//消息通告内容
    val recipients: String = "",//消息通告抄送对象字符串
    val recipientsUserIds: ArrayList<String> = ArrayList()//消息通告学生抄送对象ID集合
):Serializable
