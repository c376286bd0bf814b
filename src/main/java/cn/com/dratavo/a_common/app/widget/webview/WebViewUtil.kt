/*
 * Adds session query parameters taken from the cached login info to a page URL. addUrlParams then
 * appends further pairs with "&", so it expects a URL that already carries a query.
 */
package cn.com.dratavo.a_common.app.widget.webview

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.dmpen.constant.DotMatrixPenConstant

import java.net.URLEncoder

object WebViewUtil {


    /**
     * 加载网络地址时,添加公共参数
     */
    fun addCommonParams(url: String): String {

        var tempUrl = url


        // Without a logged-in user, the URL is returned unchanged.
        if (CacheUtil.getLoginUserInfo() != null) {
            val loginUser = CacheUtil.getLoginUserInfo()
            val host = loginUser?.hostUrl ?: ""
            val token = loginUser?.token ?: ""
            val userId = loginUser?.userId ?: ""
            val loginSchoolId = loginUser?.loginSchoolId ?: ""
            val schoolYearId = CacheUtil.getSchoolYearId()
            val schoolTermId = CacheUtil.getSchoolTermId()
            val showConsole = DotMatrixPenConstant.DOT_FLY_FIX_VALUE
            try {
                // This starts the query with "?", so the input URL should have none. Only host is
                // URL-encoded, and the other values are appended as they are. showConsole=1 is
                // added only when ENV.DEBUG_TEST_CHANGE is set.
                tempUrl += "?host=" + URLEncoder.encode(host, "UTF-8") +
                        "&token=" + token + "&userId=" + userId + "&schoolId=" +
                        loginSchoolId + "&schoolYearId=" + schoolYearId +
                        "&termId=" + schoolTermId +
                        (if (ENV.DEBUG_TEST_CHANGE) {
                            "&showConsole=" + 1
                        } else {
                            ""
                        }) + "&version=" + ENV.VERSION_CODE
            } catch (e: Exception) {
                // The += has not completed at this point, so the original URL is returned.
                return tempUrl
            }
        }
        return tempUrl
    }

    /**
     * 加载网络地址时,添加 url 参数
     */
    fun addUrlParams(url: String, key:String,value:String?): String {

       // A null value gives an empty pair value, for example ("a?x=1", "k", null) becomes
       // "a?x=1&k=".
       return "${url}&${key}=${value ?: ""}"
    }

}
