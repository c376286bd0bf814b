/*
 * Pairs a label key with a nullable value, compared by value.
 */
package cn.com.dratavo.a_common.data.model.bean

data class HomeworkDetailTopBean(val key: String = "", val value: String?)
