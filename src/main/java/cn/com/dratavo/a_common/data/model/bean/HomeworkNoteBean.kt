/*
 * Adapts a homework note to SingleCheckBean: its id and name serve as the checked id and name, and
 * the class-lesson flag is always empty.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class HomeworkNoteBean : SingleCheckBean(), Serializable {
    private var isOutCourse: Boolean = false

    val homeworkBookId: String = ""
    val type: String = ""
    val isTeacherHomework: String = ""

    override fun getCheckedId(): String {
        return id
    }

    override fun getCheckedName(): String {
        return name
    }

    override fun getIsClassLesson(): String {
        return ""
    }

    fun isOutCourse(): Boolean {
        return isOutCourse
    }
}
