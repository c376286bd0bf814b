// Stand-in for the smart-pen SDK (device, not available): a pen found by a scan, wrapping its Bluetooth device.
package com.minobex.blepenlib.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this(device, 0, null, 0);
    }

    public BleDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestampNanos) {
        this.device = device;
    }

    public String getMac() {
        return device == null ? "" : device.getAddress();
    }

    /** Name and address, identifying the device. */
    public String getKey() {
        return device == null ? "" : device.getName() + getMac();
    }
}
