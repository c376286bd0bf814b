/*
 * Request pairing a microlectureId with class and group id lists, each defaulting empty, so it can
 * be built without arguments.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable

data class WeiShareReqBean(
    var microlectureId: String = "",
    val classIdList: ArrayList<String> = arrayListOf(),
    val groupIdList: ArrayList<String> = arrayListOf(),
):Serializable
