// Stand-in for the smart-pen SDK (device, not available): result of a firmware download.
package com.minobex.blepenlib.callback;

import android.util.SparseArray;

import java.util.ArrayList;

public interface BleDownLoadCallback {
    void onDownLoadFirmware(ArrayList<SparseArray<String>> packageList);
}
