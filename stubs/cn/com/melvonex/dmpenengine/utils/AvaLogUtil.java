// Stand-in for the smart-pen SDK (device, not available): pen engine log, written to the Android log.
package cn.com.melvonex.dmpenengine.utils;

import android.util.Log;

public class AvaLogUtil {
    private static final String TAG = "AvaLog";

    public static void log(String msg) {
        log(msg, false);
    }

    public static void log(String msg, boolean important) {
        if (important) {
            Log.i(TAG, msg);
        } else {
            Log.d(TAG, msg);
        }
    }
}
