/*
 * Expandable, serializable tree node for one class with its grade and students. It starts
 * collapsed, builds a display name and counts selected students.
 */
package cn.com.dratavo.a_common.data.model.bean

import com.alibaba.android.arouter.utils.TextUtils
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

data class MessageSelectClassNode(
    override val childNode: MutableList<BaseNode> = mutableListOf(),
    val classId: String = "",
    val className: String = "",
    val gradeId: String = "",
    val gradeName: String = "",
    val classRUserList: ArrayList<MessageSelectStudentNode> = arrayListOf(),
    var isSelect:Boolean = false
):BaseExpandNode(),Serializable{
    init {
        isExpanded = false
    }

    fun getGradeClassName(): String {
        // A grade of "Grade 3" and a class of "Class 2" give "Grade 3Class 2", with no separator.
        return if(!TextUtils.isEmpty(gradeName)) gradeName+className else className
    }

    fun getSelectNum():Int{
        // Counts only classRUserList; the entries in childNode play no part.
        return classRUserList.count { it.isSelect }
    }
}
