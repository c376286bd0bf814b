/*
 * Holds a dot-matrix pen's device number and its current firmware version as mutable strings that
 * both default to empty; Java-serializable.
 */
package cn.com.dratavo.a_common.data.model.bean.req

import java.io.Serializable

data class PenVersionReqBean(
    var dzbNo: String = "",//点阵笔编号
    var firmwareVersion: String = ""//当前版本
):Serializable
