/*
 * Pairs a microlecture id with a name, both empty by default.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable

data class WeiEditReqBean(
    var microlectureId: String = "",
    var microlectureName: String = ""
):Serializable
