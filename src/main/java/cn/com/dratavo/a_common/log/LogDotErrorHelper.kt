package cn.com.dratavo.a_common.log

import cn.com.dratavo.a_common.dmpen.PenInfoHelper

// Stroke-loss statistics of Pro pens: totals per page, reported to the action log when the pen goes online.
object LogDotErrorHelper {

    private val stats = LinkedHashMap<String, IntArray>()

    /** Adds one stroke's point count and lost-point count to the page's totals. */
    @Synchronized
    fun record(page: String, totalPointSize: Int, totalMemoryLoss: Int) {
        val item = stats.getOrPut(page) { IntArray(2) }
        item[0] += totalPointSize
        item[1] += totalMemoryLoss
    }

    /** Queues the pages that lost points and starts over. */
    fun reportData() {
        val items = synchronized(this) { LinkedHashMap(stats).also { stats.clear() } }
        val mac = PenInfoHelper.connectMac
        items.filter { it.value[1] > 0 }.forEach { (page, item) ->
            LogActionHelper.add(LogBean("dot_error", mac, page, "total=${item[0]}, loss=${item[1]}"))
        }
        if (items.isNotEmpty()) LogActionHelper.upload()
    }
}
