/*
 * Uploads a lesson file to the server in fixed-size slices and reports progress through LiveData.
 * When the environment check passes and a cover path is set, the cover image is uploaded first,
 * and whatever the outcome, control moves on to uploadWeiFile. That method resets the shared byte
 * counters, asks the server for a slice id, and then starts uploadFileSlice. Each slice request is
 * sent only after the previous one succeeds, and the last success triggers the merge request.
 * Progress -1 signals failure, and the merge response is posted to uploadFileLiveData.
 */
package cn.com.dratavo.b_module_mine.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.UploadFileProgress
import cn.com.dratavo.a_common.data.model.bean.UploadFileResult
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.b_module_mine.data.model.WeiKeBean

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

open class VMWeiUploadFile : BaseViewModel() {

    /**
     * Serves as the file offset for the next block read, and grows only after the server accepts a
     * slice.
     */
    var successChunkFileSize: Long = 0L //成功上传的文件分片大小
    var totalFileSize: Long = 0L //文件总大小
    var uploadProgressLiveData: MutableLiveData<UploadFileProgress> = MutableLiveData()
    var uploadFileLiveData: MutableLiveData<HttpResponseObjT<UploadFileResult>> = MutableLiveData()

    /**
     * Also used to number slices and to count them, so changing it between slices would make the
     * server see wrong chunk numbers.
     */
    var UPLOAD_PART_SIZE: Int = 1024 * 1024 //1M

    /**
     * 更新上传微课文件
     */
    fun updateWeiFile4WeiTool4Teacher(weiKe: WeiKeBean) {
        uploadProgressLiveData.postValue(UploadFileProgress(0L))
        // Cover upload is optional: every branch below ends in uploadWeiFile, so a missing cover
        // or a failed cover upload still lets the lesson file upload go ahead.
        if (ENV.isWeiTool4Teacher() && !TextUtils.isEmpty(weiKe.coverPath)) {
            val fileImg = File(weiKe.coverPath)
            if (fileImg.exists() && fileImg.isFile) {
                val requestFileImg: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileImg)
                val file: MultipartBody.Part = MultipartBody.Part.createFormData("file", fileImg.name, requestFileImg)
                requestObj({
                    HttpRequestManger.apiService.uploadOneFile(file)
                }, {
                    if (it.isSuccess) {
                        if (!TextUtils.isEmpty(it.result?.fileUrl)) {//返回路径
                            weiKe.coverUrl = it.result!!.fileUrl
                            uploadWeiFile(weiKe)
                            // Returning here keeps the fallback call below from starting a second
                            // upload.
                            return@requestObj
                        }
                    }
                    uploadWeiFile(weiKe)
                })
            } else {
                uploadWeiFile(weiKe)
            }
        } else {
            uploadWeiFile(weiKe)
        }

    }

    /**
     * 更新上传微课文件
     */
    fun uploadWeiFile(weiKe: WeiKeBean) {
        // Both counters are reset so a new upload reads from offset 0 and does not continue an
        // earlier upload's progress.
        successChunkFileSize = 0L
        totalFileSize = 0L
        requestObj({
            uploadProgressLiveData.postValue(UploadFileProgress(0L))
            var fileName: String = weiKe.fileName + "." + weiKe.fileSuffix
            HttpRequestManger.apiService.uploadFileGetSliceId(fileName, weiKe.fileSize.toString(), "1")
        }, {
            // A successful response with an empty slice id is treated as a failure, the same as a
            // failed response.
            if (it.isSuccess && !TextUtils.isEmpty(it.result)) {
                weiKe.sliceId = it.result.orEmpty()
                uploadFileSlice(weiKe)
            } else {
                uploadProgressLiveData.postValue(UploadFileProgress(-1L))
                ToastUtil.showShort(it.errorMsg)
            }
        })
    }

    private fun uploadFileSlice(weiKe: WeiKeBean) {
        val file = File(weiKe.filePath)
        // Returns null for an empty file, for an offset at end of file, or on a read error, and
        // each of these ends the upload as failed.
        val partBlock = getBlock(file, successChunkFileSize, UPLOAD_PART_SIZE)
        if (partBlock == null) {
            uploadFileFail()
            return
        }
        // The size is read from the file on disk, not from weiKe.fileSize, which was sent when the
        // slice id was requested.
        totalFileSize = file.length()//文件总大小
        val chunkFileSize = partBlock.size //这次上传的文件大小
        requestObj({
            val requestFileImg: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), partBlock)
            val filePart: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.getName(), requestFileImg)
            val sliceIdPart: MultipartBody.Part = MultipartBody.Part.createFormData("sliceId", weiKe.sliceId)
            // Total part count is the file size divided by the part size, rounded up. For example,
            // a 2621440-byte file gives 2621440 / 1048576 = 2.5, rounded up to 3.
            val chunksPart: MultipartBody.Part = MultipartBody.Part.createFormData("chunks", ((totalFileSize + UPLOAD_PART_SIZE - 1) / UPLOAD_PART_SIZE).toInt().toString())
            // Slice numbers start at 1 and are derived from the offset: offset 2097152 / 1048576 =
            // 2, plus 1 gives slice 3. This only holds because every block except the last is full
            // size.
            val chunkPart: MultipartBody.Part = MultipartBody.Part.createFormData("chunk", ((successChunkFileSize / UPLOAD_PART_SIZE).toInt() + 1)
                .toString())
            // Sends the nominal part size even when the last block is shorter.
            val chunkFileSizePart: MultipartBody.Part = MultipartBody.Part.createFormData("chunkFileSize", UPLOAD_PART_SIZE.toString())
            val fileSizePart: MultipartBody.Part = MultipartBody.Part.createFormData("fileSize", totalFileSize.toString())

            HttpRequestManger.apiService.uploadFileSliceList(filePart, sliceIdPart, chunksPart, chunkPart,
                chunkFileSizePart, fileSizePart, "1")
        }, {
            if (it.isSuccess) {
                // Counts the bytes actually sent. For a 2621440-byte file the blocks are 1048576,
                // 1048576 and 524288, which add up to the total and lead to the merge.
                successChunkFileSize += chunkFileSize //实际已经成功的文件大小
                if (successChunkFileSize < totalFileSize) {
                    uploadProgressLiveData.postValue(UploadFileProgress(successChunkFileSize, totalFileSize))
                    // Calling itself from the callback keeps exactly one slice request in flight
                    // at a time.
                    uploadFileSlice(weiKe)
                } else {
                    uploadFileMerge(weiKe)
                    // Full progress is posted as soon as the merge starts. The merge result
                    // arrives later through uploadFileLiveData.
                    uploadProgressLiveData.postValue(UploadFileProgress(totalFileSize, totalFileSize))
                }
            } else {
                uploadFileFail()
            }
        })
    }

    private fun uploadFileFail() {
        uploadProgressLiveData.postValue(UploadFileProgress(-1L))
    }

    /**
     * Makes one read call into a blockSize buffer. A short read, normally the file's last block,
     * is copied into an array of exactly the bytes read.
     */
    private fun getBlock(file: File, offset: Long, blockSize: Int): ByteArray? {
        val result = ByteArray(blockSize)
        var accessFile: RandomAccessFile? = null
        try {
            accessFile = RandomAccessFile(file, "r")
            accessFile.seek(offset)//定位到该分片的偏移量
            val readSize: Int = accessFile.read(result)//进行读取
            // A read of -1 means the offset is at or past the end of the file.
            if (readSize == -1) {
                return null
            } else if (readSize != blockSize) {
                val tmpByte = ByteArray(readSize)
                System.arraycopy(result, 0, tmpByte, 0, readSize)
                return tmpByte
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            // An exception thrown by close is ignored, so the value already returned from the try
            // block stands.
            try {
                if (accessFile != null) {
                    accessFile.close()
                }
            } catch (e: IOException) {
            }
        }
        return result
    }

    private fun uploadFileMerge(weiKe: WeiKeBean) {
        requestObj({
            HttpRequestManger.apiService.uploadFileMergeSlice(weiKe.sliceId, "", "1")
        }, {
            // On success the whole response is posted. On failure -1 progress is posted and the
            // server's error message is shown.
            if (it.isSuccess) {
                uploadFileLiveData.postValue(it)
            } else {
                uploadFileFail()
                ToastUtil.showShort(it.errorMsg)
            }
        })
    }


}
