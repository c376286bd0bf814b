/*
 * Request that sets a star level on one wrong-question record.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable

data class SetWrongStarReqBean(
    var wrongQuestionId:String = "",
    var starType:String = "",//星级
) : Serializable {
}
