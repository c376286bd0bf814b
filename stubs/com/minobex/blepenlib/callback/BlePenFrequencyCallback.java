// Stand-in for the smart-pen SDK (device, not available): pen sampling frequency.
package com.minobex.blepenlib.callback;

public interface BlePenFrequencyCallback {
    void onPenFrequency(int penFrequency);

    void onPenFrequencyChange(int errorCode);
}
