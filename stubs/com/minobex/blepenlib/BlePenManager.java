// Stand-in for the smart-pen SDK (device, not available): low-level BLE manager; scans find no pen and finish, connects fail, writes and notifies fail.
package com.minobex.blepenlib;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.minobex.blepenlib.callback.BleGattCallback;
import com.minobex.blepenlib.callback.BleNotifyCallback;
import com.minobex.blepenlib.callback.BleScanCallback;
import com.minobex.blepenlib.callback.BleWriteCallback;
import com.minobex.blepenlib.data.BleDevice;
import com.minobex.blepenlib.data.BleScanState;
import com.minobex.blepenlib.exception.BleException;
import com.minobex.blepenlib.utils.BleLog;

import java.util.ArrayList;

public class BlePenManager {
    private static final BlePenManager INSTANCE = new BlePenManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private BleScanState scanState = BleScanState.STATE_IDLE;

    public static BlePenManager getInstance() {
        return INSTANCE;
    }

    /** Keeps the context; the licence cannot be verified here, so it is refused whatever it holds. */
    public boolean init(Context context, byte[] license) {
        this.context = context.getApplicationContext();
        return false;
    }

    public Context getContext() {
        return context;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public void enableLog(boolean enable) {
        BleLog.isPrint = enable;
    }

    public BleScanState getScanSate() {
        return scanState;
    }

    public void scan(BleScanCallback callback) {
        scanState = BleScanState.STATE_SCANNING;
        callback.onScanStarted(true);
        handler.post(() -> {
            if (scanState == BleScanState.STATE_SCANNING) {
                scanState = BleScanState.STATE_IDLE;
                callback.onScanFinished(new ArrayList<>());
            }
        });
    }

    public void cancelScan() {
        scanState = BleScanState.STATE_IDLE;
    }

    public void connect(BleDevice bleDevice, BleGattCallback callback) {
        callback.onStartConnect();
        handler.post(() -> callback.onConnectFail(bleDevice, new BleException(BleException.ERROR_CODE_NO_DEVICE, "no pen in range: " + bleDevice.getMac())));
    }

    public void disconnect(BleDevice bleDevice) {
        BleLog.d("disconnect " + bleDevice.getMac() + ": not connected");
    }

    public void disconnectAllDevice() {
        BleLog.d("disconnectAllDevice: none connected");
    }

    public boolean isConnected(BleDevice bleDevice) {
        return false;
    }

    /** 0: disconnected. */
    public int getConnectState(BleDevice bleDevice) {
        return 0;
    }

    public void notify(BleDevice bleDevice, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        handler.post(() -> callback.onNotifyFailure(new BleException(BleException.ERROR_CODE_NO_DEVICE, "not connected")));
    }

    public boolean stopNotify(BleDevice bleDevice, String serviceUuid, String notifyUuid) {
        return false;
    }

    public void write(BleDevice bleDevice, String serviceUuid, String writeUuid, byte[] data, BleWriteCallback callback) {
        handler.post(() -> callback.onWriteFailure(new BleException(BleException.ERROR_CODE_NO_DEVICE, "not connected")));
    }
}
