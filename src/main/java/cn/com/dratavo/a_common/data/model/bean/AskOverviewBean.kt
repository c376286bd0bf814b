/*
 * Serializable summary holding Q&A counts as strings and a list of period ids.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class AskOverviewBean(
    //答疑
    var answerMsgNum: String = "",
    //讲测评讲数量
    var shareMsgNum: String = "",
    val qaSupPeriodIds: ArrayList<String>? = ArrayList()
):Serializable
