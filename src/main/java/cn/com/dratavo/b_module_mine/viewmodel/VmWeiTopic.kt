/*
 * Runs three API calls and publishes their results to LiveData. One is a topic list query filtered
 * by lesson, period and fuzzy name. The other two bind a list of topic IDs to a weiId or clear
 * them. Binding and clearing both write to the same result LiveData, so an observer only sees the
 * latest outcome.
 */
package cn.com.dratavo.b_module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.data.model.bean.TopicBean
import cn.com.dratavo.a_common.data.model.bean.req.WeiTopicBindBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VmWeiTopic : BaseViewModel() {

    var weiTopicListLiveData = MutableLiveData<HttpResponseListT<TopicBean>>()
    /**
     * bingTopic and clearTopic both post here, so a clear result can replace a pending bind
     * result.
     */
    var weiTopicBindResultLiveData = MutableLiveData<HttpResponseObjT<String>>()

    fun wrongTopicList(lessonDefId: String, periodId: String, fuzzyName: String) {
        requestList({
            HttpRequestManger.apiService.getWeiTopic(lessonDefId, periodId, fuzzyName)
        }, weiTopicListLiveData)
    }

    fun bingTopic(weiId: String, topicIds: ArrayList<String>) {
        requestObj({
            HttpRequestManger.apiService.bindWeiTopic(WeiTopicBindBean(weiId, topicIds))
        }, weiTopicBindResultLiveData, true)
    }

    fun clearTopic(weiId: String) {
        requestObj({
            HttpRequestManger.apiService.clearWeiTopic(weiId)
        }, weiTopicBindResultLiveData, true)
    }
}
