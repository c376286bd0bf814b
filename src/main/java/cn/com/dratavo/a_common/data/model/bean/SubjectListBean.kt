package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

// Subject row of HomeworkBottomDialog.
class SubjectListBean(var lessonId: String = "", var lessonName: String = "", var isSelect: Boolean = false) : Serializable
