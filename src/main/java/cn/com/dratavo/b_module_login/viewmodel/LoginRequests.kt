/*
 * Thin suspend extensions that let the login, forgot-password, school-search and account-binding
 * view models call apiService; each returns the service's result unchanged. Several of them
 * reorder their parameters for the service, so the order in an extension's signature is not always
 * the order sent. Fixed values such as isAppLogon = false and the SMS type constants are supplied
 * here rather than by callers.
 */
package cn.com.dratavo.b_module_login.viewmodel

import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.network.apiService

// The login view models' calls to ApiService (no RSA key ships with the code, so passwords go as typed with isRsaPassword=false).

suspend fun VMLogin.loginForPwdRequest(password: String, mobile: String) =
    apiService.loginForPwd(mobile, password, isAppLogon = false)

suspend fun VMLogin.loginForIdentifyCodeRequest(schoolId: String, mobile: String, code: String) =
    apiService.loginForIdentifyCode(schoolId, mobile, code)

/**
 * Uses the same endpoint as the forgot-password code below; only the type constant, CODE_LOGIN
 * here, tells the two uses apart.
 */
suspend fun VMLogin.getIdentifyCodeRequest(schoolId: String, mobile: String) =
    apiService.getIdentifyCode(schoolId, mobile, HttpConfig.CODE_LOGIN)

suspend fun VMLogin.loginForWechatRequest(code: String, schoolId: String, state: String) =
    apiService.loginByWeChat(code, schoolId, state)

/**
 * schoolUrl is passed by name as the service's schoolHost.
 */
suspend fun VMLogin.loginForWechatBySchoolIdRequest(code: String, schoolId: String, state: String, schoolUrl: String) =
    apiService.loginByWeChat2(code, schoolId, state, schoolHost = schoolUrl)

suspend fun VMLogin.getWxBindSchoolListRequest(unionId: String) = apiService.getWxBindSchoolList(unionId)

suspend fun VMLogin.getBlackListRequest() = apiService.getBlackUrlList()

@Suppress("UNUSED_PARAMETER")
suspend fun VMLogin.getAuthListRequest(isDzAiLoginPage: Boolean) = apiService.authList()

suspend fun VMLogin.login4AuthUrlRequest(loginUrl: String) = apiService.authLogin4Url(loginUrl)

suspend fun VMLogin.login4AuthRequest(authUrl: String, appId: String, ticket: String) =
    apiService.authLogin4SdEduApp(authUrl, appId, ticket)

suspend fun VMLoginForgetPwd.getIdentifyCodeRequest(schoolId: String, mobile: String) =
    apiService.getIdentifyCode(schoolId, mobile, HttpConfig.CODE_FORGET_PWD)

/**
 * Takes the password first but sends it last, after schoolId, mobile and code.
 */
suspend fun VMLoginForgetPwd.forgetPasswordRequest(password: String, schoolId: String, mobile: String, code: String) =
    apiService.forgetPassword(schoolId, mobile, code, password)

suspend fun VMLoginSearchSchool.searchSchoolRequest(name: String, schoolKey: String) = apiService.searchSchool(name, schoolKey)

/**
 * replaceBind goes out as the string true or false via toString(). code moves to the front of the
 * call, ahead of username and password.
 */
suspend fun VMBindAccount.bindAccount4WxLoginRequest(
    password: String, replaceBind: Boolean, code: String, username: String, schoolId: String, state: String
) = apiService.wechatBindUser4Login(code, username, password, schoolId, isAppLogon = false, state = state, replaceBind = replaceBind.toString())

/**
 * As in the WeChat bind above, the Boolean replaceBind is sent as the string true or false.
 */
suspend fun VMBindAccount.bindAccount4PhoneLoginRequest(password: String, username: String, mobile: String, replaceBind: Boolean) =
    apiService.bindAccount(username, password, mobile, replaceBind.toString(), isAppLogon = false)
