/*
 * Holds one homework's class detail: revision counts plus its students, both grouped by submission
 * state (unSubmit, waitReview, review) and as a flat studentList. StudentBean doubles as a
 * sectioned-list entry, so one type fills both header rows and student rows.
 */
package cn.com.dratavo.a_common.data.model.bean

import com.chad.library.adapter.base.entity.SectionEntity

import java.io.Serializable

/**
 * 获取班级列表
 */
class HomeworkClassDetailBean : Serializable {

    var homeworkId: String = ""
    var useScore: String = ""
    /**
     * Nullable with a 0 default, so a null from deserialized data replaces the 0 and readers must
     * handle null.
     */
    var revise: Int? = 0
    var totalRevise: Int? = 0

    /**
     * Start empty but are nullable, so a null may replace the empty list.
     */
    var unSubmit: List<StudentBean>? = listOf<StudentBean>()
    var waitReview: List<StudentBean>? = listOf<StudentBean>()
    var review: List<StudentBean>? = listOf<StudentBean>()
    var studentList = listOf<StudentBean>()

    class StudentBean @JvmOverloads constructor(
        override val isHeader: Boolean = false
    ) : Serializable, SectionEntity {

        var homeworkId = ""
        var localSelect: Boolean = false
        var userId: String = ""
        var userName: String = ""
        var userNo: String? = ""

        var level: String? = ""
        var levelName: String? = ""
        var groupId: String = ""
        var groupName: String = ""

        var score: String = ""
        var rate: String = ""

        var waitReview: String = ""
        var reviseStatus: String = ""
        var reviseReviewStatus: String = ""
        var reviewStatus: Int = -1
        var userNameInx: Int = 0
        var scoreInx: Float = 0F

        /**
         *  0.5
         *  10.5
         */

        var scoreValue: String = ""
    }

}
