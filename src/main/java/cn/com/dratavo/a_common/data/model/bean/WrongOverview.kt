/*
 * Summary counts and a revise rate; each field is nullable but defaults to zero, so only an
 * explicit null gives null.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class WrongOverview(
    val weekCreate: Int? = 0,
    val weekRemove: Int? = 0,//已消灭
    val wrongNum: Int? = 0,//待消灭
    val reviseRate: Float? = 0f,//消灭率
    val needReviseNum: Int? = 0,//待订正
    val reviseNum: Int? = 0,
    val answerMsgNum: Int? = 0,
    val shareMsgNum: Int? = 0
) : Serializable
