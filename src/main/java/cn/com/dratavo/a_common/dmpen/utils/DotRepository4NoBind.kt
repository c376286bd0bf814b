package cn.com.dratavo.a_common.dmpen.utils

import cn.com.melvonex.dmpenserversdk.info.PointInfo

/**
 * 描述：套印绑定前写在未绑定页上的点，按页保存，绑定后的同屏预览补绘用（读取不清空）
 */
class DotRepository4NoBind {

    private val pageMap = HashMap<String, ArrayList<PointInfo>>()

    companion object {
        val INSTANCE: DotRepository4NoBind by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DotRepository4NoBind()
        }
    }

    /** Appends the points to the page's list. */
    @Synchronized
    fun setPointList(page: String, list: List<PointInfo>) {
        pageMap.getOrPut(page) { ArrayList() }.addAll(list)
    }

    /** A copy of the page's points, empty for an unknown page. */
    @Synchronized
    fun getPointList(resourceNo: String): ArrayList<PointInfo> = ArrayList(pageMap[resourceNo].orEmpty())
}
