// Stand-in for the smart-pen SDK (device, not available): pen lamp state.
package com.minobex.blepenlib.callback;

import java.util.Map;

public interface BlePenLampCallback {
    void onGetPenLampEvent(Map<Integer, Integer> penLamp);

    void onSetPenLampEvent(int lampStatus, String message);
}
