/*
 * Backs the Q&A screens: listing, searching, fetching detail, posting, replying and deleting each
 * run one apiService call through requestPageList or requestObj and write into a LiveData kept per
 * action. askList and searchAskList share askListLiveData, so an observer receives pages from both
 * through the same stream. Only searchAskList keeps its Job and cancels the previous search before
 * starting a new one, while askList requests are neither tracked nor cancelled. The four write
 * actions pass true as the third argument to requestObj, while getAskDetail leaves it at its
 * default.
 */
package cn.com.dratavo.b_module_wrongquestion.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.requestPageList
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponsePageListT
import cn.com.dratavo.a_common.data.model.bean.AskItemBean
import cn.com.dratavo.a_common.data.model.bean.AskReplyReqBean
import cn.com.dratavo.a_common.data.model.bean.AskReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import kotlinx.coroutines.Job

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VmAsk : BaseViewModel() {

    /**
     * Handle of the most recent searchAskList request, which stays null until the first search.
     */
    var job: Job? = null
    /**
     * 问答列表数据
     */
    var askListLiveData: MutableLiveData<HttpResponsePageListT<AskItemBean>> =
        MutableLiveData<HttpResponsePageListT<AskItemBean>>()

    /**
     * justNoReply becomes "1" when true and an empty string when false, so askList(2, "", true)
     * sends keyword "", "1" and pageIndex 2. pageIndex is passed by name.
     */
    fun askList(pageIndex: Int, keyword: String = "", justNoReply: Boolean = false) {
        requestPageList({
            HttpRequestManger.apiService.getAskList(
                keyword,
                justNoReply.run { if (this) "1" else "" },
                pageIndex = pageIndex
            )
        }, askListLiveData)
    }

    fun searchAskList(pageIndex: Int, keyword: String = "") {
        // Cancels the previous search. When no search has run yet, job is null and the call does
        // nothing.
        job?.cancel()
        job = requestPageList({
            // The reply filter is left out, so getAskList's own default for that parameter
            // applies.
            HttpRequestManger.apiService.getAskList(
                keyword,
                pageIndex = pageIndex
            )
        }, askListLiveData)
    }


    /**
     * 问答详情数据
     */
    var askDetailLiveData: MutableLiveData<HttpResponseObjT<AskItemBean>> =
        MutableLiveData<HttpResponseObjT<AskItemBean>>()

    fun getAskDetail(askId: String) {
        requestObj({ HttpRequestManger.apiService.getAskDetail(askId) }, askDetailLiveData)
    }

    /**
     * 发布问答
     */
    var sendAskResultLiveData: MutableLiveData<HttpResponseObjT<String>> =
        MutableLiveData<HttpResponseObjT<String>>()

    /**
     * Passing true selects a non-default behaviour of requestObj, shared by every write action in
     * this class.
     */
    fun sendAsk(reqBean: AskReqBean) {
        requestObj({ HttpRequestManger.apiService.sendAsk(reqBean) }, sendAskResultLiveData, true)
    }

    /**
     * 回复问答
     */
    var sendAskReplyResultLiveData: MutableLiveData<HttpResponseObjT<String>> =
        MutableLiveData<HttpResponseObjT<String>>()

    fun sendAskReply(reqBean: AskReplyReqBean) {
        requestObj({ HttpRequestManger.apiService.sendAskReply(reqBean) }, sendAskReplyResultLiveData, true)
    }

    /**
     * 删除问答
     */
    var delAskResultLiveData: MutableLiveData<HttpResponseObjT<String>> =
        MutableLiveData<HttpResponseObjT<String>>()

    /**
     * The id is passed unchanged, and the result goes to delAskResultLiveData.
     */
    fun delAsk(onlineQuestionId: String) {
        requestObj({ HttpRequestManger.apiService.delAsk(onlineQuestionId) }, delAskResultLiveData, true)
    }

    /**
     * 删除回复
     */
    var delAskReplyResultLiveData: MutableLiveData<HttpResponseObjT<String>> =
        MutableLiveData<HttpResponseObjT<String>>()

    /**
     * Takes an onlineQuestionId just like delAsk, but calls delAskReply and reports into
     * delAskReplyResultLiveData.
     */
    fun delAskReply(onlineQuestionId: String) {
        requestObj({ HttpRequestManger.apiService.delAskReply(onlineQuestionId) }, delAskReplyResultLiveData, true)
    }
}
