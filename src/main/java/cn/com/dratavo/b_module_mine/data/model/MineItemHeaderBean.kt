/*
 * Defines a MineItem entry that passes itemId to its parent; the avatar URL, teacher name, school
 * name and teacherId are all required strings.
 */
package cn.com.dratavo.b_module_mine.data.model

data class MineItemHeaderBean(override var itemId: Int,
                              var avatarUrl: String,  //头像
                              var teacherName: String,
                              var schoolName: String,
                              var teacherId: String) :MineItem(itemId)
