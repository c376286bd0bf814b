/*
 * Scans over BLE for one of a given set of pen addresses, reports the first supported match and
 * then stops. startScan stores the address list and callback in object-wide fields, starts the
 * scanner and arms a 10-second stop on the main looper. scanCallback checks each result against
 * the list. stopScan and handlerScanError end a scan by sending onScanFinish and clearing the
 * callback. Each start is also recorded in PenScanHelper's scan history, so these scans count
 * towards its five-in-30-seconds limit.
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

object PenMacScanHelper {

    /**
     * Set by startScan and set back to null wherever a scan ends, so an end event reaches
     * whichever callback is stored at that moment.
     */
    private var mPenMacScanCallback: PenMacScanCallback? = null
    private var mPenMacList: List<String> = mutableListOf()
    private val mStopHandler = Handler(Looper.getMainLooper())
    /**
     * One shared runnable, so startScan can cancel a pending stop before it arms a new one.
     */
    private val mStopRunnable = Runnable { stopScan() }

    private val scanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            if (result.device != null) {
                if (PenHelper.isSupportBleDevice(result.device)) {
                    // A match needs the device address string to equal a list entry exactly.
                    if (mPenMacList.contains(result.device.address)) {
                        AvaLogUtil.log("扫描成功（连接前）-->" + result.device + "==" + result.rssi, true)
                        mPenMacScanCallback?.onScanDeviceFound(result.device, result.rssi)
                        // Cleared before stopScan runs, so a found device gets onScanDeviceFound
                        // but not onScanFinish.
                        mPenMacScanCallback = null
                        stopScan()
                    }
                }
            }
        }
    }

    fun startScan(
        macList: List<String>,
        macScanCallback: PenMacScanCallback
    ) {
        // Records this start under the current time with an empty pen list; PenScanHelper's
        // frequency check counts these entries.
        PenScanHelper.saveScanResult(System.currentTimeMillis(), arrayListOf())
        mPenMacList = macList
        mPenMacScanCallback = macScanCallback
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
            //10秒后会停止扫描
            mStopHandler.removeCallbacks(mStopRunnable)
            // A second startScan within the 10 seconds resets the timer rather than adding a
            // second stop.
            mStopHandler.postDelayed(
                mStopRunnable, 10000
            )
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
            mPenMacScanCallback?.onScanFinish()
            mPenMacScanCallback = null
        } catch (e: java.lang.Exception) {
            handlerScanError()
        }
    }

    /**
     * onScanFinish is delayed by 500 ms on the main looper, and the callback field is read when
     * the delay ends, not when it is posted.
     */
    private fun handlerScanError() {
        Handler(Looper.getMainLooper()).postDelayed({
            mPenMacScanCallback?.onScanFinish()
            mPenMacScanCallback = null
        }, 500)
    }

    interface PenMacScanCallback {
        fun onScanDeviceFound(device: BluetoothDevice, rssi: Int)
        fun onScanFinish()
    }
}
