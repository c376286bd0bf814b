package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

// Homework row of HomeworkBottomDialog.
class FeedbackHomeworkBean(var homeworkId: String = "", var homeworkName: String = "", var isSelect: Boolean = false) : Serializable
