/*
 * Runs an update check and an account-close request through requestObj and hands the results to
 * the screen through LiveData posted from each result callback. checkUpdate tags the returned
 * UpdateInfo with whether the user started the check. closeAccount shows a toast for success or
 * failure and posts true to closeAccountResult only on success.
 */
package cn.com.dratavo.b_module_mine.viewmodel

import androidx.lifecycle.MutableLiveData
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.network.stateCallback.UpdateUiState
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.DownApkBean
import cn.com.dratavo.a_common.data.model.bean.UpdateInfo
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMCheckUpdate : BaseViewModel() {

    var checkUpdateData = MutableLiveData<HttpResponseObjT<UpdateInfo>>()
    var downloadApkData = MutableLiveData<UpdateUiState<DownApkBean>>()
    var closeAccountResult = MutableLiveData<Boolean>()
    fun checkUpdate(isManual: Boolean) {
        requestObj(
            block = { checkUpdateRequest() },
            resultState = {
                // an automatic check only reports a successful result
                if (it.isSuccess() || isManual) {
                    // Tags the payload so the observer can tell a user-started check from an
                    // automatic one. If result is null the tag is skipped, but the response is
                    // still posted.
                    it.result?.isManual = isManual
                    checkUpdateData.postValue(it)
                }
            }
        )
    }

    fun closeAccount(){
         requestObj(
            block = { HttpRequestManger.apiService.mockCloseAccount() },
            resultState = {
                if(it.isSuccess()){
                    ToastUtil.show("注销成功")
                    closeAccountResult.postValue(true)
                }else{
                    ToastUtil.show("注销失败")
                }
            },
             loading = true
        )
    }
}
