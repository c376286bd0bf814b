/*
 * Builds H5 page addresses by joining a host, a fixed hash-route prefix and one of the path
 * constants. The host comes from the cached login user's hostUrl when that is non-empty, and from
 * ApiService.SERVER_URL_CLOUD otherwise.
 */
package cn.com.dratavo.a_common.app.config

import cn.com.dratavo.a_common.app.network.ApiService
import cn.com.dratavo.a_common.app.util.CacheUtil

object WebViewConfig {

    /** 接口url部分参数 */
    const val URL_AI_REPORT = "/report/ai"
    const val URL_AI_REPORT_CHART = "/chartForEssay"
    const val URL_REPORT_STUDENT = "/report/student"
    const val URL_REPORT_CLASS = "/report/classroom"
    const val URL_ASK_QUESTION = "/selfStudy/qa"
    const val URL_REPORT_HOMEWORK = "/report/homework"
    const val URL_REPORT_WRONG = "/report/mistakes"
    const val URL_STUDY_WRONG_DETAILS_V2 = "/student/selfStudy/errorSet"
    const val URL_WRONG_QUESTION_DETAILS = "/wqDetails"
    const val URL_SINGLE_QUESTION_DETAILS = "/sqDetails" // 针对单个题目的分析统计
    const val URL_STUDY_WRONG_TRAIN = "/student/selfStudy/variantTraining"
    const val URL_RICH_TEXT = "/richText"

    /** icp备案信息路径 */
    const val URL_ICP = "https://beian.miit.gov.cn/#/home"

    /** 用户协议 */
    const val URL_USER_AGREEMENT = "https://static-h5.example/h5/teacher/userAgreement.html"

    /** 隐私协议 */
    const val URL_PRIVACY_POLICY = "https://static-h5.example/h5/teacher/privacyPolicy.html"

    /**
     * 获取h5页面真实路径
     */
    fun getH5Url(path: String): String {
        // With host H and path URL_REPORT_CLASS the result is H//h5homework/#/report/classroom;
        // everything after # is the URL fragment.
        return "${getH5HostUrl()}//h5homework/#$path"
    }

    /**
     * 获得h5域名地址
     */
    private fun getH5HostUrl(cloudUrl: Boolean = false): String {
        // getH5Url never passes this flag, so it always takes the default false and goes through
        // the login check.
        if (cloudUrl) {
            return ApiService.SERVER_URL_CLOUD
        }
        return if (CacheUtil.loginUserInfo == null || CacheUtil.loginUserInfo?.hostUrl.isNullOrEmpty()) {
            ApiService.SERVER_URL_CLOUD
        } else {
            // This line is reached only after the null-or-empty check, so toString() returns the
            // stored host itself.
            CacheUtil.loginUserInfo?.hostUrl.toString()
        }
    }

}
