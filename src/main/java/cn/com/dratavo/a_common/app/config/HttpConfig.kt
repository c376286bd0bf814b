/*
 * Holds HTTP timeouts, header values and server result codes as mutable globals, and turns
 * relative resource paths into absolute URLs against the logged-in user's host.
 */
package cn.com.dratavo.a_common.app.config

import android.text.TextUtils
import cn.com.dratavo.a_common.app.util.CacheUtil
import android.net.Uri

object HttpConfig {

    /**
     * 基础
     */
    var BASE_HOST = ""

    fun getBaseHost(): String {
        return BASE_HOST
    }

    var CONNECT_TIMEOUT = 15L
    var CONNECT_READ_TIMEOUT = 30L

    //手机码
    var CODE_MODIFY_PHONE = 1
    var CODE_FORGET_PWD = 2
    var CODE_LOGIN = 10

    //设备来源
    var HTTP_HEADER_DEVICE_TYPE_1 = "1"
    //系统
    var HTTP_HEADER_PRODUCT_TYPE_4 = "4"
    /**
     * 业务错误的异常
     */
    var HTTP_EX_EXCEPTION = -1

    var HTTP_CODE_SUCCESS = 0
    /**
     * 推送，账号在别的地方登录，登录信息失效，token错误
     */
    var HTTP_CODE_TOKEN_PUSH_OFFLINE = 99
    /**
     * 通讯，token超时
     */
    var HTTP_CODE_TOKEN_TIMEOUT = 100
    // 通讯，密码错误
    val HTTP_LOGIN_PASSWORD_ERROR = 100

    var HTTP_CODE_TOKEN_SCHOOL_ERROR = 1003
    /**
     * TTS token 异常
     */
    var HTTP_CODE_TTS_ERROR = 130
    /**
     * 辨别名字贴纸的时候，没有在名单册中找到名字
     */
    var HTTP_CODE_REFER_NAME_STICKER = 131

    /**
     * 辨别名字贴纸的时候，没有检索到作业数据
     */
    var HTTP_CODE_NOT_FIND_HOMEWORK = 132

    /**
     * 手机号没有被绑定
     */
    var HTTP_CODE_PHONE_NOT_BIND = 999981

    /**
     * 本账号已经绑定其他手机号
     */
    var HTTP_CODE_ACCOUNT_BIND_OTHER_PHONE = 999982

    /**
     * 该手机号已经绑定其他账号
     */
    var HTTP_CODE_PHONE_BIND_OTHER_ACCOUNT = 999980

    /**
     * 微信没有被绑定
     */
    var HTTP_CODE_WX_NOT_BIND = 999998

    /**
     * 本账号被其他微信绑定
     */
    var HTTP_CODE_ACCOUNT_BIND_OTHER_WX = 999995

    /**
     * 该微信已绑定其他账号
     */
    var HTTP_CODE_WX_BIND_OTHER_ACCOUNT = 999996

    /**
     * 该微信在多个学校下的同一号码，不知道登录哪个账号
     */
    var HTTP_CODE_WX_BIND_MORE_SCHOOL_ACCOUNT = 999997

    private fun handlerUrl(url: String?): String {
        // Null or empty input gives an empty string.
        return if (TextUtils.isEmpty(url)) {
            ""
        } else {
            if (Uri.parse(url!!).isAbsolute) {
                url ?: ""
            } else {
                "${CacheUtil.getLoginUserInfo()?.hostUrl}/$url"
            }
        }
    }

    /**
     * 把相对的url，拼接成绝对的url
     */
    fun fullUrl(url: String?): String {
        return handlerUrl(url)
    }
}
