// Stand-in for the smart-pen SDK (device, not available): firmware update progress.
package com.minobex.blepenlib.callback;

public interface BleUpdateCallback {
    void onUpdateStart();

    void onUpdating(int step, String message, int progress);

    void onUpdateFinished(int code, String message);
}
