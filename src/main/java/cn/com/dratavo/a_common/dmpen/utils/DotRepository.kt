/*
 * Buffers pen points in bounded queues, one per page string, so a reader for one page takes only
 * that page's points. setPoints sends each incoming point to the queue for its resourcePage and
 * creates that queue on first use. getPoint, getPointList, isEmpty and getSize4PageList read those
 * queues, and clear empties one page or the whole map. A single shared instance comes from
 * INSTANCE.
 */
package cn.com.dratavo.a_common.dmpen.utils

import android.text.TextUtils

import cn.com.melvonex.dmpenserversdk.info.PointInfo

import com.qljy.socketmodule.util.SocketLogUtils

import java.util.concurrent.LinkedBlockingQueue

import kotlin.LazyThreadSafetyMode

/**
 * 描述：存储用户写入的轨迹坐标点
 */
class DotRepository {
    private val TAG = "DotReceiverHelper"

    //循环标记
    @Volatile
    var flag = true
    /**
     * Per-page capacity: once a queue holds this many points, offer in setPoints returns false and
     * the point is dropped.
     */
    private val blockingQueueSize = 100000
    private var queueMap = hashMapOf<String, LinkedBlockingQueue<PointInfo>>()

    companion object {
        val INSTANCE: DotRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DotRepository()
        }
    }

    /**
     * An empty sourcePage, which is the default, removes every page's queue; a named page keeps
     * its queue but empties it.
     */
    fun clear(sourcePage: String = "") {
        try {
            if (!TextUtils.isEmpty(sourcePage)) {
                queueMap[sourcePage]?.clear()
            } else {
                queueMap.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setPoints(pointInfoList: ArrayList<PointInfo>) {
        for (pointInfo in pointInfoList) {
            //只保存cmd小于4的点
            if (pointInfo.cmd >= 4) {
                continue
            }
            // Example: points on "A" with cmd 1, on "A" with cmd 5 and on "B" with cmd 2 leave one
            // point queued under "A" and one under "B".
            if (queueMap[pointInfo.resourcePage] == null) {
                queueMap[pointInfo.resourcePage] = LinkedBlockingQueue<PointInfo>(blockingQueueSize)
            }
            queueMap[pointInfo.resourcePage]?.offer(pointInfo)
        }
    }

    /**
     * @param sourcePage 查找的页面，避免一个页面读到其他页面的点
     */
    fun getPoint(sourcePage: String): PointInfo? {
        return queueMap[sourcePage]?.poll()
    }

    /**
     * @param sourcePage 查找的页面，避免一个页面读到其他页面的点
     */
    fun getPointList(sourcePage: String): java.util.ArrayList<PointInfo> {
        val taken = java.util.ArrayList<PointInfo>()
        val pointInfoList = queueMap[sourcePage]
        if (pointInfoList != null) {
            // drainTo removes the points present now, in FIFO order; an unknown page gives an
            // empty list.
            pointInfoList.drainTo(taken)
        }
        return taken
    }

    fun isEmpty(sourcePage: String): Boolean {
        return queueMap[sourcePage] == null || queueMap[sourcePage]!!.size == 0
    }

    fun getSize4PageList(sourcePageList: List<String>): Int {
        var size = 0
        for (page in sourcePageList) {
            // Pages with no queue add 0.
            size+=queueMap[page]?.size ?: 0
        }
        return size
    }

    fun printMapSize() {
        val sb = StringBuffer()
        sb.append("DotRepository.printMapSize-->" + queueMap.size + "个queueMap，包含的点分别为")
        for ((_, value) in queueMap) {
            sb.append("【")
            sb.append(value.size)
            sb.append("】")
        }
        SocketLogUtils.log(sb.toString())
    }
}
