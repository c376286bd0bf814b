// Stand-in for the smart-pen SDK (device, not available): firmware updater; only pens have firmware, so a check finds nothing and a download yields no package.
package com.minobex.blepenlib.update;

import com.minobex.blepenlib.callback.BleCheckVersionCallback;
import com.minobex.blepenlib.callback.BleDownLoadCallback;
import com.minobex.blepenlib.utils.BleLog;

import java.util.ArrayList;

public class Updater {
    public static void check(String url, BleCheckVersionCallback callback) {
        BleLog.d("Updater.check " + url + ": no pen firmware to check");
    }

    public static void downloadAndUnzip(String url, BleDownLoadCallback callback) {
        callback.onDownLoadFirmware(new ArrayList<>());
    }

    public static void uploadUpdateLog(String softVersion, String syncNum) {
        BleLog.d("Updater.uploadUpdateLog " + softVersion + " " + syncNum);
    }
}
