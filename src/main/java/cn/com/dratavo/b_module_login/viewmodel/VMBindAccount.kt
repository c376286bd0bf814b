/*
 * Binds an account during login through WeChat or phone. Both calls send the entered credentials
 * via requestObj and publish the UserInfo response into the shared loginData.
 */
package cn.com.dratavo.b_module_login.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.data.model.bean.base.UserInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

open class VMBindAccount : BaseViewModel(){

    var loginData = MutableLiveData<HttpResponseObjT<UserInfo>>()

    fun bindAccount4WxLogin(username:String,password:String,schoolId:String,wechatAuthCode:String,state:String,replaceBind:Boolean){
        // The arguments go in a different order from this method's own parameters, so match them
        // to the request's parameter list when editing.
        requestObj({  bindAccount4WxLoginRequest(password,replaceBind, wechatAuthCode,username, schoolId,state)}, loginData, true)
    }
    fun bindAccount4PhoneLogin(username:String,password:String,mobile:String,replaceBind:Boolean){
        requestObj({ bindAccount4PhoneLoginRequest(password,username,mobile,replaceBind) }, loginData, true)
    }

}
