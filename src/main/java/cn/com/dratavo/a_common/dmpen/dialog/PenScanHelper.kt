/*
 * Runs an open-ended BLE scan that forwards every supported pen device to one registered callback,
 * and limits how often scans may start. startScan first calls isScanningTooFrequently, which drops
 * scanResultMap entries older than 30 seconds. If five or more entries remain, it hands back the
 * stored pen lists instead of scanning. Otherwise the scan runs until stopScan, which stops it,
 * sends onScanFinish and clears the callback. Setup failures reach the same end after 500 ms
 * through handlerScanError.
 */
package cn.com.dratavo.a_common.dmpen.dialog

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper

import cn.com.melvonex.dmpenengine.utils.AvaLogUtil
import cn.com.dratavo.a_common.app.application.BaseApplication
import cn.com.dratavo.a_common.dmpen.PenHelper
import cn.com.dratavo.a_common.dmpen.data.PenInfo

object PenScanHelper {

    private var mPenScanCallback: PenScanCallback? = null

    private val scanCallback: ScanCallback = object : ScanCallback() {
        // Nothing here stops the scan, so one device may be reported more than once.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            if (result.device != null) {
                if (PenHelper.isSupportBleDevice(result.device)) {
                    AvaLogUtil.log("扫描成功==" + result.device + "==" + result.rssi, true)
                    mPenScanCallback?.onScanDeviceFound(result.device, result.rssi)
                }
            }
        }
    }

    fun startScan(
        avaScanCallback: PenScanCallback
    ) {
        if (isScanningTooFrequently()){
            val penList = arrayListOf<PenInfo>()
            // Merges all remaining lists and drops duplicates by PenInfo equality; the order
            // follows the linked map's insertion order.
            for ((_, value) in scanResultMap) {
                for (penInfo in value) {
                    if (!penList.contains(penInfo)) {
                        penList.add(penInfo)
                    }
                }
            }
            AvaLogUtil.log("30秒内扫描超过5次，显示之前的扫描结果==${penList.size}")
            // Returns without setting mPenScanCallback or touching the scanner, so no onScanFinish
            // follows this path.
            avaScanCallback.onScanMoreThanFiveTimesIn30s(penList)
            return
        }
        // Replaces any earlier callback, which then gets no end event from this object.
        mPenScanCallback = avaScanCallback
        try {
            val bluetoothManager =
                BaseApplication.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter =
                bluetoothManager.adapter
            if (bluetoothAdapter == null || bluetoothAdapter.bluetoothLeScanner == null) {
                handlerScanError()
                return
            }
            val mBluetoothLeScanner =
                bluetoothAdapter.bluetoothLeScanner
            mBluetoothLeScanner?.startScan(scanCallback)
        } catch (e: Exception) {
            handlerScanError()
        }
    }

    fun stopScan() {
        try {
            val bluetoothManager =
                BaseApplication.app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
            val bluetoothAdapter =
                bluetoothManager.adapter
            if (bluetoothAdapter == null || bluetoothAdapter.bluetoothLeScanner == null) {
                handlerScanError()
                return
            }
            val mBluetoothLeScanner =
                bluetoothAdapter.bluetoothLeScanner
            mBluetoothLeScanner?.stopScan(scanCallback)
            mPenScanCallback?.onScanFinish()
            mPenScanCallback = null
        } catch (e: java.lang.Exception) {
            handlerScanError()
        }
    }

    private fun handlerScanError() {
        Handler(Looper.getMainLooper()).postDelayed({
            mPenScanCallback?.onScanFinish()
            mPenScanCallback = null
        }, 500)
    }

    interface PenScanCallback {
        fun onScanMoreThanFiveTimesIn30s(lastScanResultList: ArrayList<PenInfo>)
        fun onScanDeviceFound(device: BluetoothDevice, rssi: Int)
        fun onScanFinish()
    }

    /**
     * Keyed by scan start time in milliseconds. Its linked order makes the first entry the oldest
     * start, as long as times are added in increasing order. Two saves in the same millisecond
     * share one key, and the later list replaces the earlier one.
     */
    private val scanResultMap = linkedMapOf<Long,ArrayList<PenInfo>>()

    fun saveScanResult(startTime: Long,penList: ArrayList<PenInfo>){
        scanResultMap[startTime] = penList
    }

    //30秒内扫描超过5次，就停止扫描
    const val MAX_30_MS = 30 * 1000L
    const val MAX_TIME_5 = 5

    /**
     * Example: starts at 0, 5, 10, 15 and 20 s, checked at 25 s, leave all five entries, and the
     * oldest is 25 s back, so the result is true. Checked at 33 s, the 0 s entry is removed and
     * four remain, so the result is false. This check adds no entry itself.
     */
    @Synchronized
    private fun isScanningTooFrequently(): Boolean {
        val currentTime = System.currentTimeMillis()
        //删除30秒之前的
        val iterator = scanResultMap.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val key = entry.key
            if (currentTime - key> MAX_30_MS) {
                iterator.remove()
            }
        }
        if (scanResultMap.size<MAX_TIME_5){
            return false
        }
        val remainingIterator = scanResultMap.iterator()
        // At least MAX_TIME_5 entries remain here, so next() always has an element; it returns the
        // oldest kept start.
        val key = remainingIterator.next().key
        if (currentTime - key < MAX_30_MS) {
            return true
        }
        return false
    }
}
