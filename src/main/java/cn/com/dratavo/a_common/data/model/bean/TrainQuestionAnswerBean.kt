/*
 * Holds the answer submitted for one question; Gson maps answerString to submitAnswer and
 * answerImageList to submitContents, and either one may be null.
 */
package cn.com.dratavo.a_common.data.model.bean

import cn.com.dratavo.a_common.data.ebook.ImageItem
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TrainQuestionAnswerBean(
        var questionId: String = "",
        //文字或语音
        @SerializedName(value = "submitAnswer")
        var answerString: String? = null,
        //图片
        @SerializedName(value = "submitContents")
        var answerImageList: ArrayList<ImageItem>? = null,
)
