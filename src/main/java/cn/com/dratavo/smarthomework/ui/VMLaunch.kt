/*
 * Performs auto-login for the launch screen. autoLogin does nothing unless CacheUtil.isLogin(). A
 * success stores the returned user info, and a failed response logs out. Either way, the response
 * is posted to loginData.
 */
package cn.com.dratavo.smarthomework.ui

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.data.model.bean.base.UserInfo
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMLaunch : BaseViewModel() {
    /**
     * 自动登录
     */
    var loginData = MutableLiveData<HttpResponseObjT<UserInfo>>()


    fun autoLogin() {
        // Without a cached login, no request is made and nothing is posted, so an observer waits
        // forever.
        if (CacheUtil.isLogin()){
            requestObj({
                HttpRequestManger.apiService4AutoLogo.autoLogin()
            }, {
                // runCatching covers the cache writes and posts. If they throw, onFailure logs out
                // and posts a response built from HTTP_EX_EXCEPTION.
                runCatching {
                    if (it.isSuccess()) {
                        CacheUtil.setLoginUserInfo(it.result)
                        loginData.postValue(it)
                    }else {
                        CacheUtil.logout()
                        loginData.postValue(it)
                    }

                }.onFailure {
                    CacheUtil.logout()
                    loginData.postValue(HttpResponseObjT(HttpConfig.HTTP_EX_EXCEPTION,""))
                }

            })
        }
    }
}
