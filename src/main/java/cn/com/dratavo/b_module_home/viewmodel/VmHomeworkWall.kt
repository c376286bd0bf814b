/*
 * Defines a view model that asks the API service for a homework wall by homework id, object id and
 * object type, and publishes the response through homeWorkWallData.
 */
package cn.com.dratavo.b_module_home.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.data.model.bean.HomeWorkWallBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VmHomeworkWall:BaseViewModel() {

    var homeWorkWallData:MutableLiveData<HttpResponseObjT<HomeWorkWallBean>> = MutableLiveData()
    /**
     *获取作业墙列表
     */
    fun homeworkWallList(homeworkId:String,objId:String,objType:String){

        // The API call goes to requestObj with homeWorkWallData as its target, so screens
        // observing that LiveData receive the response.
        requestObj<HomeWorkWallBean>({
            HttpRequestManger.getApiService().homeworkWallList(homeworkId,
                objId,
                objType
                ) }
        ,homeWorkWallData)

    }

}
