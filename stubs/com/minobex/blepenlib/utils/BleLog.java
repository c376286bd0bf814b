// Stand-in for the smart-pen SDK (device, not available): SDK debug log, written to the Android log while enabled.
package com.minobex.blepenlib.utils;

import android.util.Log;

public class BleLog {
    public static boolean isPrint = true;

    public static void d(String msg) {
        if (isPrint && msg != null) {
            Log.d("BlePen", msg);
        }
    }
}
