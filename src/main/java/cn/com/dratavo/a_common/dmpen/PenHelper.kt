/*
 * Manages the smart-pen Bluetooth link for two pen families and keeps shared pen state in step
 * with it. A pen is treated as Pro when isQLPro matches its MAC; Pro pens connect through the
 * stream manager, and all others go through AvaBleManager. Each connection attempt gets a
 * per-attempt listener that routes to handlerConnectSuccess, handlerConnectFail or
 * handlerDisConnect, which check the MAC against PenInfoHelper.connectMac, update pen status,
 * notify the socket and log. After a successful connection, a main-looper handler keeps asking for
 * base info on a fixed interval. The flags canTryAutoConnectPan and tts4Disconnect decide whether
 * a drop is announced and whether it triggers a rescan of known MACs.
 */
package cn.com.dratavo.a_common.dmpen

import android.bluetooth.BluetoothDevice
import android.os.Handler
import android.os.Looper
import android.os.Message
import cn.com.melvonex.dmpenengine.AvaBleManager
import cn.com.melvonex.dmpenengine.ble.core.AvaBleClient
import cn.com.melvonex.dmpenengine.callback.DmPenCallback
import cn.com.melvonex.dmpenengine.entity.DmPenConnectState
import cn.com.melvonex.dmpenengine.utils.AvaLogUtil
import cn.com.melvonex.dmpenserversdk.info.BaseInfo
import cn.com.melvonex.dmpenserversdk.info.BatteryInfo
import cn.com.melvonex.dmpenserversdk.info.PointInfo
import cn.com.dratavo.a_common.app.application.BaseApplication
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.help.DotReceiverHelper
import cn.com.dratavo.a_common.app.help.NameStickerHelper
import cn.com.dratavo.a_common.app.help.TTSHelper
import cn.com.dratavo.a_common.app.util.BluetoothUtils
import cn.com.dratavo.a_common.app.util.TempLogUtil
import cn.com.dratavo.a_common.dmpen.dialog.PenMacScanHelper
import cn.com.dratavo.a_common.log.LogActionHelper
import cn.com.dratavo.a_common.log.LogDotErrorHelper
import cn.com.dratavo.a_common.socket.SocketHelper
import com.qljy.socketmodule.util.SocketLogUtils
import com.minobex.blepenlib.BlePenManager
import com.minobex.blepenlib.BlePenStreamManager
import com.minobex.blepenlib.callback.BleGattCallback
import com.minobex.blepenlib.callback.BlePenFrequencyCallback
import com.minobex.blepenlib.callback.BlePenStreamCallback
import com.minobex.blepenlib.data.BleDevice
import com.minobex.blepenlib.data.CoordinateInfo
import com.minobex.blepenlib.exception.BleException

object PenHelper {

    //region ----------------------自动连接功能--------------------------------
    private var canTryAutoConnectPan = true

    /**
     * Keeps a second auto scan from starting while one is running. The scan callback clears it on
     * the first device found or when the scan ends.
     */
    var autoScanning = false

    /**
     * An empty list starts nothing. Otherwise a MAC scan starts only when no scan is running and
     * the pen is disconnected; a matching device is then connected with auto = true.
     */
    private fun autoConnect4PenList(macList: List<String>) {
        if (macList.isEmpty()) {
            return
        } else if (!autoScanning
            && PenInfoHelper.penInfo.isDisConnected
        ) {
            autoScanning = true
            AvaLogUtil.log("先扫描${macList}（自动连接）")
            PenMacScanHelper.startScan(macList, AutoConnect4PenListCallback(macList))
        }
    }

    /**
     * Runs at most once until canTryAutoConnectPan is set true again, so repeated disconnects do
     * not start overlapping attempts.
     */
    fun tryAutoConnectPen() {
        if (canTryAutoConnectPan && PenInfoHelper.penInfo.isDisConnected) {
            canTryAutoConnectPan = false
            tryAutoConnectByCurrentMacOrCacheMacList()
        }
    }

    /**
     * The current pen's MAC wins over the cached list. For example, if connectMac is "X", only
     * ["X"] is scanned, even if the cache holds more entries.
     */
    fun tryAutoConnectByCurrentMacOrCacheMacList() {
        if (PenInfoHelper.connectMac.isNotEmpty()) {
            autoConnect4PenList(arrayListOf(PenInfoHelper.connectMac))
        } else {
            autoConnect4PenList(PenInfoHelper.macList)
        }
    }
    //endregion

    //region ----------------------日志--------------------------------

    private var tsdVersion: String = ""

    /**
     * 输出TSD相关日志
     */
    fun debugTSD(msg: String) {
        TempLogUtil.debug("TSD--->$msg")
    }
    //endregion

    //region ----------------------蓝牙能力检测--------------------------------
    fun isSupportBleDevice(device: BluetoothDevice?): Boolean {
        // A null device or a null address returns false before the prefix list is checked.
        val deviceAddress = device?.address ?: return false
        // The prefix match ignores case, so "aa:bb..." matches the prefix "AA:BB".
        return ENV.PEN_SUPPORT_PREFIXES.any { it ->
            deviceAddress.startsWith(it, ignoreCase = true)
        }
    }
    //endregion

    /**
     * 是否为Pro（TSD协议）笔
     * MAC前3段为A8:90:42，或前3段为18:11:71且第4段不在非Pro号段内
     */
    fun isQLPro(mac: String?): Boolean {
        if (mac.isNullOrBlank()) {
            return false
        }
        // The comparisons below are case-sensitive, so a lowercase MAC never matches the uppercase
        // prefixes.
        val parts = mac.split(":")
        if (parts.size < 4) {
            return false
        }

        val prefix6 = parts.take(3).joinToString(":")
        // The fourth group picks the family. For "18:11:71:0C:..." the middle is "0C", and the pen
        // is Pro unless NON_PRO_SEGMENTS contains "0C".
        val middle = parts[3]
        return if (prefix6 == "A8:90:42") {
            true
        } else prefix6 == "18:11:71" && !ENV.NON_PRO_SEGMENTS.contains(middle)
    }

    //region ----------------------连接--------------------------------
    interface ConnectCallback {
        fun onSuccess()
        fun onFail()
    }

    /**
     * When true, the next handled disconnect is spoken once and the flag is cleared. Only a
     * successful connection sets it back to true.
     */
    private var tts4Disconnect = true

    fun toConnectPen(
        mac: String, auto: Boolean = false,
        //外界可以监听连接结果
        connectCallback: ConnectCallback? = null,
    ) {
        // If the same pen is already connected, this reposts the live data and reports success
        // without reconnecting.
        if (PenInfoHelper.penInfo.isConnected && PenInfoHelper.penInfo.mac == mac) {
            PenInfoHelper.postPenInfoLiveData()
            SocketLogUtils.log("toConnectPen()--->这个笔已在连接状态，$mac")
            connectCallback?.onSuccess()
        } else {
            SocketLogUtils.log("toConnectPen()--->准备连接智能笔【$auto】$mac")
            AvaLogUtil.log("准备连接$mac")
            // The status becomes "connecting" before the device lookup. A connection is only
            // started when BluetoothUtils returns a device for this MAC.
            PenInfoHelper.changePenInfoStatus(mac, PenInfoHelper.STATUS_CONNECT_ING)
            BluetoothUtils.getDevice(mac)?.let {
                //连接成功前断开不播报
                tts4Disconnect = false
                if (isQLPro(mac)) {
                    // Pro pens take the stream callback here, so their coordinates, battery and
                    // version reports reach tsdBlePenStreamCallback rather than dmPenCallback.
                    BlePenStreamManager.getInstance().connect(
                        BleDevice(it),
                        ToConnectGattCallback(
                            mac,
                            auto,
                            connectCallback,
                        ),
                        tsdBlePenStreamCallback,
                    )
                } else {
                    AvaBleManager.connect(
                        0xF8, it,
                        ToConnectStateListener(
                            mac,
                            auto,
                            connectCallback,
                        )
                    )
                }
            }
        }
    }

    /**
     * Runs for both pen families from their connect listeners. Results for a MAC that is no longer
     * the target are dropped. An empty connectMac counts as a match.
     */
    fun handlerConnectSuccess(
        mac: String, auto: Boolean = false,
        //外界可以监听连接结果
        connectCallback: ConnectCallback? = null,
    ) {
        //连接成功前已更换了要连接的笔，不做处理
        if (PenInfoHelper.connectMac.isNotEmpty() && PenInfoHelper.connectMac != mac) {
            SocketLogUtils.log("toConnectPen()--->智能笔连接成功，auto=${auto}，mac=${mac}【但这个是之前操作的Mac，最新Mac为${PenInfoHelper.connectMac}】")
            return
        }
        tts4Disconnect = true
        SocketLogUtils.log("toConnectPen()--->智能笔连接成功，auto=${auto}，mac=${mac}")
        // Status is set before switchCurrentPen, so the pen is marked connected before it becomes
        // the current pen and the socket is told.
        PenInfoHelper.changePenInfoStatus(mac, PenInfoHelper.STATUS_CONNECT_SUCCESS)
        PenInfoHelper.switchCurrentPen(mac)
        // If the socket is down, no online command is sent here; only a socket connection attempt
        // is started.
        if (SocketHelper.INSTANCE.isConnected) {
            SocketHelper.INSTANCE.sendPenOnlineCmd(mac)
        } else {
            SocketHelper.INSTANCE.tryConnectSocket()
        }
        connectCallback?.onSuccess()
        LogActionHelper.actionPenConnectResult(mac, true, auto)
        // Starts the periodic base-info polling; see delayedUpdateBattery.
        delayedUpdateBattery()

        // For Pro pens, the frequency is queried first, and stroke data is only subscribed to
        // after that request.
        if (isQLPro(mac)) {
            //更新频率
            BlePenStreamManager.getInstance().getPenFrequency(blePenFrequencyCallback)
            //开始订阅数据
            BlePenStreamManager.getInstance().startReceiveStroke()
        }
    }

    fun handlerConnectFail(
        mac: String, auto: Boolean = false,
        //外界可以监听连接结果
        connectCallback: ConnectCallback? = null,
    ) {
        // Uses the same stale-MAC guard as handlerConnectSuccess. A failure leaves
        // canTryAutoConnectPan unchanged, so no retry follows.
        if (PenInfoHelper.connectMac.isNotEmpty() && PenInfoHelper.connectMac != mac) {
            SocketLogUtils.log("toConnectPen()--->智能笔连接失败，${mac}【但这个是之前操作的Mac，最新Mac为${PenInfoHelper.connectMac}】")
            return
        }
        SocketLogUtils.log("toConnectPen()--->智能笔连接失败，${mac}")
        PenInfoHelper.changePenInfoStatus(mac, PenInfoHelper.STATUS_CONNECT_FAIL)
        connectCallback?.onFail()
        LogActionHelper.actionPenConnectResult(mac, false, auto, false)
    }

    /**
     * Reached from the per-attempt listeners and from dmPenCallback.onDisConnect. It reports the
     * pen offline, clears pen info, stops polling, then either reconnects automatically or resets
     * offline and name-sticker state.
     */
    fun handlerDisConnect(mac: String) {
        if (PenInfoHelper.connectMac.isNotEmpty() && PenInfoHelper.connectMac != mac) {
            SocketLogUtils.log("toConnectPen()--->监听到笔断开，mac=${mac}，canTryAutoConnectPan=$canTryAutoConnectPan${"【但这个是之前操作的Mac，最新Mac为${PenInfoHelper.connectMac}】"}")
            return
        }
        SocketLogUtils.log("toConnectPen()--->监听到笔断开，mac=${mac}，canTryAutoConnectPan=$canTryAutoConnectPan")
        if (tts4Disconnect) {
            tts4Disconnect = false
            TTSHelper.INSTANCE.speakText("智能笔连接已断开")
        }
        // The offline command names PenInfoHelper.connectMac, which this guard has already matched
        // to mac or found empty.
        SocketHelper.INSTANCE.sendPenOnlineCmd(PenInfoHelper.connectMac, false)
        PenInfoHelper.changePenInfo4Disconnect()
        stopDelayedTask()
        LogActionHelper.actionDisconnect(mac)
        if (canTryAutoConnectPan) {
            tryAutoConnectPen()
        } else {
            DotReceiverHelper.INSTANCE.resetOfflineModel()
            NameStickerHelper.INSTANCE.resetNameSticker()
        }
    }

    /**
     * Clears canTryAutoConnectPan first, so the disconnect event that may follow goes down the
     * reset branch instead of reconnecting. Any exception is caught and printed, so callers never
     * see a failure.
     */
    fun disConnect(log: String, click: Boolean = false) {
        try {
            SocketLogUtils.log(log)
            canTryAutoConnectPan = false
            //手动断开时发送笔离线指令
            if (click) {
                SocketHelper.INSTANCE.sendPenOnlineCmd(PenInfoHelper.connectMac, false)
            }
            // The pen family is read from connectMac before changePenInfo4Disconnect runs on the
            // line below.
            if (isQLPro(PenInfoHelper.connectMac)) {
                BlePenManager.getInstance().disconnectAllDevice()
            } else {
                AvaBleManager.disConnect()
            }
            PenInfoHelper.changePenInfo4Disconnect()
            stopDelayedTask()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing while the pen is disconnected. Otherwise it requests info from the matching
     * library and schedules itself again, which creates the polling loop.
     */
    fun updatePenBaseInfo() {
        if (PenInfoHelper.penInfo.isConnected) {
            if (isQLPro(PenInfoHelper.connectMac)) {
                BlePenStreamManager.getInstance().getPenInfo()
            } else {
                AvaBleManager.getBaseInfo()
            }
            delayedUpdateBattery()
        }
    }

    /**
     * 初始化智能笔
     */
    fun initPenSomething() {
        // PenInfoHelper is initialised before the steps below, which read or upload pen data.
        PenInfoHelper.init()

        // 蓝牙未开启时尝试打开
        if (!BluetoothUtils.isEnabled) {
            BluetoothUtils.tryOpenBluetooth()
        }

        //更新智能笔列表
        PenInfoHelper.uploadPenList(true)

        //上传姓名贴
        NameStickerHelper.INSTANCE.uploadNameSticker()

        //加载TSD笔License
        val loadLicense = BlePenStreamManager.getInstance()
            .loadLicense(
                BaseApplication.app,
                if (ENV.isDzAiStyle) MyLicense4DzAi.getBytes() else MyLicense.getBytes()
            )
        BlePenStreamManager.getInstance().enableLog(ENV.DEBUG)
        SocketLogUtils.log("加载License=$loadLicense")

        //注册智能笔全局回调
        AvaBleManager.registerDmPenCallback(dmPenCallback)
    }

    /**
     * 帧率为50时设置为100
     */
    private val blePenFrequencyCallback = object : BlePenFrequencyCallback {
        // Only a reported value of 50 triggers a change. Passing this callback means the result
        // comes back through onPenFrequencyChange.
        override fun onPenFrequency(penFrequency: Int) {
            if (penFrequency == 50) {
                SocketLogUtils.log("TSD帧率为50，设置为100")
                BlePenStreamManager.getInstance().setPenFrequency(true, this)
            }
        }

        override fun onPenFrequencyChange(errorCode: Int) {
            // An error code of 0 is logged as success, and any other code as failure.
            SocketLogUtils.log("TSD帧率设置" + if (errorCode == 0) "成功" else "失败")
        }
    }

    private val tsdBlePenStreamCallback = object : BlePenStreamCallback {
        override fun onRemainBatteryAndMemory(
            remainBatteryPercent: Int,
            remainMemoryBlock: Int,
            remainMemoryByte: Int
        ) {
            // A battery report means the Pro pen is connected and talking, so auto-connect is
            // allowed again.
            canTryAutoConnectPan = true
            // tsdVersion stays empty until onVersionNumber has arrived, so an early battery report
            // logs an empty version.
            SocketLogUtils.log("toConnectPen()--->电量${remainBatteryPercent},版本${tsdVersion}")
            PenInfoHelper.changePenBattery(remainBatteryPercent, remainMemoryBlock)
            LogActionHelper.actionPenBaseInfo(PenInfoHelper.connectMac, remainBatteryPercent, tsdVersion)
        }

        override fun onVersionNumber(
            hardVersion: String?,
            softVersion: String?,
            syncNum: String?
        ) {
            // Stored as hardware and software versions joined by an underscore, for example
            // "H1_S2". Either part can print as "null".
            tsdVersion ="${hardVersion}_${softVersion}"
            debugTSD("onVersionNumber，syncNum=${syncNum}")
        }

        override fun onCoordDraw(info: CoordinateInfo) {
            // State 1 logs the page address; every other state logs the time and the offline flag
            // instead.
            val extraLog = when(info.state) {
                1 -> "p=${info.pageAddress}"
                else -> "time=${info.time}, offline=${info.offline}"
            }
            SocketLogUtils.log("输出{${info.state}," + "${info.coordX},${info.coordY}} $extraLog")
            DotReceiverHelper.INSTANCE.onPointsChange4TSD(info)
        }

        override fun onCoordError(
            totalPointSize: Int,
            totalMemoryLoss: Int,
            downPointLoss: Int,
            movePointLoss: Int
        ) {
            // Point-loss totals are recorded against the resource page currently open in
            // DotReceiverHelper.
            LogDotErrorHelper.record(DotReceiverHelper.INSTANCE.currentResourcePage, totalPointSize, totalMemoryLoss)
            SocketLogUtils.log("【ProLog】抬笔统计" + "totalDot=$totalPointSize" + " , totalError=$totalMemoryLoss" + " , downError=$downPointLoss" + ", upError=$movePointLoss")
        }

        override fun onStartReceiveOfflineData() {
            SocketLogUtils.log("【ProLog】开始接受离线数据")
        }

        override fun onEndReceiveOfflineData() {
            SocketLogUtils.log("【ProLog】结束接受离线数据")
        }

        override fun onWarnActiveReport(total: Int, all: Int) {
            SocketLogUtils.log("【ProLog】警告信息" + "code=" + total + ", statusNum=" + all)
        }

        override fun onPenFlashInfo(totleFlashCount: Int, usedFlashCount: Int) {
        }

        override fun onPenTimeOrPenOffTime(statusNum: Int, time: Long) {
            debugTSD("onPenTimeOrPenOffTime，statusNum=$statusNum, time=$time")
        }

        override fun onPenCooordMode(errorCode: Int, statusMessage: String?) {
            SocketLogUtils.log("【ProLog】坐标模式，" + "code=" + errorCode + ", message=" + statusMessage)
        }
    }
    //endregion

    //region ---------------------更新电量---------------------------------------
    private var mHandler: Handler? = null

    /**
     * The polling interval is 60 000 ms in debug builds and 300 000 ms otherwise.
     */
    private val countTime = if (ENV.DEBUG) 60 * 1000L else 5 * 60 * 1000L

    private const val MSG_TYPE_UPDATE_BATTERY = 1

    /**
     * Created lazily on the main looper and reused until stopDelayedTask sets it to null.
     */
    private fun getDelayedHandler(): Handler = mHandler ?: DelayedHandler(Looper.getMainLooper()).apply {
        mHandler = this
    }

    private fun delayedUpdateBattery() {
        // Removing the pending message first keeps at most one refresh queued, so repeated calls
        // restart the timer instead of stacking refreshes.
        getDelayedHandler().removeMessages(MSG_TYPE_UPDATE_BATTERY)
        getDelayedHandler().sendEmptyMessageDelayed(MSG_TYPE_UPDATE_BATTERY, countTime)
    }

    private fun stopDelayedTask() {
        // Setting the handler to null means the next schedule creates a fresh handler.
        mHandler?.removeMessages(MSG_TYPE_UPDATE_BATTERY)
        mHandler = null
    }

    /**
     * 智能笔全局回调
     */
    private val dmPenCallback = object : DmPenCallback {
        // Left empty, because connection results come from the per-attempt ToConnectStateListener.
        override fun onConnectChanged(client: AvaBleClient, state: DmPenConnectState) {
        }

        override fun onBaseInfoUpdated(client: AvaBleClient, baseInfo: BaseInfo) {
            canTryAutoConnectPan = true
            SocketLogUtils.log("toConnectPen()--->电量${baseInfo.battery},版本${baseInfo.sw_ver}")
            //未记录当前笔时，以此笔为当前笔
            if (PenInfoHelper.connectMac.isEmpty()) {
                PenInfoHelper.switchCurrentPen(baseInfo.mac)
            }
            PenInfoHelper.changePenBattery(baseInfo.battery, baseInfo.remain_space)
            LogActionHelper.actionPenBaseInfo(PenInfoHelper.connectMac, baseInfo.battery, baseInfo.sw_ver)
        }

        override fun onBatteryInfoUpdated(client: AvaBleClient, batteryInfo: BatteryInfo) {
        }

        override fun onPointsChanged(client: AvaBleClient, pointList: ArrayList<PointInfo>) {
            TempLogUtil.debug("onPointsChanged收到的点" + pointList.size)
            DotReceiverHelper.INSTANCE.onPointsChange(pointList)
        }

        override fun onDisConnect(client: AvaBleClient, state: Int, newState: Int) {
            // Passes the raw Bluetooth address, so handlerDisConnect's stale-MAC guard can compare
            // it with connectMac.
            handlerDisConnect(client.mDevice.getRawDevice().address)
        }
    }
    //endregion

    /** Connects the first listed pen the MAC scan finds. */
    private class AutoConnect4PenListCallback(private val macList: List<String>) : PenMacScanHelper.PenMacScanCallback {
        /**
         * Any found device clears autoScanning, but only a MAC from the list is connected.
         */
        override fun onScanDeviceFound(device: BluetoothDevice, rssi: Int) {
            autoScanning = false
            if (device.address in macList) toConnectPen(device.address, true)
        }

        override fun onScanFinish() {
            autoScanning = false
        }
    }

    /** Connection events of a Pro (TSD) pen. */
    private class ToConnectGattCallback(
        private val mac: String, private val auto: Boolean, private val connectCallback: ConnectCallback?,
    ) : BleGattCallback {
        override fun onStartConnect() {
            SocketLogUtils.log("toConnectPen()--->开始连接$mac")
        }

        override fun onConnectFail(bleDevice: BleDevice, exception: BleException) =
            handlerConnectFail(mac, auto, connectCallback)

        override fun onConnectSuccess(bleDevice: BleDevice) = handlerConnectSuccess(mac, auto, connectCallback)

        override fun onDisConnected(isActiveDisConnected: Boolean, bleDevice: BleDevice) = handlerDisConnect(mac)
    }

    /** Connection events of an AVA pen. */
    private class ToConnectStateListener(
        private val mac: String, private val auto: Boolean, private val connectCallback: ConnectCallback?,
    ) : AvaBleManager.ConnectStateListener {
        /**
         * The when covers all three connection states and maps each one to the matching shared
         * handler.
         */
        override fun onConnectStateChanged(device: BluetoothDevice, state: DmPenConnectState) = when (state) {
            DmPenConnectState.CONNECTED -> handlerConnectSuccess(mac, auto, connectCallback)
            DmPenConnectState.CONNECT_FAIL -> handlerConnectFail(mac, auto, connectCallback)
            DmPenConnectState.DISCONNECTED -> handlerDisConnect(mac)
        }
    }

    private class DelayedHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            // Any message type other than the battery refresh is ignored.
            if (msg.what == MSG_TYPE_UPDATE_BATTERY) updatePenBaseInfo()
        }
    }
}
