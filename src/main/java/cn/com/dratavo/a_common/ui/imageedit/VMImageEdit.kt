/*
 * Uploads a teacher's marked-up page image. updateTeacherImage builds three text form fields and
 * one image file part, then hands the API call to requestList, and the result lands in
 * teacherCommentPostResultLiveData for observers.
 */
package cn.com.dratavo.a_common.ui.imageedit

import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.network.requestList
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseListT
import cn.com.dratavo.a_common.data.model.bean.ImageEditResultBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger

import com.blankj.utilcode.util.ImageUtils

import java.util.ArrayList
import java.util.HashMap

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class VMImageEdit : BaseViewModel() {

    //提交试卷图片结果
    var teacherCommentPostResultLiveData = MutableLiveData<HttpResponseListT<ImageEditResultBean>>()

    fun updateTeacherImage(studentId: String, homeworkId: String, page: String, bitmap: Bitmap?) {
        // A null bitmap ends the call with no request and no LiveData update, so observers hear
        // nothing.
        if (bitmap == null) return
        requestList(
            request = {
                HttpRequestManger.apiService.updateTeacherComment(
                    keyToRequestBodyMap(
                        studentId,
                        homeworkId,
                        page
                    ),
                    filesToMultipartBodyParts(studentId, page, bitmap)
                )
            },
            liveData = teacherCommentPostResultLiveData,
            true
        )
    }

    /**
     * Each id travels as a plain text part; the page value goes out under the key pageSeqNums, not
     * page.
     */
    private fun keyToRequestBodyMap(
        studentId: String,
        homeworkId: String,
        page: String
    ): HashMap<String, RequestBody> {
        val requestBodyMap = HashMap<String, RequestBody>()
        val homeworkIdBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), homeworkId)
        requestBodyMap["homeworkId"] = homeworkIdBody

        val studentIdBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), studentId)
        requestBodyMap["studentId"] = studentIdBody

        val pageBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), page)
        requestBodyMap["pageSeqNums"] = pageBody
        return requestBodyMap
    }

    /**
     * Builds a one-element list holding the bitmap's bytes as form field files; the file name
     * comes from the ids, e.g. studentId s1 and page 3 give comment_s1_3.png.
     */
    private fun filesToMultipartBodyParts(
        studentId: String,
        page: String,
        bitmap: Bitmap
    ): List<MultipartBody.Part> {
        val parts = ArrayList<MultipartBody.Part>()

        val requestBodyA = RequestBody.create(
            MediaType.parse("multipart/form-data"),
            ImageUtils.bitmap2Bytes(bitmap)
        )
        val part = MultipartBody.Part.createFormData("files", "comment_${studentId}_${page}.png", requestBodyA)
        parts.add(part)
        return parts
    }
}
