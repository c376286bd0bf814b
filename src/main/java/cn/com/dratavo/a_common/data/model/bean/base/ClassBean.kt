/*
 * Holds a selectable class or group for class choice, and its name reads with the grade name in
 * front once a grade name is set.
 */
package cn.com.dratavo.a_common.data.model.bean.base

import java.io.Serializable

/**
 * Description:选班级的类
 */
class ClassBean(classOrGroupName: String, classOrGroupId: String): Serializable {

    var isSelect = false
    var whetherToTeach = false
    var classOrGroupId:String = classOrGroupId
    var classOrGroupName:String = classOrGroupName
        get() {
            // The setter stores the raw name. E.g. gradeName "G1" and stored "C2" read back as
            // "G1C2", and toString shows this combined form.
            return if (gradeName.isNotEmpty()) {
                "$gradeName$field"
            } else {
                field
            }
        }
    var classOrGroupTypeId:String = ""
    var schoolId:String = ""
    var gradeId:String = ""
    var gradeName:String = ""

    override fun toString(): String {
        return "ClassBean(classOrGroupId='$classOrGroupId', classOrGroupName='$classOrGroupName')"
    }

}
