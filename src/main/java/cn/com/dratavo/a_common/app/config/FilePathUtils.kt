/*
 * Resolves and creates named folders under the app's private storage root, preferring external app
 * files when storage is mounted, and prunes old files from some of them. Every getter goes through
 * createFolder, so asking for a path also creates its folder. clearFileDir() walks the crash, log,
 * video, cover and trajectory folders and deletes entries older than ENV.LOG_SAVE_DAYS.
 */
package cn.com.dratavo.a_common.app.config

import android.content.Context
import android.os.Environment
import cn.com.dratavo.a_common.app.application.BaseApplication
import com.blankj.utilcode.util.FileUtils
import java.io.File

/**
 * 应用私有根目录下的各类文件夹：
 * 1、log   日志
 * 2、crashInfo  崩溃信息
 * 3、headPhoto  头像
 * 4、trajectory  手写轨迹
 * 5、apk  安装包
 * 6、wrongPdf  错题文件
 * 7、video    微课视频
 * 8、cover   微课封面
 */
object FilePathUtils {

    private const val PATH_LOG = "log"
    private const val PATH_CRASH = "crashInfo"
    private const val PATH_HEAD_PHOTO = "headPhoto"
    private const val PATH_TRAJECTORY = "trajectory"
    private const val PATH_APK = "apk"
    private const val PATH_WRONG = "wrongPdf"
    private const val PATH_VIDEO = "video"
    private const val PATH_COVER = "cover"

    fun getLogPath(context: Context): String {
        return createFolder(context, PATH_LOG)
    }

    fun getCrashPath(context: Context): String {
        return createFolder(context, PATH_CRASH)
    }

    fun getAvatarPath(context: Context): String {
        return createFolder(context, PATH_HEAD_PHOTO)
    }

    fun getTrajectoryPath(context: Context): String {
        return createFolder(context, PATH_TRAJECTORY)
    }

    fun getApkPath(context: Context): String {
        return createFolder(context, PATH_APK)
    }

    /**
     * When downloadSuccess is false the folder name is empty, so the result is the root plus a
     * trailing separator, e.g. /root/ instead of /root/wrongPdf.
     */
    fun getWrongPath(context: Context, downloadSuccess: Boolean = false): String {
        return createFolder(context, if (downloadSuccess) PATH_WRONG else "")
    }

    fun getWeiVideo(context: Context): String {
        return createFolder(context, PATH_VIDEO)
    }

    fun getWeiCover(context: Context): String {
        return createFolder(context, PATH_COVER)
    }

    /**
     * 创建文件夹
     */
    private fun createFolder(context: Context, folderName: String): String {
        var path = ""
        try {
            val rootPath = getRootFileDir(context)
            path = rootPath.absolutePath + File.separator + folderName
            val file = File(path)
            if (!file.exists()) {
                // The mkdirs result is not checked, so the path is returned whether or not the
                // folder now exists.
                file.mkdirs()
            }
        } catch (e: Exception) {
            // Any exception yields the internal files directory itself, without the requested
            // subfolder.
            path = context.filesDir.absolutePath
        }
        return path
    }

    private fun getRootFileDir(context: Context): File {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            // getExternalFilesDir can return null even when storage is mounted, so internal
            // storage is the fallback in both branches.
            context.getExternalFilesDir(null) ?: context.filesDir
        } else {
            context.filesDir
        }
    }

    /**
     *清理根文件夹下需要清理的文件夹
     */
    fun clearFileDir() {
        clearFileDir(File(getCrashPath(BaseApplication.app)), ENV.LOG_SAVE_DAYS)
        clearFileDir(File(getLogPath(BaseApplication.app)), ENV.LOG_SAVE_DAYS)
        clearFileDir(File(getWeiVideo(BaseApplication.app)), ENV.LOG_SAVE_DAYS)
        clearFileDir(File(getWeiCover(BaseApplication.app)), ENV.LOG_SAVE_DAYS)
        clearFileDir(File(getTrajectoryPath(BaseApplication.app)), ENV.LOG_SAVE_DAYS)
    }

    /**
     * 参数是文件夹的路径，和文件保留的天数；
     * @params dir
     * @params days
     * 删除文件夹下超过保留天数的文件，以及超期子文件夹中的文件
     */
    private fun clearFileDir(dir: File, days: Int) {
        try {
            if (days > 1 && dir.exists() && dir.isDirectory && dir.listFiles() != null && dir.listFiles().isNotEmpty()) {
                val files = dir.listFiles()
                files.forEach { f ->
                    val diff = (System.currentTimeMillis() - f.lastModified())
                    // The limit is multiplied in Int and then compared with the Long diff; for 10
                    // days it is 864,000,000 ms. The diff >= 0 check skips entries whose modified
                    // time lies in the future.
                    if ((diff > days * 24 * 60 * 60 * 1000) && (diff >= 0)) {
                        if (f.isFile) {
                            f.delete()
                        } else if (f.isDirectory) {
                            // A subdirectory's age is judged by the directory's own timestamp, and
                            // only its contents are removed; the directory itself is kept.
                            FileUtils.deleteFilesInDir(f)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
