/*
 * Uploads a local media file to the server, either as one multipart request or in fixed-size
 * slices that the server merges afterwards. uploadFileBySwitch first recompresses type 1 or 4
 * items into a thumb file. It then sends type 3 items down the sliced path and all others as a
 * whole file. The sliced path asks for a slice id, posts one block per request with
 * uploadFileSlice recursing until the offset reaches the file length, then calls uploadFileMerge.
 * The object-level offset, total and callback fields carry that state between steps, and every
 * request runs on Dispatchers.IO inside a MainScope coroutine so callbacks fire on the main
 * thread.
 */
package cn.com.dratavo.a_common.app.widget.media

import android.text.TextUtils
import cn.com.dratavo.a_common.app.application.BaseApplication
import cn.com.dratavo.a_common.app.config.FilePathUtils
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.data.ebook.ImageItem
import cn.com.dratavo.a_common.data.model.bean.UploadFileBean
import cn.com.dratavo.a_common.data.model.bean.UploadFileProgress
import cn.com.dratavo.a_common.data.model.bean.UploadFileResult
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.a_common.ebook.util.FileUtils
import cn.com.dratavo.a_common.ebook.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.util.toStringOrZero
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

object FileUploadHelper {

    /**
     * Also sent as chunkFileSize and used to turn the byte offset into the 1-based chunk number,
     * so it must not change while a sliced upload is running.
     */
    var UPLOAD_PART_SIZE = 5 * 1024 * 1024 // 设置片的大小

    /**
     * Byte offset of the next block to read; it grows only by the length of each block the server
     * accepts.
     */
    var successChunkFileSize = 0L//分片上传成功已经上传的size
    var totalFileSize = 0L//文件的总大小
    /**
     * Receives progress, success and error for the sliced path; replaced on each call to
     * uploadFileGetSliceId.
     */
    var sliceUploadCallback: UploadCallback?= null

    /**
     * Reported whenever the server gives no message or the request throws.
     */
    var defaultError = "上传失败"

    /**
     * 图片，语音或者视频上传切换入口
     * */
    fun uploadFileBySwitch(
        imageItem: ImageItem, uploadCallback: UploadCallback
    ) {
        val imagePath = imageItem.localOrRemotePath
        var file = File(imagePath)
        /** 压缩图片*/
        if (imageItem.type == 1 || imageItem.type == 4) {
            val bitmap = ImageUtils.compressWithWidth(imagePath)
            // The thumb name comes from an MD5 of the source path, so the same source always
            // overwrites the same thumb file.
            val thumbPath =
                FilePathUtils.getCrashPath(BaseApplication.app) + File.separator + "thumb_" + FileUtils.decodeNameByMD5(
                    imagePath
                )
            ImageUtils.writeToFileAndRelease(bitmap, thumbPath, 30)
            // From here on the compressed copy, not the original, is what gets uploaded.
            file = File(thumbPath)
        }

        if (imageItem.type == 3) {
            // Only this branch passes playTime, which the merge step forwards to the server when
            // it is positive.
            uploadFile(
                UploadFileBean(file.path, file.name, imageItem.playTime),
                true,
              uploadCallback
            )
        } else {
            uploadFile(UploadFileBean(file.path, file.name),false, uploadCallback)
        }

    }

    fun uploadFile(  fileBean: UploadFileBean,  sliceUpload: Boolean = false, uploadCallback: UploadCallback
    ) {
        // The sliced path reports through sliceUploadCallback, so its result arrives
        // asynchronously after this returns.
        if (sliceUpload) {
            uploadFileGetSliceId(fileBean,uploadCallback)
            return
        }
        MainScope().launch {
            runCatching {
                withContext(Dispatchers.IO) {
                   uploadFileRequest(fileBean)
                }
            }.onSuccess {
                // A success flag alone is not enough: a null result or an empty fileUrl is also
                // reported as an error.
                if (it.isSuccess && it.result!=null) {
                    if (!TextUtils.isEmpty(it.result?.fileUrl)) {
                        uploadCallback.onSuccess(it.result!!)
                    } else {
                        uploadCallback.onError(if (TextUtils.isEmpty(it.errorMsg)) defaultError else (it.errorMsg?:""))
                    }
                } else {
                    uploadCallback.onError(if (TextUtils.isEmpty(it.errorMsg)) defaultError else (it.errorMsg?:""))
                }
            }.onFailure {
                // Any thrown exception, such as a network or IO failure, loses its message and
                // reports defaultError.
                uploadCallback.onError(defaultError)
            }
        }
    }

    /** Whole-file upload as multipart field "file". */
    private suspend fun uploadFileRequest(fileBean: UploadFileBean): HttpResponseObjT<UploadFileResult> {
        val body = RequestBody.create(MediaType.parse("multipart/form-data"), File(fileBean.filePath))
        return HttpRequestManger.apiService.uploadOneFile(MultipartBody.Part.createFormData("file", fileBean.fileName, body))
    }

    private fun  uploadFileGetSliceId( fileBean: UploadFileBean, uploadCallback:  UploadCallback) {
        // Resetting here restarts the offset at 0, so a new sliced upload never resumes from a
        // previous one.
        successChunkFileSize = 0L//分片上传成功已经上传的size
        totalFileSize = 0L//文件的总大小
        sliceUploadCallback = uploadCallback

        MainScope().launch {
            runCatching {
                withContext(Dispatchers.IO) {
                        val fileSize = File(fileBean.filePath).length()
                        HttpRequestManger.apiService.uploadFileGetSliceId(fileBean.fileName,fileSize.toString())
                }
            }.onSuccess {
                if (it.isSuccess && !TextUtils.isEmpty(it.result)) {
                    fileBean.sliceId=it.result?:""
                    // uploadFileSlice sets totalFileSize before it launches its coroutine, so the
                    // 0-progress report on the next line already carries the real total.
                    uploadFileSlice(fileBean)
                    sliceUploadCallback?.onUploadProgress(UploadFileProgress(0,totalFileSize))
                } else {
                    uploadFileFail(it.errorMsg)
                }
            }.onFailure {
                uploadFileFail()
            }
        }
    }

    //上传文件分片
     fun uploadFileSlice(fileBean: UploadFileBean) {
        val file= File(fileBean.filePath)
        val block = getBlock(file, successChunkFileSize, UPLOAD_PART_SIZE)
        // A null block means the offset is at or past the end of the file, or the file could not
        // be read.
        if (block == null) {
            uploadFileFail()
            return
        }
        totalFileSize = file.length()
        val length = block.size
        MainScope().launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    val filePart = MultipartBody.Part
                        .createFormData("file", file.name,
                            RequestBody.create(MediaType.parse("multipart/form-data"), block))
                    val sliceId = MultipartBody.Part
                        .createFormData("sliceId", fileBean.sliceId)
                    // Chunk count is the total size divided by the slice size, rounded up. For
                    // example, a 12 MiB file gives 3 and a 10 MiB file gives 2.
                    val chunks = MultipartBody.Part
                        .createFormData("chunks", ((totalFileSize + UPLOAD_PART_SIZE - 1) / UPLOAD_PART_SIZE).toInt().toString())
                    val chunk = MultipartBody.Part
                        .createFormData("chunk", ((successChunkFileSize / UPLOAD_PART_SIZE).toInt() + 1).toString())
                    val chunkFileSize = MultipartBody.Part
                        .createFormData("chunkFileSize", UPLOAD_PART_SIZE.toString())
                    val fileSize = MultipartBody.Part
                        .createFormData("fileSize", totalFileSize.toString())
                    HttpRequestManger.apiService.uploadFileSliceList(filePart,sliceId,chunks,chunk,chunkFileSize,fileSize)
                }
            }.onSuccess {
                if (it.isSuccess) {
                    // The actual block length is added, so a short final block of a 12 MiB file
                    // moves the offset from 10 MiB to exactly 12 MiB and ends the loop.
                    successChunkFileSize += length
                    if (successChunkFileSize < totalFileSize) {
                        sliceUploadCallback?.onUploadProgress(UploadFileProgress(successChunkFileSize,totalFileSize))
                        // Each block is read and sent only after the previous one succeeds, so
                        // blocks reach the server strictly in order.
                        uploadFileSlice(fileBean)//分步递归
                    } else {
                        uploadFileMerge(fileBean)
                        sliceUploadCallback?.onUploadProgress(UploadFileProgress(totalFileSize,totalFileSize))
                    }
                } else {
                    uploadFileFail(it.errorMsg)
                }
            }.onFailure {
                uploadFileFail()
            }
        }
    }

    /**
     * Reads up to blockSize bytes starting at offset and returns a full array, a trimmed copy
     * after a short read, or null at end of file or on IOException.
     */
    private fun getBlock(file: File, offset: Long, blockSize: Int): ByteArray? {
        val byt = ByteArray(blockSize)
        var bytes: ByteArray? = byt
        var randomAccessFile: RandomAccessFile? = null
        try {
            randomAccessFile = RandomAccessFile(file, "r")
            randomAccessFile.seek(offset)
            val read = randomAccessFile.read(byt)
            if (read == -1) {
                bytes = null
            } else if (read != blockSize) {
                val rByt = ByteArray(read)
                System.arraycopy(byt, 0, rByt, 0, read)
                bytes = rByt
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            // The file is closed on every path, and any error from close is ignored.
            randomAccessFile?.let { try { it.close() }catch (e:IOException) {} }
        }
        return bytes
    }

    //文件合并
     fun uploadFileMerge(fileBean: UploadFileBean) {
         MainScope().launch {
             runCatching {
                 withContext(Dispatchers.IO) {
                     // The play time is sent only when it is positive; otherwise an empty string
                     // is sent.
                     val playTime = if(fileBean.playTime>0) fileBean.playTime.toStringOrZero() else ""
                     HttpRequestManger.apiService.uploadFileMergeSlice(fileBean.sliceId,playTime)
                 }
             }.onSuccess {
                 // As with the whole-file path, the merge counts as successful only when it
                 // returns a non-empty fileUrl.
                 if (it.isSuccess && it.result!=null) {
                     if (!TextUtils.isEmpty(it.result?.fileUrl)) {
                         sliceUploadCallback?.onSuccess(it.result!!)
                     } else {
                         uploadFileFail(it.errorMsg)
                     }
                 } else {
                     uploadFileFail(it.errorMsg)
                 }
             }.onFailure {
                 uploadFileFail()
             }
         }
    }

    private fun uploadFileFail(errorMsg: String?="") {
        // A null or empty message falls back to defaultError.
        sliceUploadCallback?.onError(if (errorMsg.isNullOrEmpty()) defaultError else errorMsg)
    }

    interface UploadCallback {
        fun onSuccess(uploadFileResult: UploadFileResult)
        fun onError(errorMsg: String)
        /**
         * Has an empty default body, so callers that do not need progress can leave it out.
         */
        fun onUploadProgress(progress: UploadFileProgress )  {}
    }

}
