/*
 * Drives the login screen: every login method sends a request and publishes the UserInfo response
 * to loginData, while codes, school lists, blacklist URLs and auth entries each have their own
 * LiveData. Some calls give the LiveData straight to the request helper, and others pass a
 * callback that calls postValue. For the cloud platform, localSchool4ShangXi holds one mutable
 * school. initSchool4ShangXi seeds the history-school cache and the screen from it, and
 * searchSchool4ShangXi may replace that cached school with a search result; both announce the
 * school through the "login_refresh_school" LiveBus event.
 */
package cn.com.dratavo.b_module_login.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.data.model.bean.AuthBean
import cn.com.dratavo.a_common.data.model.bean.SchoolListBean
import cn.com.dratavo.a_common.data.model.bean.base.UserInfo
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

open class VMLogin : BaseViewModel() {

    var loginData = MutableLiveData<HttpResponseObjT<UserInfo>>()

    var identifyCodeData = MutableLiveData<HttpResponseObjT<String>>()

    var wxBindSchoolListLiveData = MutableLiveData<HttpResponseListT<SchoolListBean>>()

    var blackUrlListLiveData = MutableLiveData<HttpResponseListT<String>>()

    var authListLiveData = MutableLiveData<HttpResponseListT<AuthBean>>()

    //教育云平台，本地初始固定学校
    private var localSchool4ShangXi = SchoolListBean("430181002512280001", "示例智考学校", serverUrl = "https://smartedu.edu-portal.example")

    fun loginForPwd(mobile: String, password: String) {
        requestObj({ loginForPwdRequest(password, mobile) }, loginData, true)
    }

    fun loginForIdentifyCode(schoolId: String, mobile: String, code: String) {
        requestObj({ loginForIdentifyCodeRequest(schoolId, mobile, code) }, loginData, true)
    }

    /**
     * 获取验证码
     */
    fun getIdentifyCode(schoolId: String, mobile: String) {
        requestObj({ getIdentifyCodeRequest(schoolId, mobile) }, identifyCodeData, true)
    }

    /**
     *  微信自动登入
     */
    fun loginForWechat(schoolId: String, wechatAuthCode: String, state: String) {
        requestObj({ loginForWechatRequest(wechatAuthCode, schoolId, state) }, { loginData.postValue(it) }, isRequestShowLoading = true)
    }

    /**
     * 根据unionId获取学校列表
     */
    fun getWxBindSchoolList(unionId: String) {
        requestList({ getWxBindSchoolListRequest(unionId) },wxBindSchoolListLiveData)
    }

    /**
     * 微信登入，根据学校id
     */
    fun loginForWechatBySchoolId(schoolId: String, schoolUrl: String, wechatAuthCode: String, state: String) {
        requestObj({ loginForWechatBySchoolIdRequest(wechatAuthCode, schoolId, state, schoolUrl) }, { loginData.postValue(it) }, isRequestShowLoading = true)
    }

    /**
     *  获取黑名单地址
     */
    fun getBlackList() {
        requestList({ getBlackListRequest() },blackUrlListLiveData)
    }

    /**
     *  获取可认证学校列表
     */
    fun getAuthList(isDzAiLoginPage: Boolean) {
        requestList({getAuthListRequest(isDzAiLoginPage)}, {authListLiveData.postValue(it)})
    }

    /**
     *  学校认证登入
     */
    fun login4AuthUrl(loginUrl: String) {
        requestObj({login4AuthUrlRequest(loginUrl)}, {loginData.postValue(it)}, isRequestShowLoading = true)
    }

    /**
     *  云平台学校认证登入
     */
    fun login4Auth(host: String, appId: String, ticket: String) {
        // This is plain string concatenation, so host must not end with a slash, or the path will
        // start with a double slash.
        val authUrl  = host + "/serv-manager/thirdParty/oauth2/getUserInfoForSdEduApp"
        requestObj({login4AuthRequest(authUrl, appId, ticket)},{loginData.postValue(it)},isRequestShowLoading = true)
    }

    /************************** 云平台登入 ********************************/

    /**
     * 初始化本地学校
     */
    fun initSchool4ShangXi() {
        // This reassigns the field, so in debug builds searchSchool4ShangXi searches and compares
        // against the development school for the rest of this ViewModel's life.
        if (ENV.DEBUG) {//调试版本切换开发环境
            localSchool4ShangXi =
                SchoolListBean("440112002311150001", "示例开发学校", serverUrl = "https://devr.edu-portal.example")
        }
        //从本地缓存中拿到上次登入的学校，if 到云平台模式，就把学校显示成云平台学校
        val historySchool = CacheUtil.getHistorySchool()
        // A cached loginTab of 1 is copied onto the local school before saving, so a user last on
        // the cloud-platform tab stays there; any other cached value leaves the local school's own
        // loginTab.
        if (historySchool != null && historySchool.loginTab == 1) {
            localSchool4ShangXi.loginTab = 1
        }
        //保存学校到缓存中
        CacheUtil.saveHistorySchool(localSchool4ShangXi)
        //当前登入界面显示学校改成本地初始学校
        LiveBus.get().postEvent("login_refresh_school", localSchool4ShangXi)
    }

    //在启动云平台登入之前，看看本地学校是否配置了地址（正常搜索的学校地址）信息
    fun searchSchool4ShangXi() {
        // Searches by the local school's name with an empty second argument, and handles the
        // result in the callback instead of a LiveData.
        requestList({HttpRequestManger.apiService.searchSchool(localSchool4ShangXi.schoolName,"")},{
            if (it.isSuccess()&&it.result.isNotEmpty()){
                val first = it.result.first()
                // Only a first hit whose schoolId or serverUrl differs from the local school
                // replaces the cache; a matching hit, a failed response or an empty list leaves
                // the cached school unchanged.
                if (first.schoolId != localSchool4ShangXi.schoolId || first.serverUrl != localSchool4ShangXi.serverUrl){
                    // Carries a cached loginTab of 1 onto the search result before saving, the
                    // same as initSchool4ShangXi does for the local school.
                    if (CacheUtil.getHistorySchool()?.loginTab == 1) first.loginTab = 1
                    //保存学校到缓存中
                    CacheUtil.saveHistorySchool(first)
                    //当前登入界面显示学校改成搜索到的学校
                    LiveBus.get().postEvent("login_refresh_school", first)
                }
            }
        })
    }
}
