// Stand-in for the smart-pen SDK (device, not available): a connected AVA pen, holding its Bluetooth device.
package cn.com.melvonex.dmpenengine.ble.core;

import android.bluetooth.BluetoothDevice;

public class AvaBleClient {
    public final Device mDevice;

    public AvaBleClient(BluetoothDevice device) {
        mDevice = new Device(device);
    }

    public static class Device {
        private final BluetoothDevice rawDevice;

        public Device(BluetoothDevice rawDevice) {
            this.rawDevice = rawDevice;
        }

        public BluetoothDevice getRawDevice() {
            return rawDevice;
        }
    }
}
