/*
 * Runs a batch of FileDownloader tasks in parallel and invokes one callback once every valid task
 * has finished, whether it completed or failed. Entries missing a url or file path are dropped.
 * When nothing is left to download, the callback runs at once on the calling thread. Both the
 * completed and the error listeners increment a shared counter, and the callback runs when that
 * counter reaches the task total.
 */
package cn.com.dratavo.a_common.app.download

import cn.com.dratavo.a_common.app.application.BaseApplication
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.qljy.socketmodule.util.SocketLogUtils

/**
 * 文件下载管理类
 */
object DownloadUtils {

    /**
     * 开启下载
     */
    fun startDownload(
        downloadList: ArrayList<DownloadBean>,
        forceReDownload: Boolean = false,
        callback: () -> Unit
    ) {
        // 无需下载时直接回调
        if (downloadList.isEmpty()) {
            callback()
            return
        }
        // This start time is used only to log the total duration.
        val time = System.currentTimeMillis()
        var count = 0
        // 用于执行下载任务的列表
        val tasks = ArrayList<BaseDownloadTask>()
        downloadList.forEach {
            // Blank entries are skipped, so tasks can be shorter than downloadList; for example, 3
            // entries with one blank url give 2 tasks.
            if (!it.url.isNullOrBlank() && !it.fileName.isNullOrBlank()) {
                // 下载文件
                val baseDownloadTask =
                    FileDownloader
                        .getImpl()
                        .create(it.url)
                        .setPath(it.fileName, false)
                        .setForceReDownload(forceReDownload)
                tasks.add(baseDownloadTask)
            }
        }
        // 没有有效的下载任务时直接回调
        if (tasks.isEmpty()) {
            callback()
            return
        }
        FileDownloader.setup(BaseApplication.app)
        val queueSet = FileDownloadQueueSet(object : FileDownloadSampleListener() {
            override fun completed(task: BaseDownloadTask?) {
                count++
                SocketLogUtils.log("completed--count--$count---" + task?.url)
                // The counter is compared with tasks.size, not downloadList.size, so skipped
                // entries are never waited for. With 2 tasks, one completion and one error bring
                // count to 2, and the callback runs.
                if (count >= tasks.size) {
                    SocketLogUtils.log("下载耗时" + (System.currentTimeMillis() - time) + "ms")
                    callback.invoke()
                }
            }

            override fun error(task: BaseDownloadTask?, e: Throwable?) {
                count++
                SocketLogUtils.log("error--count--$count---" + task?.url + e?.message)
                if (count >= tasks.size) {
                    SocketLogUtils.log("下载耗时" + (System.currentTimeMillis() - time) + "ms")
                    callback.invoke()
                }
            }
        })
        queueSet.disableCallbackProgressTimes() // 不回调每个任务的下载进度
        // Failed tasks are retried up to 3 times before their error callback, and only that final
        // error adds to count.
        queueSet.setAutoRetryTimes(3)
        // downloadTogether makes the tasks run in parallel, and start() then begins them.
        queueSet.downloadTogether(tasks)
        queueSet.start()
    }
}
