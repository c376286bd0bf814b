// Stand-in for the smart-pen SDK (device, not available): USB pen finder; no USB pen is ever attached.
package com.minobex.blepenlib.scan;

import com.minobex.blepenlib.callback.UsbAttachedCallback;
import com.minobex.blepenlib.utils.BleLog;

public class UsbScanner {
    public static void init(UsbAttachedCallback usbAttachedCallback) {
        BleLog.d("UsbScanner.init");
    }

    public static void findDevice() {
        BleLog.d("UsbScanner.findDevice: no USB pen attached");
    }
}
