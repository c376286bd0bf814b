/*
 * Uploads an avatar image in two chained requests. The file is sent as a multipart part named
 * "file". Only if that upload succeeds with a non-empty fileUrl is the URL passed to updateAvatar.
 * When that second call succeeds with a non-empty result, uploadPhotoData receives the URL. A
 * failure at either stage shows the upload-failed toast and leaves the LiveData unchanged.
 */
package cn.com.dratavo.b_module_mine.viewmodel

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.b_module_mine.R

import java.io.File

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VMUploadPhoto : BaseViewModel() {

    var uploadPhotoData = MutableLiveData<String>()

    fun uploadPhoto(file: File) {
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part = MultipartBody.Part.createFormData("file", file.name, body)
        requestObj(
            { HttpRequestManger.getApiService().uploadOneFile(part) }, {
                if (it.isSuccess && it.result?.fileUrl.isNullOrEmpty().not()) {
                    // The check above has already found result and fileUrl non-null.
                    savePhoto(it.result!!.fileUrl)
                } else {
                    ToastUtil.showShort(R.string.tip_upload_fail)
                }
            }
        )
    }

    private fun savePhoto(fileUrl:String){
        requestObj(
            { HttpRequestManger.getApiService().updateAvatar(fileUrl) },{
                if (it.isSuccess && it.result.isNullOrEmpty().not()) {
                    // Posts the uploaded URL, not the response's result string.
                    uploadPhotoData.postValue(fileUrl)
                } else {
                    ToastUtil.showShort(R.string.tip_upload_fail)
                }
            }
        )
    }
}
