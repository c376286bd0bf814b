/*
 * Serializable school entry carrying its server code and server URL.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class SchoolListBean(
    var schoolId: String = "",
    var schoolName: String = "",
    var areaName: String = "",
    var serverCode: String = "",
    var serverUrl: String = ""
) : Serializable {
    /**
     * These are body properties, so the data-class equals, hashCode, copy and toString skip
     * loginTab and isSelect.
     */
    var loginTab = 0
    var isSelect = false
}
