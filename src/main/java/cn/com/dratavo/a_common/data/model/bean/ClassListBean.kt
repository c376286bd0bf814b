/*
 * Describes one class with its grade, school and start year, plus a mutable selection flag; fields
 * default to empty or false, and only isClassLessonClass is read-only.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class ClassListBean(
    //年级Id(id)
    var gradeId:String="",
    //年级name
    var gradeName:String="",
    //班级id
    var classId:String="",
    //班级name
    var className:String="",
    //学校Id
    var noteId:String="",
    //学校name
    var noteName:String="",
    //开始年份
    var BeginYear:String="",
    //是否选中
    var isSelect: Boolean = false,
    var typeId:String = "",
    var status: String = "",
    val isClassLessonClass:String = ""
) : Serializable
