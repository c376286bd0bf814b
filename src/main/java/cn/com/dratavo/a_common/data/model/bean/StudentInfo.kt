/*
 * Student result row for a sectioned list: as a SectionEntity, its isHeader flag tells the adapter
 * whether the row is a section header.
 */
package cn.com.dratavo.a_common.data.model.bean

import com.chad.library.adapter.base.entity.SectionEntity
import java.io.Serializable

/**
 * Only isHeader lacks a default and must be passed; submitModifiedStatus and waitReviewQuestionNum
 * alone may be null.
 */
data class StudentInfo(
    val accuracy: String = "",
    val classId: String = "",
    val className: String = "",
    val correctStatus: String = "",
    val courseId: String = "",
    val createTime: String = "",
    val createTimeStr: String = "",
    val excellence: String = "",
    val homeworkId: String = "",
    val name: String = "",
    val score: String = "",
    val submitModifiedStatus: String? = "",
    val submitNum: String = "",
    val testId: String = "",
    val totalScore: String = "",
    val unSubmitNum: String = "",
    val useTime: String = "",
    val userId: String = "",
    val userName: String = "",
    val waitReviewQuestionNum: String? = "",
    val userNo: String = "",
    override val isHeader: Boolean
) : Serializable, SectionEntity
