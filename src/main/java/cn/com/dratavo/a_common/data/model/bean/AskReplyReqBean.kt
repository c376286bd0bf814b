/*
 * Request body for replying to an online question; Gson writes the image list under the JSON key
 * fileSubmit.
 */
package cn.com.dratavo.a_common.data.model.bean

import cn.com.dratavo.a_common.data.ebook.ImageItem

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * microlectureIdList starts empty, whereas the image list starts null.
 */
class AskReplyReqBean(
    var onlineQuestionId: String = "",
    var content: String = "",
    @SerializedName("fileSubmit")
    var answerImageList: ArrayList<ImageItem>? = null,
    var microlectureIdList: ArrayList<String> = ArrayList()

) : Serializable
