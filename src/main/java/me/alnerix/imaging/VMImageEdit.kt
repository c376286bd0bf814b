/*
 * Uploads a teacher's edited image for one student's homework page as a multipart request, and
 * exposes the server reply through teacherCommentPostResultLiveData. updateTeacherImage builds the
 * text fields and the single file part. It then passes the API call, together with that LiveData,
 * to requestList.
 */
package me.alnerix.imaging

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.data.model.bean.HomeworkClassDetailBean
import cn.com.dratavo.a_common.data.model.bean.ImageEditResultBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import com.blankj.utilcode.util.ImageUtils

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMImageEdit : BaseViewModel() {

    var teacherCommentPostResultLiveData = MutableLiveData<HttpResponseListT<ImageEditResultBean>>()


    fun updateTeacherImage(student: HomeworkClassDetailBean.StudentBean, page: String, bitmap: Bitmap){
        requestList(
            { HttpRequestManger.getApiService().updateTeacherComment(keyToRequestBodyMap(student, page), filesToMultipartBodyParts(student, page, bitmap)) },
            teacherCommentPostResultLiveData, true
        )

    }

    /**
     * Each text field is sent as its own multipart part keyed by name: the homework id, the
     * student's user id and the page value as given.
     */
    private fun keyToRequestBodyMap(student: HomeworkClassDetailBean.StudentBean, page: String) = HashMap<String, RequestBody>().apply {
        this["homeworkId"] = RequestBody.create(MediaType.parse("multipart/form-data"), student.homeworkId)
        this["studentId"] = RequestBody.create(MediaType.parse("multipart/form-data"), student.userId)
        this["pageSeqNums"] = RequestBody.create(MediaType.parse("multipart/form-data"), page)
    }

    private fun filesToMultipartBodyParts(student: HomeworkClassDetailBean.StudentBean, page: String, bitmap: Bitmap): MutableList<MultipartBody.Part> {
        val list = mutableListOf<MultipartBody.Part>().apply {

            // The single part sits under the form name files. For user id 42 and page 3, the file
            // name becomes comment_42_3.png.
            add(
                MultipartBody.Part.createFormData(
                    "files",
                    "comment_${student.userId}_$page.png",
                    RequestBody.create(MediaType.parse("multipart/form-data"), ImageUtils.bitmap2Bytes(bitmap))
                )
            )

        }
        return list
    }

}
