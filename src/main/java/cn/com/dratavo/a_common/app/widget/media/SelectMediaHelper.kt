/*
 * Converts between picker LocalMedia entries and ImageItem records, and uploads ImageItems that
 * have no id yet. switchFile maps picker results to ImageItems, overlaying any ImageItem JSON
 * carried in customData; switchFile4HttpMedia turns stored ImageItems back into remote LocalMedia,
 * choosing a mime type by type code. uploadFile counts items with ids as done, starts an upload
 * for each other item, writes the returned id and URL into that item, and reports counts and a
 * final result through UploadCallback.
 */
package cn.com.dratavo.a_common.app.widget.media

import android.text.TextUtils
import cn.com.dratavo.a_common.app.config.HttpConfig
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.data.ebook.ImageItem
import cn.com.dratavo.a_common.data.model.bean.UploadFileProgress
import cn.com.dratavo.a_common.data.model.bean.UploadFileResult
import com.luck.picture.lib.entity.LocalMedia
import me.hgj.jetpackmvvm.ext.util.toIntOrZero

object SelectMediaHelper {
    // 将系统相册中的数据映射到自定义的ImageItem中
    fun switchFile(result: ArrayList<LocalMedia>): ArrayList<ImageItem> {
        val files = ArrayList<ImageItem>()
        for (item in result) {
            // Uses the compressed file when one exists, else the real path.
            val imagePath =
                if (item.isCompressed && !TextUtils.isEmpty(item.compressPath)) item.compressPath else item.realPath
            val imageItem = ImageItem(
                1,
                imagePath,
                item.fileName
            )
            // A positive duration marks a video; playTime is whole seconds, e.g. 65400 ms gives
            // 65.
            if (item.duration > 0) {
                // 视频
                imageItem.type = 3
                imageItem.duration = item.duration
                imageItem.playTime = (item.duration / 1000).toInt()
            }
            // When customData is set, it holds an ImageItem as JSON whose id, path, thumbnail,
            // name and timing fields overwrite the mapped values; type is not copied.
            if (!TextUtils.isEmpty(item.customData)) {
                val fileJson = item.customData
                val json = GsonUtils.jsonToBean(fileJson, ImageItem::class.java)
                if (json != null) {
                    imageItem.id = json.id
                    imageItem.path = json.path
                    imageItem.thumbFileId = json.thumbFileId
                    imageItem.thumbUrl = json.thumbUrl
                    imageItem.localPath = json.localPath
                    imageItem.name = json.name
                    imageItem.duration = json.duration
                    imageItem.playTime = json.playTime
                }
            }
            files.add(imageItem)
        }
        return files
    }

    fun switchFile4HttpMedia(httpResult: ArrayList<ImageItem>?): ArrayList<LocalMedia> {
        val files = ArrayList<LocalMedia>()
        if (httpResult != null) {
            for (item in httpResult) {
                // Each item becomes a remote LocalMedia built from the full URL of its path.
                val httpMedia = LocalMedia.generateHttpAsLocalMedia(HttpConfig.fullUrl(item.path))
                // Type 3 is video, 2 is audio, and any other code is treated as an image.
                if (item.type == 3) {
                    // 视频
                    httpMedia.mimeType = "video"
                    // playTime in seconds is scaled back to milliseconds, e.g. 65 gives 65000.
                    httpMedia.duration = item.playTime.toIntOrZero() * 1000L
                    httpMedia.videoThumbnailPath = item.thumbUrl
                    httpMedia.fileName = item.name
                } else if (item.type == 2) {
                    // 音频
                    httpMedia.mimeType = "audio"
                    httpMedia.duration = item.playTime.toIntOrZero() * 1000L
                } else {
                    // 图片
                    httpMedia.mimeType = "image/jpeg"
                }
                files.add(httpMedia)
            }
        }
        return files
    }


    fun uploadFile(
        answerImageList: ArrayList<ImageItem>?,
        uploadCallback: UploadCallback? = null
    ) {
        // Without a callback nothing is uploaded.
        if (uploadCallback == null) return
        // A null or empty list counts as an immediate success.
        if (answerImageList.isNullOrEmpty()) {
            uploadCallback.onUploadResult(true)
            return
        }

        val totalNum = answerImageList.size
        var successNum = 0
        uploadCallback.onUploading(successNum, totalNum)
        for (item in answerImageList) {
            // Items that already have an id count as done without uploading; if all three of three
            // have ids, 1/3, 2/3, 3/3 and then success are reported inside this loop.
            if (!TextUtils.isEmpty(item.id)) {
                // 不需要上传
               successNum ++
                uploadCallback.onUploading(successNum, totalNum)
                if (successNum >= totalNum) {
                    uploadCallback.onUploadResult(true)
                }
                continue
            }
            // Uploads start one after another without waiting; successNum is shared by the loop
            // and every callback, and success fires when it reaches totalNum.
            FileUploadHelper.uploadFileBySwitch(item, object : FileUploadHelper.UploadCallback {
                override fun onSuccess(uploadFileResult: UploadFileResult) {
                    // Writes the server id and URL into the caller's item, so a later call skips
                    // it.
                    item.id = uploadFileResult.id
                    item.path = uploadFileResult.fileUrl
                    successNum ++
                    uploadCallback.onUploading(successNum, totalNum)
                    if (successNum >= totalNum) {
                        uploadCallback.onUploadResult(true)
                    }
                }

                override fun onError(errorMsg: String) {
                    // Each failed item reports false separately; nothing here stops the other
                    // uploads.
                    uploadCallback.onUploadResult(false)
                }

                override fun onUploadProgress(progress: UploadFileProgress) {

                }
            })
        }
    }

    /**
     * onUploading gives items done so far against the list size; onUploadResult gives the outcome.
     */
    interface UploadCallback {

        fun onUploading(successNum: Int, totalNum: Int)

        fun onUploadResult(isSuccess: Boolean)
    }
}
