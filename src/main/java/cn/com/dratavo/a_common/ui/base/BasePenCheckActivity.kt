/*
 * Gives subclass screens a set of device checks (Bluetooth on and permitted, GPS on, location
 * permitted, pen connected) plus actions that open the matching system screen or permission
 * request only when a check currently fails. Every trigger ends in checkAll: the permission
 * callback on both grant and denial, each pen info change observed from createObserver, and every
 * onResume, which also catches returns from the system Bluetooth and location screens. The base
 * checkAll does nothing, so subclasses override it to read the check functions and redraw their
 * results.
 */
package cn.com.dratavo.a_common.ui.base

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import cn.com.dratavo.a_common.app.permissions.PermissionsHelper
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** Activity base for the device self-check: Bluetooth / GPS state and permissions and the pen connection, re-checked on resume and on pen changes. */
abstract class BasePenCheckActivity<VM : BaseViewModel> : BaseActivity<VM>() {

    /**
     * Shared by both permission requests; denial also calls checkAll so the screen shows the
     * still-failing state instead of keeping old results.
     */
    private val permissionCallback = object : PermissionsHelper.Callback {
        override fun onGranted(info: List<String>) = checkAll()
        override fun onDenied(info: List<String>) = checkAll()
    }

    override fun createObserver() {
        super.createObserver()
        PenInfoHelper.penInfoLiveData.observe(this) { checkAll() }
    }

    override fun onResume() {
        super.onResume()
        checkAll()
    }

    /** Refreshes the shown check results. */
    open fun checkAll() {}

    /**
     * Reads false when the device has no Bluetooth adapter, because getDefaultAdapter then returns
     * null.
     */
    fun checkBluetoothEnable(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true

    fun checkBluetoothPermission(): Boolean =
        PermissionsHelper.hasPermissions(this, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)

    /**
     * The as? cast together with == true turns a missing LocationManager into false.
     */
    fun checkGPSEnable(): Boolean =
        (getSystemService(LOCATION_SERVICE) as? LocationManager)?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

    fun checkGPSPermission(): Boolean = PermissionsHelper.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)

    fun checkPenConnect(): Boolean = PenInfoHelper.getPenInfo().isConnected

    fun openBluetooth() {
        if (checkBluetoothEnable()) return
        // If starting the enable-request screen throws, the general Bluetooth settings screen
        // opens instead; either way the outcome is picked up by checkAll in onResume.
        try {
            startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } catch (e: Exception) {
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        }
    }

    fun openBluetoothPermission() {
        if (!checkBluetoothPermission()) PermissionsHelper.requestBle(this, permissionCallback)
    }

    fun openGPS() {
        if (!checkGPSEnable()) startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    fun openGPSPermission() {
        if (!checkGPSPermission()) PermissionsHelper.requestLocation(this, permissionCallback)
    }
}
