// Stand-in for the smart-pen SDK (device, not available): notification channel events of a pen.
package com.minobex.blepenlib.callback;

import com.minobex.blepenlib.exception.BleException;

public interface BleNotifyCallback {
    void onNotifySuccess();

    void onNotifyFailure(BleException exception);

    void onCharacteristicChanged(byte[] data);
}
