// Stand-in for the smart-pen SDK (device, not available): pen lamp helper; the stand-in sends the lamp state number unchanged.
package com.minobex.blepenlib.utils;

public class LampUtils {
    public static int getPenLampNum(int lampState) {
        return lampState & 0xFF;
    }
}
