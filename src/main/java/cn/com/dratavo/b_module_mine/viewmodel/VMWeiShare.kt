/*
 * Fetches a class list and sends a share request, each by passing an API call and a LiveData to
 * the shared request helpers, so callers read results from the LiveData fields instead of from
 * return values.
 */
package cn.com.dratavo.b_module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.data.model.bean.base.ClassBean
import cn.com.dratavo.a_common.data.model.bean.req.WeiShareReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMWeiShare : BaseViewModel() {
    /**
     * Receives the list response that getWeiShareClassList requests.
     */
    var weiShareClassListLiveData = MutableLiveData<HttpResponseListT<ClassBean>>()
    /**
     * Receives the single string response that shareWeiToClass requests.
     */
    var weiShareResultLiveData = MutableLiveData<HttpResponseObjT<String>>()


    fun getWeiShareClassList() {
        requestList({
            HttpRequestManger.apiService.getClassList4Weike()
        }, weiShareClassListLiveData, true)
    }

    fun shareWeiToClass(weiKeId: String, classIds: ArrayList<String>, groupIds: ArrayList<String>) {
        // The id and both id lists are packed into one request body before the call.
        val bean = WeiShareReqBean(weiKeId, classIds, groupIds)
        requestObj({
            HttpRequestManger.apiService.weiShare(bean)
        }, weiShareResultLiveData, true)
    }
}
