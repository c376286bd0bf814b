/*
 * Loads the feedback tag list and the help list through requestList, each into its own LiveData
 * that the screen observes. The two loads are independent and can run in any order.
 */
package cn.com.dratavo.b_module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.data.model.bean.FeedbackTagBean
import cn.com.dratavo.a_common.data.model.bean.HelpInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMHelp : BaseViewModel() {

    var helpListData = MutableLiveData<HttpResponseListT<HelpInfo>>()
    var tagListLiveData = MutableLiveData<HttpResponseListT<FeedbackTagBean>>()

    fun getTagList() {
        requestList(
            block = { getTagListRequest() },
            resultState = tagListLiveData
        )
    }

    //加载数据
    fun reqHelpList() {
        requestList(
            block = { reqHelpListRequest() },
            resultState = helpListData
        )
    }



    fun addFailLog(){
        // The request runs in a fresh MainScope that nothing keeps a handle to, so nothing here
        // waits for it, and its result is dropped.
        MainScope().launch {
            addFailLogRequest()
        }
    }
}
