/*
 * Holds a class or group entry for publishing, with a selection flag. Equality and hashing use
 * only id, so entries with the same id match in sets and list lookups whatever their name, status
 * or isSelect.
 */
package cn.com.dratavo.a_common.data.model.bean.publish

import java.io.Serializable

/**
 * 用来实体化班级数据和分组数据
 */
class PublishClassOrGroupBean(

    var lessonId: String = "",

    var gradeId: String = "",

    var id: String = "",

    var name: String = "",

    var publishStatus: String = "",

    var teachStatus: String = "",

    var typeId: String = "",

    var studentNum: Int = -1,

    var studentNoPenStatus: Boolean = false

) : Serializable {
    // 学校ID
    var schoolId = ""
    // 是否已选择
    var isSelect = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PublishClassOrGroupBean

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
