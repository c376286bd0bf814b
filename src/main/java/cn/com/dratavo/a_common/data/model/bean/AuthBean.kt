/*
 * A third-party login option, with its icon and single sign-on URL.
 */
package cn.com.dratavo.a_common.data.model.bean

import java.io.Serializable

data class AuthBean(
    var id: String = "",
    var thirdPartyName: String = "",
    var iconUrl: String = "",
    var ssoLoginUrl: String = ""
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelect = false
}
