/*
 * Carries a default grade id and name plus a mutable ClassListBean list, initially empty.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class GroupList(
    val defaultGradeId: String = "",
    val defaultGradeName : String = "",
    val groupList: MutableList<ClassListBean> = mutableListOf()
) : Serializable
