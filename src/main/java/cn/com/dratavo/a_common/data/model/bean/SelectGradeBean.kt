/*
 * Grade option for a single-choice list that reports gradeId and gradeName as its checked id and
 * name.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

class SelectGradeBean : SingleCheckBean(),Serializable {
    val gradeId: String = ""
    val gradeName: String = ""
    override fun getCheckedId(): String {
        return gradeId
    }

    override fun getCheckedName(): String {
        return gradeName
    }

    /**
     * Always returns an empty string for grades.
     */
    override fun getIsClassLesson(): String {
        return ""
    }

}
