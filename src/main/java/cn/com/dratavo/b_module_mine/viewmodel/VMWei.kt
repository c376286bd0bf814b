/*
 * Backs screens that list, show, rename, delete and save micro-lecture records through the shared
 * API service. It also downloads a video and registers it with the device gallery. Each network
 * method hands a request lambda to requestPageList or requestObj, paired with either a LiveData
 * that receives the result or, for renaming, a callback. downloadVideo picks a target file by
 * Android version and starts a FileDownloader task. On completion that task calls addToMediaStore,
 * which either copies the file into a new MediaStore entry on a background thread or asks the
 * media scanner to index the file where it is.
 */
package cn.com.dratavo.b_module_mine.viewmodel

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import cn.com.dratavo.a_common.app.application.BaseApplication
import cn.com.dratavo.a_common.app.config.FilePathUtils
import cn.com.dratavo.a_common.app.ext.SimpleFileDownloadListener
import cn.com.dratavo.a_common.app.network.requestObj
import cn.com.dratavo.a_common.app.network.requestPageList
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponseObjT
import cn.com.dratavo.a_common.app.network.stateCallback.HttpResponsePageListT
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.File12Utils
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.app.util.ToastUtil
import cn.com.dratavo.a_common.data.model.bean.H5ItemBean
import cn.com.dratavo.a_common.data.model.bean.WeiInfo
import cn.com.dratavo.a_common.data.model.bean.req.WeiDelReqBean
import cn.com.dratavo.a_common.data.model.bean.req.WeiEditReqBean
import cn.com.dratavo.a_common.data.model.bean.req.WeiSaveReqBean
import cn.com.dratavo.a_common.data.repository.request.HttpRequestManger
import cn.com.dratavo.b_module_mine.data.model.WeiKeBean

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader

import java.io.File

import me.hgj.jetpackmvvm.ext.util.toStringNotNull

class VMWei : VMWeiUploadFile() {
    var weiListLiveData = MutableLiveData<HttpResponsePageListT<WeiInfo>>()
    var weiDetailLiveData = MutableLiveData<HttpResponseObjT<WeiInfo>>()
    var weiSaveLiveData = MutableLiveData<HttpResponseObjT<String>>()
    /**
     * Unlike its neighbours, this carries only the new name rather than a server response, and
     * only editWei fills it.
     */
    var weiEditNameLiveData = MutableLiveData<String>()
    var weiDelLiveData = MutableLiveData<HttpResponseObjT<String>>()


    /**
     * pageIndex goes to getWeiList unchanged, so the caller decides which page comes next.
     */
    fun reqWeiList(pageIndex: Int) {
        requestPageList({
            HttpRequestManger.apiService.getWeiList(pageIndex)
        }, weiListLiveData)
    }

    fun reqWeiDetail(weiId: String) {
        requestObj({
            HttpRequestManger.apiService.getWeiDetail(weiId)
        }, weiDetailLiveData)
    }

    /**
     * On success this posts the name that was passed in, not a value read from the response. On
     * failure only a toast appears and weiEditNameLiveData keeps its old value.
     */
    fun editWei(wei: WeiInfo, name: String) {
        val bean = WeiEditReqBean(wei.microlectureId, name)
        requestObj({
            HttpRequestManger.apiService.editWei(bean)
        }, {
            if (it.isSuccess) {
                weiEditNameLiveData.postValue(name)
            } else {
                ToastUtil.showShort(it.errorMsg)
            }
        }, isLoadingShow = true)
    }


    fun delWei(wei: WeiInfo) {
        // The delete request takes a list of IDs; here the list holds just the one microlectureId.
        val bean = WeiDelReqBean(arrayListOf(wei.microlectureId))
        requestObj({
            HttpRequestManger.apiService.delWei(bean)
        }, weiDelLiveData, isLoadingShow = true)
    }


    fun saveWei(weiKe: WeiKeBean, student: H5ItemBean?) {
        // 优先使用小题ID，没有时使用题目ID
        val smallTopicId =
            if (!TextUtils.isEmpty(student?.smallTopicId)) student?.smallTopicId else student?.questionId
        // The bean is built inside the lambda, so it is assembled when the request runs. For
        // example, smallTopicId "" with questionId "q7" sends "q7", and a null coverUrl is sent as
        // "". The whole student object is also sent, serialised to JSON.
        requestObj({
            val bean = WeiSaveReqBean(
                weiKe.id,
                weiKe.fileUrl,
                weiKe.coverUrl ?: "",
                student?.homeworkId.toStringNotNull(),
                smallTopicId.toStringNotNull(),
                GsonUtils.toJson(student),
                weiKe.fileName,
                CacheUtil.getLessonId()
            )
            HttpRequestManger.apiService.saveWei(bean)
        }, weiSaveLiveData)
    }


    fun downloadVideo(context: Context, videoUrl: String, fileName: String) {
        val targetFile: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用私有目录
            File(FilePathUtils.getWeiVideo(BaseApplication.app), fileName)
        } else {
            // Android 9及以下使用公共目录
            @Suppress("DEPRECATION")
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                fileName
            )
        }

        // The downloader is set up with the given context before getImpl creates the task.
        FileDownloader.setup(context)
        FileDownloader.getImpl().create(videoUrl)
            .setPath(targetFile.absolutePath)
            .setListener(object : SimpleFileDownloadListener() {
                override fun started(task: BaseDownloadTask?) {
                    super.started(task)
                    ToastUtil.showShort("开始下载")
                }

                // A failed download only shows a toast; nothing here removes a partly written
                // file.
                override fun error(task: BaseDownloadTask?, e: Throwable?) {
                    super.error(task, e)
                    ToastUtil.showShort("下载失败")
                }

                override fun completed(task: BaseDownloadTask?) {
                    super.completed(task)
                    // Only after a completed download is the file registered with the gallery;
                    // fileName is used there just for its extension.
                    addToMediaStore(context, targetFile.absolutePath, fileName)
                }
            }).start()
    }

    /**
     * 将文件添加到MediaStore
     */
    private fun addToMediaStore(context: Context, filePath: String, fileName: String) {
        // "lesson.mov" gives "mov", and "lesson" with no dot falls back to "mp4"; the MIME type
        // stays video/mp4 either way.
        val extension = fileName.substringAfterLast(".", "mp4")
        val mimeType = "video/mp4"

        // The gallery name comes from the current time, not from fileName, e.g.
        // Video_<millis>.mp4.
        val displayName = "Video_${System.currentTimeMillis()}.$extension"

        // 构建视频文件的媒体库信息
        val contentValues = ContentValues().apply {
            put(MediaStore.Video.Media.TITLE, displayName)
            put(MediaStore.Video.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Video.Media.MIME_TYPE, mimeType)
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, which is why only
            // the first value is divided by 1000.
            put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
            // From Android 10 the media store refuses a path (_data): it places the file itself.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) put(
                MediaStore.Video.Media.DATA,
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                    .toString() + File.separator + displayName
            )
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //复制沙盒内文件到外部目录
            Thread {
                // insert creates the gallery entry, and its Uri becomes the copy destination. The
                // copy runs on its own thread, off the calling thread, and its Boolean result
                // picks which toast to show.
                val result =
                    File12Utils.copySandFileToExternalUri(
                        context,
                        filePath,
                        context.contentResolver.insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            contentValues
                        )
                    )
                // ToastUtil hands a toast from this thread on to the main thread.
                if (result) {
                    ToastUtil.show("已保存到相册")
                } else {
                    ToastUtil.show("保存失败")
                }
            }.start()
        } else {
            // Below Android 10 the download already sits in the public Movies folder, so the
            // contentValues built above go unused. The file is only scanned, with no MIME type and
            // no callback, and the toast shows without waiting for the scan.
            ToastUtil.show("已保存到相册")
            MediaScannerConnection.scanFile(
                context, arrayOf(filePath),
                null, null
            )
        }
    }


}
