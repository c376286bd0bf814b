/*
 * Gathers action-log records in one bounded queue and sends them in batches. Each action* call
 * builds a LogBean, and add stamps it with the current user and school ids, then queues it. upload
 * takes the whole queue and posts it from an IO coroutine. The queue and the uploading flag are
 * read and changed only under synchronized(queue), so at most one batch is in flight. A failed
 * batch goes back in front, and the queue is cut to its newest MAX_QUEUE entries.
 */
package cn.com.dratavo.a_common.log

import cn.com.dratavo.a_common.app.network.apiService
import cn.com.dratavo.a_common.app.util.CacheUtil
import com.qljy.socketmodule.util.SocketLogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

// Action log of the pen pipeline: queues LogBean records and sends them in batches with ApiService.actionLogAdd.
object LogActionHelper {

    private const val BATCH_SIZE = 20
    /**
     * Oldest records are dropped past this size; for example, 501 queued entries lose the first
     * one.
     */
    private const val MAX_QUEUE = 500

    private val queue = ArrayList<LogBean>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var uploading = false
    /**
     * Page last logged by actionPageWrite; actionDisconnect clears it, so the same page is logged
     * again after a reconnect.
     */
    private var lastWritePage = ""

    /** A page was written on; repeated markers of the same page are recorded once. */
    fun actionPageWrite(page: String) {
        if (page.isEmpty() || page == lastWritePage) return
        lastWritePage = page
        add(LogBean("page_write", page = page))
    }

    fun actionPageUpload(page: String, success: Boolean, message: String?) =
        add(LogBean("page_upload", page = page, content = "success=$success, ${message.orEmpty()}"))

    /** [upload] sends the queued records at once. */
    fun actionPenConnectResult(mac: String, success: Boolean, auto: Boolean, upload: Boolean = true) {
        add(LogBean("pen_connect", mac, content = "success=$success, auto=$auto"))
        if (upload) upload()
    }

    fun actionDisconnect(mac: String) {
        lastWritePage = ""
        add(LogBean("pen_disconnect", mac))
    }

    fun actionPenBaseInfo(mac: String, battery: Int, version: String) =
        add(LogBean("pen_base_info", mac, content = "battery=$battery, version=$version"))

    internal fun add(bean: LogBean) {
        // A copy stamped with the ids current at add time, keeping the caller's action, mac, page,
        // content and time.
        val record = LogBean(
            bean.action, bean.mac, bean.page, bean.content,
            CacheUtil.getUserId(), CacheUtil.getSchoolId(), bean.time
        )
        val size = synchronized(queue) {
            queue.add(record)
            if (queue.size > MAX_QUEUE) queue.subList(0, queue.size - MAX_QUEUE).clear()
            queue.size
        }
        SocketLogUtils.log("【ActionLog】${record.action} ${record.mac} ${record.page} ${record.content}")
        // Reaching BATCH_SIZE queued records triggers a send; upload itself returns if a batch is
        // already in flight.
        if (size >= BATCH_SIZE) upload()
    }

    /** Sends the queued records; on failure they go back to the front of the queue for the next try. */
    fun upload() {
        val batch = synchronized(queue) {
            // Without a user id nothing is sent and the records stay queued for a later call.
            if (uploading || queue.isEmpty() || CacheUtil.getUserId().isEmpty()) return
            uploading = true
            // Snapshot and clear under the lock, so records added during the request queue up
            // behind it.
            ArrayList(queue).also { queue.clear() }
        }
        scope.launch {
            val ok = try {
                apiService.actionLogAdd(batch).isSuccess()
            } catch (e: Exception) {
                SocketLogUtils.log("【ActionLog】上传失败 ${e.message}")
                false
            }
            synchronized(queue) {
                if (!ok) {
                    // The failed batch goes back ahead of newer records in its original order; the
                    // trim that follows drops from the front, which may include these same
                    // records.
                    queue.addAll(0, batch)
                    if (queue.size > MAX_QUEUE) queue.subList(0, queue.size - MAX_QUEUE).clear()
                }
                uploading = false
            }
        }
    }
}
