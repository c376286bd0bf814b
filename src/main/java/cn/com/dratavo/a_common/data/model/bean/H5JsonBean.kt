package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

/**
 * Every field is a mutable String that defaults to empty, so an unset value reads as "" and never
 * null; Serializable, so any added field must also be serializable.
 */
data class H5JsonBean(
    var hostUrl: String = "" //baseurl
    ,var token: String = "" //token
    ,var schoolKey: String = "" //学校ID
    ,var userId: String = "" //用户ID
    ,var teacherId: String = "" //用户ID老师ID
    ,var lessonId: String = "" //课程ID
    ,var gradeId: String = "" //年级ID
    ,var classId: String = "" //班级ID
    ,var noteId: String = "" //笔记ID
    ,var testId: String = "" //卷子ID
    ,var courseId: String = "" //课堂ID
    ,var homeworkName: String = "" //作业名称
    ,var type: String = "" //参数
    ,var questionId: String = "" //题目ID
    ,var homeworkId: String = "" //作业单ID
    ,var smallTopicId: String = "" //小专题ID
    ,var showWQList: String = ""
) : Serializable
