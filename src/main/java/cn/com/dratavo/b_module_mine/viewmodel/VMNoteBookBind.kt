/*
 * Wraps two server calls, fetching the bind list for a class and notebook and binding a homework
 * notebook, each passing its API call to requestObj so the outcome lands in the matching LiveData.
 */
package cn.com.dratavo.b_module_mine.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.data.model.bean.NoteBookBindInfo
import cn.com.dratavo.a_common.data.model.bean.NoteBookListInfo
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toStringNotNull

class VMNoteBookBind : BaseViewModel() {
    /**
     * Receives what requestObj reports for selectListByClass; bindHomeworkLiveData has the same
     * role for bindHomeworkNote.
     */
    var bindListLiveData = MutableLiveData<HttpResponseObjT<NoteBookListInfo>>()
    var bindHomeworkLiveData = MutableLiveData<HttpResponseObjT<String>>()

    fun selectListByClass(
        classId: String,
        noteBookId: String
    ) {
        requestObj({
            HttpRequestManger.apiService.selectBindList(
                classId = classId, noteBookId = noteBookId
            )
        }, bindListLiveData)
    }

    /**
     * userId, noteBookId and userPrintBookBindId come from bindInfo, while bookCode is supplied
     * separately; the bind id is turned into a string for the request.
     */
    fun bindHomeworkNote(
        bindInfo: NoteBookBindInfo,
        bookCode: String
    ) {
        requestObj({
            HttpRequestManger.apiService.bindHomeworkNote(
                userId = bindInfo.userId, bookCode = bookCode, noteBookId = bindInfo.noteBookId, userPrintBookBindId = bindInfo.userPrintBookBindId.toStringNotNull()
            )
        }, bindHomeworkLiveData, true)
    }
}
