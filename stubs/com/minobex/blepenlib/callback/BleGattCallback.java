// Stand-in for the smart-pen SDK (device, not available): connection events of a pen.
package com.minobex.blepenlib.callback;

import com.minobex.blepenlib.data.BleDevice;
import com.minobex.blepenlib.exception.BleException;

public interface BleGattCallback {
    void onStartConnect();

    void onConnectFail(BleDevice bleDevice, BleException exception);

    void onConnectSuccess(BleDevice bleDevice);

    void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice);
}
