package cn.com.dratavo.a_common.app.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import cn.com.dratavo.a_common.app.application.BaseApplication

// Bluetooth adapter helpers for the pen: state, switching it on, device by MAC.
object BluetoothUtils {

    private val adapter: BluetoothAdapter?
        get() = (BaseApplication.app.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager)?.adapter

    val isEnabled: Boolean
        get() = try {
            adapter?.isEnabled == true
        } catch (e: SecurityException) {
            false
        }

    /** Switches Bluetooth on; without the permission to do so, asks the user with the system dialog. */
    @Suppress("DEPRECATION")
    fun tryOpenBluetooth() {
        val adapter = adapter ?: return
        try {
            if (adapter.enable()) return
        } catch (e: SecurityException) {
            TempLogUtil.debug("打开蓝牙失败：${e.message}")
        }
        try {
            BaseApplication.app.startActivity(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        } catch (e: Exception) {
            TempLogUtil.debug("请求打开蓝牙失败：${e.message}")
        }
    }

    /** The device with this MAC, or null for no adapter or an invalid address. */
    fun getDevice(mac: String): BluetoothDevice? {
        val address = mac.uppercase()
        if (!BluetoothAdapter.checkBluetoothAddress(address)) return null
        return try {
            adapter?.getRemoteDevice(address)
        } catch (e: Exception) {
            null
        }
    }
}
