/*
 * Wraps a fixed reference to a mutable list of microlecture ids.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable
import java.util.ArrayList

data class WeiDelReqBean(
    val microlectureIdList: ArrayList<String> = ArrayList()
):Serializable
