/*
 * Describes one notebook binding for a user and class, and can act as a list section via the
 * library's SectionEntity.
 */
package cn.com.dratavo.a_common.data.model.bean

import com.chad.library.adapter.base.entity.SectionEntity

import java.io.Serializable

/**
 * Every field has a default, so it can be built with no arguments; userId and userName cannot
 * change afterwards.
 */
data class NoteBookBindInfo(
    var userPrintBookBindId: String = "",
    var bookCode: String = "",
    var noteBookId: String = "",
    var classId: String = "",
    val userId: String = "",
    val userName: String = "",
    var idNumber: String = "",
    override val isHeader: Boolean = false
) :
    Serializable, SectionEntity
