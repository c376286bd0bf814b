/*
 * Carries five mutable authentication result strings as one Serializable data class.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class AvaAuthResultBean(
    var thirdProjectCode: String,
    var thirdToken: String,
    var qlAppKey: String,
    var thirdSchoolId: String,
    var idToken: String
) : Serializable
