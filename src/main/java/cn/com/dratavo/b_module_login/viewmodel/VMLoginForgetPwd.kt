/*
 * Backs the forgot-password screen: getIdentifyCode requests a code into identifyCodeData, then
 * forgetPassword sends that code with the new password and publishes the string response into
 * updatePasswordData.
 */
package cn.com.dratavo.b_module_login.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMLoginForgetPwd : BaseViewModel() {

    var updatePasswordData = MutableLiveData<HttpResponseObjT<String>>()

    var identifyCodeData = MutableLiveData<HttpResponseObjT<String>>()

    fun forgetPassword(schoolKey: String, mobile: String, captcha: String, password: String) {
        // Password is passed first here, unlike this method's own parameter order.
        requestObj({ forgetPasswordRequest(password, schoolKey, mobile, captcha) }, updatePasswordData, true)
    }

    /**
     * 获取验证码
     */
    fun getIdentifyCode(schoolId: String, mobile: String) {
        requestObj({ getIdentifyCodeRequest(schoolId, mobile) }, identifyCodeData, true)
    }


}
