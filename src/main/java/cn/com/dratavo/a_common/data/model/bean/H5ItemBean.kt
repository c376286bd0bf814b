/*
 * Holds a type and five ids as mutable strings, each with a default, so no-argument construction
 * works.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class H5ItemBean(
    var type: String = "",
    var homeworkId: String = "",
    var questionId: String = "",
    var smallTopicId: String = "",
    var objectId: String = "",
    var objectTypeId: String = ""
) : Serializable
