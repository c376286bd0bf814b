/*
 * Backs a message screen with three calls: a paged message list, a list of MessageSelectClassNode
 * entries to choose from, and sending a message to chosen user ids. Each call passes its request
 * and the LiveData that should receive the response to requestPageList, requestList or requestObj,
 * so observers of the three fields get the results. Only sending passes loading = true.
 */
package cn.com.dratavo.b_module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.requestPageList
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponsePageListT
import cn.com.dratavo.a_common.data.model.bean.MessageInfo
import cn.com.dratavo.a_common.data.model.bean.MessageSelectClassNode
import cn.com.dratavo.a_common.data.model.bean.req.MessageSaveReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMMessage : BaseViewModel() {
    var messageListLiveData = MutableLiveData<HttpResponsePageListT<MessageInfo>>()
    var selectClassListData = MutableLiveData<HttpResponseListT<MessageSelectClassNode>>()
    var sendMessageResultListData = MutableLiveData<HttpResponseObjT<String>>()

    //加载数据
    fun reqMessageList(pageIndex: Int) {
        // pageIndex goes straight into the request. Each posted page replaces the previous value
        // in messageListLiveData, so keeping earlier pages is up to the observer.
        requestPageList(
            block = { reqMessageListRequest(pageIndex) },
            resultState = messageListLiveData
        )
    }

    fun reqMessageSelectList() {
        requestList(
            block = { HttpRequestManger.apiService.getMessageSelectList() },
            resultState = selectClassListData
        )
    }

    fun sendMessage(message: String, title: String, userIdList: ArrayList<String>) {
        // Packs the arguments into the request body in constructor order: message, title,
        // userIdList.
        val bean = MessageSaveReqBean(message, title, userIdList)
        requestObj(
            block = { HttpRequestManger.apiService.sendMessage(bean) },
            resultState = sendMessageResultListData,
            loading = true
        )
    }
}
