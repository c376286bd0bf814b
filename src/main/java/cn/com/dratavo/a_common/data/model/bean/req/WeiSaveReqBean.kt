/*
 * Request with string fields that all default to empty; only homeworkId, microlectureName and
 * lessonId can be reassigned after construction.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable

data class WeiSaveReqBean(
    val fileId: String = "",
    val fileUrl: String = "",
    val boardNoteUrl: String = "",
    var homeworkId: String = "",
    val questionId: String = "",
    val extendInfo: String = "",
    var microlectureName: String = "",
    var lessonId: String = "",
):Serializable
