/*
 * Backs the account-settings flow: password change, phone change with a verification code, WeChat
 * binding and unbinding, and reloading the profile. Each method wraps one apiService call in
 * requestObj and sends the response to its own LiveData. The exception is updatePersonalCenter,
 * which posts only the profile bean and only on success. getIdentifyCode asks for a code for a
 * given mobile number, and updateMobile later sends that mobile with a captcha.
 */
package cn.com.dratavo.b_module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.data.model.bean.PersonalCenter
import cn.com.dratavo.a_common.data.model.bean.base.UserInfo
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMModifyPswAndPhone:BaseViewModel() {
    //修改手机号结果
    var updateMobileData: MutableLiveData<HttpResponseObjT<String>> = MutableLiveData()
    //获取验证码
    var identifyCodeData: MutableLiveData<HttpResponseObjT<String>> = MutableLiveData()
    //修改密码
    var updatePasswordData: MutableLiveData<HttpResponseObjT<String>> = MutableLiveData()
    //绑定微信结果
    var bindWeChatData: MutableLiveData<HttpResponseObjT<UserInfo>> = MutableLiveData()

    /**
     * Posted only when the response succeeds with a non-null result, so on failure observers keep
     * whatever value it held before.
     */
    var personalCenterInfoLiveData: MutableLiveData<PersonalCenter> = MutableLiveData()
    var unbindWeChatData: MutableLiveData<HttpResponseObjT<String>> = MutableLiveData()

    fun updatePassword(
        oldPsw: String,
        newPsw: String,
        newPswConfirm: String
    ) {
        // This method does not compare newPsw with newPswConfirm, and all three strings go into
        // the request unchanged.
        requestObj(
            this,
            { HttpRequestManger.apiService.updatePassword2(oldPsw, newPsw, newPswConfirm) },
            updatePasswordData
        )
    }
     fun getIdentifyCode(mobile:String){
         requestObj(
             this,
             { HttpRequestManger.apiService.getIdentifyCode(CacheUtil.schoolId, mobile, HttpConfig.CODE_MODIFY_PHONE) },
             identifyCodeData,
             true
         )

     }
    fun updateMobile(mobile: String, captcha: String) {
        requestObj(this, { HttpRequestManger.apiService.updateMobile(mobile,captcha) }, updateMobileData,)
    }

    /**
     * 微信绑定手机
     * @param wechatAuthCode 微信的code
     * @param state 验证状态
     * @param replaceBind 是否替换
     *
     */
    fun bindWeChat(wechatAuthCode: String, state: String, replaceBind: Boolean = false) {
        requestObj(
            this,
            { HttpRequestManger.apiService.wechatBindUser(wechatAuthCode, state = state, replaceBind = replaceBind.toString()) },
            bindWeChatData,
            true
        )
    }

    //获取个人中心信息
    fun updatePersonalCenter() {
        requestObj(this, { HttpRequestManger.apiService.getLogonInfoForPersonalCenter() }, {
            if (it.isSuccess && it.result != null) {
                personalCenterInfoLiveData.postValue(it.result)
            }
        },)
    }

    /**
     * 微信解绑
     */
    fun unbindWeChat(){
        requestObj(this,{ HttpRequestManger.apiService.wechatUnbindUser() },unbindWeChatData,true)
    }

}
