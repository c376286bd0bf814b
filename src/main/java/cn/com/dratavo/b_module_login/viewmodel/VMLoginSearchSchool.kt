/*
 * Searches schools by name and key for the login screen and posts the list response to
 * searchSchoolData.
 */
package cn.com.dratavo.b_module_login.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.util.NetUtils
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.SchoolListBean
import cn.com.dratavo.b_module_login.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMLoginSearchSchool : BaseViewModel() {

    var searchSchoolData = MutableLiveData<HttpResponseListT<SchoolListBean>>()

    fun searchSchool(searchSchoolName: String,schoolKey:String) {
        // When offline, it only shows a toast and returns, so no request runs and searchSchoolData
        // is not updated for that search.
        if (!NetUtils.isNetworkAvailable()) {
            ToastUtil.showShort(R.string.network_error)
            return
        }
        requestList({searchSchoolRequest(searchSchoolName,schoolKey)},{searchSchoolData.postValue(it)})
    }
}
