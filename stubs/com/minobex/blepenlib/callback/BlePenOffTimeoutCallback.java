// Stand-in for the smart-pen SDK (device, not available): pen auto-off timeout.
package com.minobex.blepenlib.callback;

public interface BlePenOffTimeoutCallback {
    void onPenOffTimeout(int code);
}
