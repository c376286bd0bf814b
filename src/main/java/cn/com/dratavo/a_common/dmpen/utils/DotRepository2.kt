/*
 * Holds pen points in one bounded FIFO queue shared through INSTANCE. setPoints appends every
 * point with no filtering and no split by page, and getPoint or getPointList take points out in
 * arrival order.
 */
package cn.com.dratavo.a_common.dmpen.utils

import cn.com.melvonex.dmpenserversdk.info.PointInfo

import java.util.concurrent.LinkedBlockingQueue

import kotlin.LazyThreadSafetyMode

/**
 * 描述：存储用户写入的轨迹坐标点
 */
class DotRepository2 {
    private val blockingQueueSize = 100000
    private var queue: LinkedBlockingQueue<PointInfo>

    init {
        queue = LinkedBlockingQueue<PointInfo>(blockingQueueSize)
    }

    companion object {
        val INSTANCE: DotRepository2 by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DotRepository2()
        }
    }

    fun clear() {
        try {
            queue.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setPoints(pointInfoList: ArrayList<PointInfo>) {
        for (pointInfo in pointInfoList) {
            // offer drops the point without error once 100000 points are queued.
            queue.offer(pointInfo)
        }
    }

    fun getPoint(): PointInfo? {
        return queue.poll()
    }

    fun getPointList(): java.util.ArrayList<PointInfo> {
        val taken = java.util.ArrayList<PointInfo>()
        // Empties the queue into the returned list; an empty queue gives an empty list.
        queue.drainTo(taken)
        return taken
    }

    fun isEmpty(): Boolean {
        return queue.size == 0
    }
}
