/*
 * Runs a single background loop that uploads pen data over the socket. Each tick on the handler
 * thread either sends the first stored package, or packs unsent stroke rows into new packages.
 * Only one package is in flight at a time, held in sendingPackage until sendSuccess, sendFail or
 * sendNextPackage clears it and schedules the next tick. Three failures in a row stop the loop and
 * post the upload-fail status. start() resets this state and schedules the first tick, and stop()
 * blocks any further scheduling.
 */
package cn.com.dratavo.a_common.app.help

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import cn.com.dratavo.a_common.app.easyfloat.floatingview.PenUploadView
import cn.com.dratavo.a_common.app.event.LiveBus
import cn.com.dratavo.a_common.app.util.CacheUtil
import cn.com.dratavo.a_common.app.util.GsonUtils
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.data.room.database.AppDatabase
import cn.com.dratavo.a_common.data.room.entity.CompleteLineBeanDB
import cn.com.dratavo.a_common.data.room.entity.PackageDB
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.a_common.log.LogActionHelper
import cn.com.dratavo.a_common.socket.SocketHelper
import cn.com.dratavo.a_common.socket.pack.PointLineSendPack
import com.qljy.socketmodule.pack.BaseReceivePack
import com.qljy.socketmodule.util.SocketLogUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 数据发包任务类：优先发已打好的包，没有再从数据库里的笔迹打包
 */
class SendPackageHelper {


    companion object {
        val INSTANCE: SendPackageHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SendPackageHelper()
        }
    }

    //一次查100条数据
    private val SELECT_LIMIT = 100

    //一个包最多只能装500个点
    private val MAX_PACKAGE_POINT = 500

    //是否还有很多未发送的数据
    private var hasSuperManyData = false

    //是否停止发送
    private var isStop = false

    //发送任务处理类
    private var mHandler: Handler? = null

    //发送失败次数
    private var sendFailTime: Int = 0

    /**
     * The package sent and not yet answered; while it is non-null, sendPackage sends nothing else.
     */
    private var sendingPackage: PackageDB? = null

    init {
        val handlerThread = HandlerThread("SendPackageThread")
        handlerThread.start()
        // The handler runs on its own HandlerThread, so the database queries and packing in
        // sendPackage and pack4LineDB stay off the main thread.
        mHandler = object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 1) sendPackage()
            }
        }
    }

    fun stop() {
        TempLogUtil.debug("stop()")
        isStop = true
    }

    fun start() {
        TempLogUtil.debug("start()")
        isStop = false
        hasSuperManyData = false
        sendingPackage = null
        sendFailTime = 0
        AppDatabase.instance.packageDao().updateAllPackage()
        trySendPackage()
    }

    private fun trySendPackage() {
        // Removing any pending tick first keeps at most one queued, so repeated calls never stack
        // up sends.
        mHandler?.removeMessages(1)
        // The next tick waits 100 ms if the last packing read a full batch of SELECT_LIMIT rows,
        // and 1 s otherwise.
        if (isStop) return
        //上一次的数据很多，所以查询后发送的比较快
        if (hasSuperManyData) mHandler?.sendEmptyMessageDelayed(1, 100)
        else mHandler?.sendEmptyMessageDelayed(1, 1_000)
    }

    private fun sendPackage() {
        // The counter goes back to 0 on each success, so this stop needs three failures in a row;
        // socketError sets it to 3 directly.
        if (sendFailTime >= 3) {
            sendingPackage = null
            this.stop()
            LiveBus.get().postEvent("class_live_pen_upload_status", PenUploadView.STATUS_UPLOAD_FAIL)
            return
        }
        // No tick is rescheduled here or after a send; the loop only resumes when a send callback
        // calls sendNextPackage.
        if (sendingPackage != null) return
        //查询本地存在的包
        val findFirstPackage = AppDatabase.instance.packageDao().findFirstPackage()
        if (!findFirstPackage.isNullOrEmpty()) {
            val packageDB = findFirstPackage[0]
            sendingPackage = packageDB
            var packStr = packageDB.packStr
            //这类数据是只存了用户ID而没有存笔id，那说明是之前断网后发送不出去的数据,那试着通过用户id去捞一下笔id
            // 如果有了才有可能上传成功，要不然都是异常的
            if (TextUtils.isEmpty(packageDB.mac) && !TextUtils.isEmpty(packageDB.userId)) {
                // Only the in-memory entity and the outgoing JSON get the looked-up mac; nothing
                // here writes it back to the database.
                packageDB.mac = PenInfoHelper.getHistoryMac4UserId(packageDB.userId ?: "")
                val pack4Line = GsonUtils.jsonToBean<PointLineSendPack>(
                    packStr,
                    PointLineSendPack::class.java
                )
                pack4Line?.mac = packageDB.mac
                packStr = GsonUtils.toJson(pack4Line)
            }
            SocketHelper.INSTANCE.sendPackageItem(packStr)
            //修改正在上传状态为1,不要等到上传成功才通知哈
            LiveBus.get().postEvent("class_live_pen_upload_status", PenUploadView.STATUS_UPLOAD_ING)
        } else {
            // pack4LineDB ends by scheduling a tick, so the packages it stores are sent on a later
            // tick.
            pack4LineDB()
        }
    }

    /**
     * 发送成功，就从db里删除
     */
    fun sendSuccess(msgId: String) {
        // The row is deleted in a main-thread coroutine; the next send, with a reset failure
        // count, follows that delete.
        MainScope().launch {
            AppDatabase.instance.packageDao().deletePackage(msgId)
            sendNextPackage(true)
        }
    }

    /**
     * 发送失败，将db中的该数据置为失败
     */
    fun sendFail(msgId: String, receiveBean: BaseReceivePack?) {
        //正在发送的包不是当前用户的，标记失败后直接发下一个
        if (sendingPackage?.msgId == msgId && sendingPackage?.userId != CacheUtil.getUserId()) {
            AppDatabase.instance.packageDao().updatePackageFail(msgId)
            sendNextPackage(true)
            return
        }
        sendNextPackage(false)
        if (receiveBean != null) {
            LogActionHelper.actionPageUpload(
                receiveBean.resPage ?: "",
                false,
                receiveBean.message
            )
        }
    }

    /**
     * 可用笔未上传时，socket断开模式
     */
    fun socketError() {
        this.stop()
        // Sums stored packages and unpacked stroke rows; the fail status is posted only if
        // something is still waiting to upload.
        val penCount = AppDatabase.instance.packageDao().selectCount() + AppDatabase.instance.daoPoint().selectCount()
        if (penCount > 0) {
            // Any tick that is already queued then stops at the failure check.
            sendFailTime = 3
            sendingPackage = null
            LiveBus.get().postEvent("class_live_pen_upload_status", PenUploadView.STATUS_UPLOAD_FAIL)
        }
    }

    /**
     * 发送下一条数据
     */
    internal fun sendNextPackage(success: Boolean) {
        sendingPackage = null
        // For example, three failed sends in a row raise the count 1, 2, 3, and the next tick
        // stops the loop.
        sendFailTime = if (success) 0 else sendFailTime + 1
        trySendPackage()
    }

    /**
     * 打包数据
     * 查询db，获取前100条笔迹数据
     * 按照整理好的数据，给打包
     */
    private fun pack4LineDB() {
        val findLineList = trySelectLimit()
        if (findLineList.isEmpty()) {
            trySendPackage()
            return
        } else {
            TempLogUtil.debug("【Socket-DB】查询${SELECT_LIMIT}条，返回结果为${findLineList.size}")
        }

        //对查出来的所有断点里的数据，进行重新整理，按照pageId划分，将发往同一个页面的点，合并放入同一个点集合里
        val pointMap = LinkedHashMap<String, PointLineSendPack>()
        // The id of every row read is recorded before parsing, so rows that fail to parse are
        // still deleted below and their strokes are dropped.
        val hasHandlePoint = ArrayList<String>()
        var tempPage = ""
        for (pointBean in findLineList) {
            hasHandlePoint.add(pointBean.msgId)
            try {
                val pack4Line =
                    GsonUtils.jsonToBean<PointLineSendPack>(
                        pointBean.pointListStr,
                        PointLineSendPack::class.java
                    )
                if (pack4Line == null) {
                    SocketLogUtils.log("【Socket-DB】反序列化失败，理论上不会出现这情况，只能丢这一笔了")
                    continue
                }
                // The key joins userId and mac with no separator, then the page; for example
                // userId u1, mac AA and page 3 give "u1AA_3".
                val page = pack4Line.page
                //用户-笔-页码
                val pageKey = "${pack4Line.userId}${pack4Line.mac}_${pack4Line.page}"
                //说明是新放进来的，直接进行存储
                if (pointMap[pageKey] == null) {
                    pointMap[pageKey] = pack4Line
                }
                //如果已经放入了点，则先把点给加到之前的里面去,然后再加入新的数据
                else {
                    //按道理应该是按照时间排序的，如果出现了不同页的点，将之前的放入db，然后放入新的
                    if (page != tempPage) {
                        // Rows on pages A, B, A flush the first A package when the second A
                        // arrives, so packages keep the order of the rows.
                        insertPackage(pointMap[pageKey])
                        // Removing the key before putting it back moves it to the end of the
                        // LinkedHashMap; a plain put would keep its old place.
                        pointMap.remove(pageKey)
                        pointMap[pageKey] = pack4Line
                    } else {
                        //如果超过了一个包的最大数量，则入库
                        if ((pointMap[pageKey]!!.pointList.size + pack4Line.pointList.size) > MAX_PACKAGE_POINT) {
                            insertPackage(pointMap[pageKey])
                            pointMap[pageKey] = pack4Line
                        } else {
                            // The merge grows the first row's pack in place, so the package keeps
                            // that row's msgId.
                            pointMap[pageKey]!!.pointList.addAll(pack4Line.pointList)
                        }
                    }
                }
                // The last page is tracked across all users and pens, and rows that fail to parse
                // leave it unchanged.
                tempPage = page
            } catch (e: Exception) {
                SocketLogUtils.log("【Socket-DB】封装数据出问题了${e.message}")
                continue
            }
        }
        //将剩余的最后几个添加入库
        for (penItem in pointMap) {
            insertPackage(penItem.value)
        }
        //向DB里删除已经使用了的断点
        AppDatabase.instance.daoPoint().deleteByIds(hasHandlePoint)
        // A full batch of 100 suggests more rows remain, so the next tick comes after 100 ms.
        hasSuperManyData = findLineList.size >= SELECT_LIMIT
        trySendPackage()
    }

    /**
     * 尝试查询100条，出异常就改查10条，再出异常就查1条
     */
    private fun trySelectLimit(): List<CompleteLineBeanDB> {
        // A failed query is retried with 100, then 10, then 1 rows; a third failure is not caught
        // and leaves this method.
        val find = try {
            AppDatabase.instance.daoPoint().selectLimit(SELECT_LIMIT)
        } catch (e: Exception) {
            try {
                TempLogUtil.debug("【Socket-DB】查询100条异常改成10条")
                AppDatabase.instance.daoPoint().selectLimit(10)
            } catch (e: Exception) {
                TempLogUtil.debug("【Socket-DB】查询10条异常改成1条")
                AppDatabase.instance.daoPoint().selectLimit(1)
            }
        }
        return find
    }

    /**
     * 将打好的包给放入db，等待发送线程的调用
     */
    private fun insertPackage(pack4Line: PointLineSendPack?) {
        // A null pack is ignored; otherwise the whole pack is stored as JSON, which sendPackage
        // later sends as packStr.
        pack4Line?.let { lineItem ->
            TempLogUtil.debug("【Socket-DB】进入缓存池${lineItem.msgId}----->${lineItem.mac}_${lineItem.page}, 共${lineItem.pointList.size}个点")
            if (TextUtils.isEmpty(lineItem.mac))
                lineItem.mac = PenInfoHelper.getHistoryMac4UserId(lineItem.userId)
            AppDatabase.instance.packageDao()
                .insert(
                    PackageDB(
                        0, lineItem.msgId, lineItem.userId, lineItem.mac,
                        lineItem.page, GsonUtils.toJson(lineItem), 0
                    )
                )
        }
    }
}
