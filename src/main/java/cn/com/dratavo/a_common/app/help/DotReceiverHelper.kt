/*
 * Turns pen input into page-tagged point batches and routes them to storage and screens.
 * onPointsChange4TSD converts TSD coordinates into PointInfo commands and passes them to
 * onPointsChange. onPointsChange decides offline versus online, stamps each point with the current
 * page, and sends batches for pages WeiHelper recognises only to DotRepository2. Other batches are
 * buffered into strokes by sendPointAndSaveDB, with each finished stroke stored as one database
 * row; when online they also go to DotRepository and raise page events on LiveBus. The offline
 * flag, current page and stroke buffer persist across calls on the single INSTANCE.
 */
package cn.com.dratavo.a_common.app.help

import android.text.TextUtils

import cn.com.melvonex.dmpenengine.utils.AvaPageUtil
import cn.com.melvonex.dmpenserversdk.info.PageInfo
import cn.com.melvonex.dmpenserversdk.info.PointInfo
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.data.room.database.AppDatabase
import cn.com.dratavo.a_common.data.room.entity.CompleteLineBeanDB
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.a_common.dmpen.utils.DotRepository
import cn.com.dratavo.a_common.dmpen.utils.DotRepository2
import cn.com.dratavo.a_common.log.LogActionHelper
import cn.com.dratavo.a_common.log.LogDotErrorHelper
import cn.com.dratavo.a_common.socket.pack.PointLineSendPack
import cn.com.dratavo.a_common.socket.pack.PointLineSendPackPoint

import com.qljy.socketmodule.util.SocketLogUtils
import com.minobex.blepenlib.data.CoordinateInfo

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 点数据接收帮助类
 * */
class DotReceiverHelper {

    companion object {
        /**
         * Created once on first access; the lock keeps concurrent first callers from building two
         * helpers.
         */
        val INSTANCE: DotReceiverHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            DotReceiverHelper()
        }
    }

    //当前资源页
    var currentResourcePage = ""

    //离线模式
    private var offlineModel = true

    /**
     * Point count of the previous batch, used by the offline heuristic; -1 means no batch seen
     * yet.
     */
    private var lastSize = -1
    private var lastTime = 0L

    /**
     * Puts the helper back into offline mode and clears the heuristic, so the next batch is judged
     * as if it were the first. lastPoint4TSD is not reset here.
     */
    fun resetOfflineModel() {
        SocketLogUtils.log("----->重置为【离线模式】")
        offlineModel = true
        lastSize = -1
        lastTime = 0L
    }

    fun onPointsChange4TSD(coordinateInfo: CoordinateInfo) {
        // A state-0 point produces no output; it is only remembered so the next state-1 point can
        // tell that a stroke begins.
        if (coordinateInfo.state == 0) {
            lastPoint4TSD = coordinateInfo
            return
        }
        val pointInfoList = arrayListOf<PointInfo>()

        // True when the previous TSD point was state 0, i.e. this point is the first contact after
        // hovering.
        val fromHover = (lastPoint4TSD?.state ?: -1) == 0
        if (coordinateInfo.state == 1) {
            // A new stroke is preceded by a cmd-5 point carrying the page, which onPointsChange
            // reads to set currentResourcePage.
            if (fromHover) {
                val pointInfo = PointInfo()
                pointInfo.cmd = 5
                val time = coordinateInfo.time.toString()
                // The time value is split into two ints: e.g. "12345678901" gives x=1234567 and
                // y=8901. Leading zeros of the remainder are lost, and the string needs at least
                // seven characters.
                pointInfo.x = time.substring(0, 7).toInt()
                pointInfo.y = time.substring(7).toInt()
                pointInfo.resourcePage = coordinateInfo.pageAddress ?: ""
                pointInfoList.add(pointInfo)
            }

            val pointInfo = PointInfo()
            pointInfo.cmd =
                if (fromHover) 2 else 1
            pointInfo.x = coordinateInfo.coordX
            pointInfo.y = coordinateInfo.coordY
            pointInfo.resourcePage = coordinateInfo.pageAddress ?: ""
            pointInfoList.add(pointInfo)
        }
        // A state-2 point only closes a stroke when the previous point was in contact. The closing
        // cmd-3 point reuses the previous point's coordinates and page, not those of the state-2
        // point.
        if (lastPoint4TSD?.state == 1 && coordinateInfo.state == 2) {
            val pointInfo = PointInfo()
            pointInfo.cmd = 3
            pointInfo.x = lastPoint4TSD?.coordX ?: 0
            pointInfo.y = lastPoint4TSD?.coordY ?: 0
            pointInfo.resourcePage = lastPoint4TSD?.pageAddress ?: ""
            pointInfoList.add(pointInfo)
        }
        // TSD decides online mode from its own offline flag, so onPointsChange skips its size and
        // time heuristic for these batches.
        if (offlineModel && !coordinateInfo.offline) {
            offlineModel = false
            SocketLogUtils.log("----->离线模式>>>在线模式TSD")
            LogDotErrorHelper.reportData()
        }
        onPointsChange(pointInfoList, true)
        // Stored after processing, so the checks above always compare against the point before
        // this one.
        lastPoint4TSD = coordinateInfo
    }

    //TSD的上次点
    private var lastPoint4TSD: CoordinateInfo? = null

    /**
     * 笔点数据返回
     */
    fun onPointsChange(pointInfoList: ArrayList<PointInfo>, isTSD: Boolean = false) {
        if (pointInfoList.isEmpty()) return

        //1.离线模式>>在线模式判断
        if (!isTSD && offlineModel) {
            // Two small batches in a row mean live writing. Because lastSize starts at -1, a first
            // batch under 20 points switches to online at once. A batch of 50 with no earlier
            // batch stays offline until a later batch arrives more than 1000 ms after the previous
            // one.
            if (lastSize < 20 && pointInfoList.size < 20) {
                offlineModel = false
                SocketLogUtils.log("----->离线模式>>>在线模式1")
            } else if (lastTime > 0) {
                val offset = System.currentTimeMillis() - lastTime
                if (offset > 1000) {
                    offlineModel = false
                    SocketLogUtils.log("----->离线模式>>>在线模式2")
                }
            }
        }
        // Updated on every batch, TSD or not and online or not, so the next call compares against
        // this one.
        lastTime = System.currentTimeMillis()
        lastSize = pointInfoList.size

        //2.页码设置与记录
        var continuePage = ""
        if (isTSD) {
            for (pointInfo in pointInfoList) {
                //TSD页码
                if (pointInfo.cmd == 5) {
                    currentResourcePage = pointInfo.resourcePage
                    continuePage = currentResourcePage
                    LogActionHelper.actionPageWrite(continuePage)
                }
            }


        } else {
            for (pointInfo in pointInfoList) {
                //实体笔页码
                if (pointInfo.cmd == 4) {
                    // The page is encoded in x and rebuilt as four dot-separated numbers, the
                    // format sendPointAndSaveDB later splits into segment, shelf, book and page
                    // index.
                    val pageInfo: PageInfo = AvaPageUtil.decodePageInfo(pointInfo.x)
                    currentResourcePage =
                        "${pageInfo.paper_type}.${pageInfo.shelf_id}.${pageInfo.book_id}.${pageInfo.page_id}"
                    continuePage = currentResourcePage
                    LogActionHelper.actionPageWrite(continuePage)

                    pointInfo.resourcePage = currentResourcePage
                    pointInfo.responseSource = ""
                } else {
                    // Points without their own page inherit currentResourcePage, which persists
                    // across batches. Points before a cmd-4 point in the same batch therefore keep
                    // the older page.
                    pointInfo.resourcePage = currentResourcePage
                    pointInfo.responseSource = ""
                }
            }

        }

        // The first point's page alone decides the routing of the whole batch.
        val firstPoint = pointInfoList[0]
        val pageId = firstPoint.resourcePage
        //页码记录
        if (WeiHelper.isWeiPage(pageId)) {
            if (continuePage.isNotEmpty() && !WeiHelper.weiRecording) {
                if (ENV.pagePlayUrl.isNullOrEmpty()) {
                    LiveBus.get().postEvent("wei_resource_page", continuePage)
                }
            }
            // Each call starts a coroutine on the main dispatcher. The return below means these
            // points never reach the database or the homework handling.
            MainScope().launch {
                try {
                    DotRepository2.INSTANCE.setPoints(pointInfoList)
                } catch (e: Throwable) {
                    SocketLogUtils.log("保存到DotRepository2失败=${pointInfoList.size}")
                }
            }
            return
        } else {
            if (WeiHelper.weiRecording) {
                // While WeiHelper is recording, online points on other pages also go to
                // DotRepository2, and they still continue to the database below.
                if (!offlineModel) {
                    MainScope().launch {
                        try {
                            DotRepository2.INSTANCE.setPoints(pointInfoList)
                        } catch (e: Throwable) {
                            SocketLogUtils.log("保存到DotRepository2失败=${pointInfoList.size}")
                        }
                    }
                }
            }
        }

        //3.作答笔迹入DB
        sendPointAndSaveDB(pointInfoList)

        //4.页码记录和作答
        if (!offlineModel) {
            // Name-sticker strokes were already stored and matched in sendPointAndSaveDB, so they
            // are not passed to homework handling.
            if (NameStickerHelper.INSTANCE.isNameStickerPage(pageId)) return

            if (continuePage.isNotEmpty() && !WeiHelper.weiRecording) {
                LiveBus.get().postEvent("homework_dot_resource_page", continuePage)
            }
            handlePoint(pointInfoList)
        }
    }

    private fun handlePoint(pointInfoList: ArrayList<PointInfo>) {
        MainScope().launch {
            handlePoint1(pointInfoList)
        }
    }

    /** Queues the points per page for the open homework page, which polls DotRepository. */
    private fun handlePoint1(pointInfoList: ArrayList<PointInfo>) = DotRepository.INSTANCE.setPoints(pointInfoList)


    ///////////////////点数据处理///////////////////

    private val oneStrokePointList = arrayListOf<PointInfo>()

    /**
     *   出库规则
     *   1.遇到笔画结束点,直接出库
     */
    private fun sendPointAndSaveDB(pointInfoList: ArrayList<PointInfo>) {
        try {
            for (pointInfo in pointInfoList) {
                // A cmd-3 point is added and then flushes the stroke. A cmd-4 page point flushes
                // whatever came before without being stored itself. Every other command, including
                // TSD cmd 5, is buffered.
                when (pointInfo.cmd) {
                    3 -> {
                        oneStrokePointList.add(pointInfo)
                        sendPointAndSaveDB()
                    }
                    4 -> {
                        sendPointAndSaveDB()
                    }
                    else -> {
                        oneStrokePointList.add(pointInfo)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from flushing, such as a page string that does not parse, are logged here
            // and stop the rest of the batch.
            SocketLogUtils.log("保存到数据库失败=${pointInfoList.size}-->${e.message}")
        }

    }

    /**
     * 打包并保存到DB
     */
    private fun sendPointAndSaveDB() {
        if (oneStrokePointList.isEmpty()) return
        // Falls back to the last point's page; a stroke with no page at either end is discarded.
        var pageId = oneStrokePointList[0].resourcePage
        if (TextUtils.isEmpty(pageId)) {
            pageId = oneStrokePointList[oneStrokePointList.size - 1].resourcePage
        }
        if (TextUtils.isEmpty(pageId)) {
            oneStrokePointList.clear()
            return
        }

        val pageArr = pageId.split(".")
        //1.打包
        val pack = PointLineSendPack(PenInfoHelper.connectMac)
        // Assumes at least four numeric dot-separated parts in the page id.
        pack.segment = pageArr[0].toInt()
        pack.shelf = pageArr[1].toInt()
        pack.book = pageArr[2].toInt()
        pack.pageIndex = pageArr[3].toInt()
        pack.page = pageId

        oneStrokePointList.forEach {
            pack.pointList.add(PointLineSendPackPoint(it.x, it.y, it.cmd))
        }

        //2.保存到DB
        if (oneStrokePointList.size > 10000) {
            SocketLogUtils.log("入库笔迹异常大丢弃=${oneStrokePointList.size}")
        } else {
            AppDatabase.instance.daoPoint().insert(
                CompleteLineBeanDB(
                    data = GsonUtils.toJson(pack),
                    page = pageId,
                    msg_id = pack.msgId
                )
            )
        }

        //3.若为贴名字
        if (!offlineModel && NameStickerHelper.INSTANCE.isNameStickerPage(pageId)) {
            val findStudent =
                NameStickerHelper.INSTANCE.findStudentByPointList(pageId, oneStrokePointList)
            if (findStudent != null) {
                if (!WeiHelper.weiRecording) {
                    SocketLogUtils.log("名字贴学生=${findStudent.userName}")
                    LiveBus.get().postEvent("homework_dot_resource_page", "StudentNameSticker")
                }
            }
        }

        // Clearing last leaves the buffer empty for the next stroke. An exception earlier in this
        // method skips the clear.
        oneStrokePointList.clear()
    }


}
