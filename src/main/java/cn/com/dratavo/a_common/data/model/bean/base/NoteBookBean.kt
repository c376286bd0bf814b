/*
 * Serializable notebook record linking a notebook id and name to a lesson and class, with a
 * selection flag.
 */
package cn.com.dratavo.a_common.data.model.bean.base

import java.io.Serializable

class NoteBookBean constructor(
    var noteBookId: String = "",
    var noteBookName: String = "",
    val whetherToTeach: Boolean = false,
    var lessonId: String =  "",
    var classId: String = ""

) : Serializable {
    var isSelect = false

}
