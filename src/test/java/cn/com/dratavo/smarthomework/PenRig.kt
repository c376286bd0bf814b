package cn.com.dratavo.smarthomework

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.location.LocationManager
import cn.com.dratavo.a_common.app.config.ENV
import cn.com.dratavo.a_common.app.help.DotReceiverHelper
import cn.com.dratavo.a_common.app.help.NameStickerHelper
import cn.com.dratavo.a_common.dmpen.PenHelper
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.a_common.dmpen.dialog.PenScanHelper
import cn.com.melvonex.dmpenengine.StandInPen
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Puts the stand-in pen (StandInPen, MAC from the "pen.mac" setting) in range of the phone Robolectric stands in for:
 * Bluetooth and location on and allowed, and the pen advertising, so the app's BLE scans report it as Android does.
 * The pen starts switched on, holding nothing, unconnected, and the app's pen state as after a fresh start (the pen
 * helpers are process-wide and Robolectric keeps them from one test to the next). Then StandInPen.write(text) writes
 * a stroke file: live while connected, stored and sent on the next connect otherwise.
 */
fun penInRange() {
    val app = RuntimeEnvironment.getApplication()
    penReset()

    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    shadowOf(adapter).setEnabled(true)
    shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(adapter.getRemoteDevice(StandInPen.mac()), null, -50, 0))
}

/** The pen switched on, holding nothing, unconnected, and the app's pen state as after a fresh start. */
fun penReset() {
    StandInPen.reset()
    PenInfoHelper.changePenInfo4Disconnect()
    PenInfoHelper.resetByLogout()
    DotReceiverHelper.INSTANCE.resetOfflineModel()
    ENV.pagePlayUrl = ""
    NameStickerHelper.INSTANCE.resetByLogout()
    PenHelper.autoScanning = false
    (PenScanHelper::class.java.getDeclaredField("scanResultMap").apply { isAccessible = true }.get(PenScanHelper) as MutableMap<*, *>).clear()
    PenHelper::class.java.getDeclaredField("canTryAutoConnectPan").apply { isAccessible = true }.setBoolean(null, true)
}
