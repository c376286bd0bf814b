/*
 * Runs the pen-connection dialog. Each resume checks Bluetooth, its permissions, the location
 * service and the location permission. If anything is missing, it shows the rows still needed;
 * otherwise it starts a timed scan that fills macList. Found addresses come through
 * PenScanHelper's callback into addMac, and the adapter binds rows from macList plus
 * PenInfoHelper's live pen state. scanStart also acts as the "scan running" flag, which startScan,
 * stopScan and updateTips all read. Pausing stops the scan and saves its result; destroying the
 * view drops the pending stop task and the binding.
 */
package cn.com.dratavo.a_common.dmpen.dialog

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dratavo.a_common.app.permissions.PermissionsHelper
import cn.com.dratavo.a_common.app.util.BluetoothUtils
import cn.com.dratavo.a_common.databinding.DialogPenListBinding
import cn.com.dratavo.a_common.databinding.DialogPenListItemBinding
import cn.com.dratavo.a_common.dmpen.PenHelper
import cn.com.dratavo.a_common.dmpen.PenInfoHelper
import cn.com.dratavo.a_common.dmpen.data.PenInfo

// Pen dialog: checks Bluetooth / location state and permissions, scans for pens (10 s), lists them and connects the tapped one.
class PenDialogFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so every callback that can outlive the
     * view reads it with ?. or returns early.
     */
    private var binding: DialogPenListBinding? = null
    /**
     * Addresses shown in the list, in insertion order and without duplicates (see addMac); adapter
     * positions are indexes into this list.
     */
    private val macList = arrayListOf<String>()
    private val adapter = PenAdapter()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Start time in ms of the running scan, 0 when none. While it is non-zero, startScan returns
     * at once, so repeated refresh calls do not restart a scan.
     */
    private var scanStart = 0L
    /**
     * A single instance, so removeCallbacks cancels exactly the timeout that was posted.
     */
    private val stopScanTask = Runnable { stopScan() }

    /**
     * Both outcomes re-run refresh, so the rows and the scan follow whatever the user allowed.
     */
    private val permissionCallback = object : PermissionsHelper.Callback {
        override fun onGranted(info: List<String>) = refresh()
        override fun onDenied(info: List<String>) = refresh()
    }

    private val scanCallback = object : PenScanHelper.PenScanCallback {
        // The previously saved results are listed and scanStart is cleared directly, so a later
        // stopScan returns early and saves nothing for this attempt.
        override fun onScanMoreThanFiveTimesIn30s(lastScanResultList: ArrayList<PenInfo>) {
            lastScanResultList.forEach { addMac(it.mac) }
            scanStart = 0L
            binding?.progressBar?.visibility = View.GONE
            updateTips()
        }

        override fun onScanDeviceFound(device: BluetoothDevice, rssi: Int) = addMac(device.address)

        // Only the progress bar is hidden here; scanStart stays set until stopScan runs from the
        // timer, a tap or onPause.
        override fun onScanFinish() {
            binding?.progressBar?.visibility = View.GONE
            updateTips()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DialogPenListBinding.inflate(inflater, container, false)
        binding = b
        b.tvTitle.text = "连接智能笔"
        b.ivClose.setOnClickListener { dismiss() }
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        b.recyclerView.adapter = adapter
        b.llPermission.apply {
            tvBluetooth.text = "打开蓝牙"
            tvBluetoothPermission.text = "允许蓝牙权限"
            tvLocal.text = "打开定位服务"
            tvLocalPermission.text = "允许定位权限"
            tvTipPen1.text = "请打开以下开关与权限，以便扫描附近的智能笔"
            tvStartScan.text = "开始扫描"
            rlBluetooth.setOnClickListener { BluetoothUtils.tryOpenBluetooth() }
            rlBluetoothPermission.setOnClickListener { PermissionsHelper.requestBle(requireContext(), permissionCallback) }
            rlLocal.setOnClickListener { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
            rlLocalPermission.setOnClickListener { PermissionsHelper.requestLocation(requireContext(), permissionCallback) }
            tvStartScan.setOnClickListener { refresh() }
        }
        // Any pen-state change rebinds every row, because a row's connection status, label and
        // battery come from PenInfoHelper rather than from macList.
        PenInfoHelper.penInfoLiveData.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
            updateTips()
        }
        return b.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the full-width, wrap-height layout is applied
        // here.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onResume() {
        super.onResume()
        // Re-checking on every resume picks up changes made in system settings, for example the
        // location service opened from rlLocal.
        refresh()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen ends the scan and saves its result; the next onResume starts a fresh
        // scan through refresh.
        stopScan()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Otherwise the posted task could still run stopScan after the view is gone.
        handler.removeCallbacks(stopScanTask)
        binding = null
    }

    private fun bluetoothGranted() =
        PermissionsHelper.hasPermissions(context, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)

    /**
     * Only the GPS provider counts as location being on; the result is false when no
     * LocationManager can be obtained.
     */
    private fun locationEnabled() = (context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
        ?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

    private fun locationGranted() = PermissionsHelper.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)

    /** Shows what is still missing, or the pen list with a new scan when everything is ready. */
    private fun refresh() {
        // Example: Bluetooth on and granted, location permission granted but the service off, so
        // only rlLocal shows, the permission panel replaces the list, and no scan starts.
        val b = binding ?: return
        val btOn = BluetoothUtils.isEnabled
        val btOk = bluetoothGranted()
        val locOn = locationEnabled()
        val locOk = locationGranted()
        b.llPermission.apply {
            rlBluetooth.visibility = if (btOn) View.GONE else View.VISIBLE
            rlBluetoothPermission.visibility = if (btOk) View.GONE else View.VISIBLE
            rlLocal.visibility = if (locOn) View.GONE else View.VISIBLE
            rlLocalPermission.visibility = if (locOk) View.GONE else View.VISIBLE
        }
        val ready = btOn && btOk && locOn && locOk
        b.llPermission.root.visibility = if (ready) View.GONE else View.VISIBLE
        b.llPenList.visibility = if (ready) View.VISIBLE else View.GONE
        b.recyclerView.visibility = if (ready) View.VISIBLE else View.GONE
        // When not ready, this only hides the progress bar; it does not call stopScan.
        if (ready) startScan() else b.progressBar.visibility = View.GONE
        updateTips()
    }

    private fun startScan() {
        if (scanStart > 0) return
        macList.clear()
        // The connected pen is put first even if the scan never reports it; addMac later skips it
        // as a duplicate.
        PenInfoHelper.connectMac.takeIf { PenInfoHelper.penInfo.isConnected }?.let { macList.add(it) }
        adapter.notifyDataSetChanged()
        scanStart = System.currentTimeMillis()
        binding?.progressBar?.visibility = View.VISIBLE
        PenScanHelper.startScan(scanCallback)
        // The scan stops after SCAN_TIME_MS through stopScanTask unless a tap or onPause stops it
        // earlier.
        handler.postDelayed(stopScanTask, SCAN_TIME_MS)
    }

    private fun stopScan() {
        // The timer is removed first, so an early stop also cancels the pending timeout; with no
        // scan running, the method ends right after.
        handler.removeCallbacks(stopScanTask)
        if (scanStart == 0L) return
        // This scan's addresses, including a connected pen added by startScan, are saved with the
        // scan's start time before scanStart is cleared.
        PenScanHelper.saveScanResult(scanStart, ArrayList(macList.map { PenInfo(it) }))
        scanStart = 0L
        PenScanHelper.stopScan()
    }

    private fun addMac(mac: String) {
        // Empty and already-listed addresses are ignored; a new one is appended and announced at
        // index size − 1.
        if (mac.isEmpty() || macList.contains(mac)) return
        macList.add(mac)
        adapter.notifyItemInserted(macList.size - 1)
        updateTips()
    }

    private fun updateTips() {
        val b = binding ?: return
        // The branch order sets priority: a connected pen beats scanning, and scanning beats an
        // empty list.
        b.tvTips.text = when {
            PenInfoHelper.penInfo.isConnected -> "已连接：${PenInfoHelper.connectMac}"
            scanStart > 0 -> "正在扫描附近的智能笔…"
            macList.isEmpty() -> "未发现智能笔，请确认笔已开机并靠近手机"
            else -> "点击智能笔进行连接"
        }
    }

    private inner class PenAdapter : RecyclerView.Adapter<PenAdapter.Holder>() {
        inner class Holder(val item: DialogPenListItemBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DialogPenListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = macList.size

        /**
         * current is true when this row's address is the pen PenInfoHelper tracks. The label marks
         * addresses in PenInfoHelper.macList, and the spinner shows while that pen is in
         * STATUS_CONNECT_ING. Battery shows only when connected and non-negative, so 73 gives
         * "73%" and −1 gives blank.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val mac = macList[position]
            val info = PenInfoHelper.penInfo
            val current = info.mac == mac
            holder.item.apply {
                tvName.text = mac
                tvLabel.text = if (mac in PenInfoHelper.macList) "我的笔" else ""
                val connected = current && info.isConnected
                ivStatus.visibility = if (connected) View.VISIBLE else View.GONE
                progress.visibility = if (current && info.connectStatus == PenInfoHelper.STATUS_CONNECT_ING) View.VISIBLE else View.GONE
                tvPower.text = if (connected && info.battery >= 0) "${info.battery}%" else ""
                root.setOnClickListener {
                    // Tapping the connected pen does nothing. Any other row stops and saves the
                    // scan before the connection starts.
                    if (!connected) {
                        stopScan()
                        PenHelper.toConnectPen(mac)
                    }
                }
            }
        }
    }

    companion object {
        private const val SCAN_TIME_MS = 10_000L
    }
}
