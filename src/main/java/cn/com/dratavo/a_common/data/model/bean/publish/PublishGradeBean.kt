package cn.com.dratavo.a_common.data.model.bean.publish

import java.io.Serializable

/**
 * 用来实体化年级数据
 */
class PublishGradeBean(

    var gradeId: String = "",

    var gradeName: String = "",

    var gradeDefId: String = "",

    var gradeDefName: String = "",

    var whetherToTeach: Boolean = false

) : Serializable {

    // 学校ID
    var schoolId = ""
    // 是否选择
    var isSelect = false

}
