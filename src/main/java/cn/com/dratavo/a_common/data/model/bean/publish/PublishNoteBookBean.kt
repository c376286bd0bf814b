package cn.com.dratavo.a_common.data.model.bean.publish

import java.io.Serializable

// Notebook choice when publishing homework; del == "1" marks a deleted one.
class PublishNoteBookBean(
    var id: String = "",
    var name: String = "",
    var del: String = "",
    var isSelect: Boolean = false
) : Serializable
