// Stand-in for the smart-pen SDK (device, not available): string settings of the pen SDK, kept in SharedPreferences.
package com.minobex.blepenlib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static SharedPreferencesUtil instance;
    private final SharedPreferences sp;

    private SharedPreferencesUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("ble_pen_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesUtil(context);
        }
        return instance;
    }

    public void putSP(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getSP(String key) {
        return sp.getString(key, "");
    }
}
