/*
 * Holds a mutable list of homework IDs that starts as an empty ArrayList; Java-serializable.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable
import java.util.ArrayList

data class PreviewReqBean(
    var homeworkIds: ArrayList<String> = ArrayList()
):Serializable
