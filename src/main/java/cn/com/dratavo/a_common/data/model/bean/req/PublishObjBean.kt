/*
 * Holds an id and a typeId as mutable strings that both default to empty; Java-serializable.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable

data class PublishObjBean(
    var id: String = "",
    var typeId: String = ""
):Serializable
