/*
 * Base for single-choice list items: subclasses supply the checked id and name, while mutable
 * flags hold selection state.
 */
package cn.com.dratavo.a_common.data.model.bean

abstract class SingleCheckBean {
    val id: String = ""
    val name: String = ""
    var moreButton: String = ""
    var isSelected: Boolean = false
    var isMore: Boolean = false
    abstract fun getCheckedId(): String
    abstract fun getCheckedName(): String
    abstract fun getIsClassLesson(): String
}
