// Stand-in for the smart-pen SDK (device, not available): pen buzzer state.
package com.minobex.blepenlib.callback;

public interface BlePenBuzzerCallback {
    void onPenBuzzer(boolean on);

    void onPenBuzzerChange(int result);
}
