/*
 * Downloads a video to local storage and then makes it visible in the device gallery.
 * downloadVideo picks a target file by Android version and starts a FileDownloader task. On
 * completion, addToMediaStore registers the file: on Android 10 and up it inserts a MediaStore row
 * and copies the file into it, and below that it scans the already public file. Start, failure and
 * result are reported to the user by toasts.
 */
package cn.com.dratavo.a_common.ui.video

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import cn.com.dratavo.a_common.app.application.BaseApplication
import cn.com.dratavo.a_common.app.config.FilePathUtils
import cn.com.dratavo.a_common.app.ext.SimpleFileDownloadListener
import cn.com.dratavo.a_common.app.util.File12Utils
import cn.com.dratavo.a_common.app.util.ToastUtil

import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader

import java.io.File

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class VMVideoPlay : BaseViewModel() {
    fun downloadVideo(context: Context, videoUrl: String, fileName: String) {
        // From Android 10 the download lands in an app-owned directory and is copied out later;
        // older versions write straight into the public Movies directory.
        val file: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File(FilePathUtils.getWeiVideo(BaseApplication.app), fileName)
        } else {
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                fileName
            )
        }
        // setup has to run before getImpl so the downloader is bound to a context.
        FileDownloader.setup(context)
        val videoFile = file
        FileDownloader.getImpl().create(videoUrl).setPath(file.absolutePath).setListener(object : SimpleFileDownloadListener() {
            override fun started(task: BaseDownloadTask) {
                super.started(task)
                ToastUtil.showShort("开始下载")
            }
            override fun error(task: BaseDownloadTask, e: Throwable) {
                super.error(task, e)
                ToastUtil.showShort("下载失败")
            }
            override fun completed(task: BaseDownloadTask) {
                super.completed(task)
                addToMediaStore(context, videoFile.absolutePath, fileName)
            }
        }).start()
    }

    private fun addToMediaStore(context: Context, filePath: String, fileName: String) {
        // The gallery name keeps the source extension and defaults to mp4: clip.mov gives
        // Video_<millis>.mov, and clip with no dot gives Video_<millis>.mp4.
        val nowDateName = "Video_${System.currentTimeMillis()}.${fileName.substringAfterLast(".", "mp4")}"
        val values = ContentValues().apply {
            put(MediaStore.Video.Media.TITLE, nowDateName)
            put(MediaStore.Video.Media.DISPLAY_NAME, nowDateName)
            put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            // DATE_ADDED takes seconds, while DATE_TAKEN takes milliseconds.
            put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
            val path =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                    .toString() + File.separator + nowDateName
            // From Android 10 the media store refuses a path (_data): it places the file itself.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) put(MediaStore.Video.Media.DATA, path)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // The copy runs off the main thread, where the download's completion arrives.
            Thread {
                val uri: Uri? =
                    context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                // The row is created first so the copy has a destination Uri to write into.
                val res = File12Utils.copySandFileToExternalUri(context, filePath, uri)
                // ToastUtil hands a toast from this thread on to the main thread.
                if (res) {
                    ToastUtil.show("已保存到相册")
                } else {
                    ToastUtil.show("保存失败")
                }
            }.start()
        } else {
            // Below Android 10 the file already sits in public Movies, so scanning its path is
            // enough to list it.
            ToastUtil.show("已保存到相册")
            MediaScannerConnection.scanFile(context, arrayOf<String>(filePath), null, null)
        }
    }
}
