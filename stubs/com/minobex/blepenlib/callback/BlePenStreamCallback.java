// Stand-in for the smart-pen SDK (device, not available): data stream of a connected pen.
package com.minobex.blepenlib.callback;

import com.minobex.blepenlib.data.CoordinateInfo;

public interface BlePenStreamCallback {
    void onRemainBatteryAndMemory(int remainBatteryPercent, int remainMemoryBlock, int remainMemoryByte);

    void onVersionNumber(String hardVersion, String softVersion, String syncNum);

    void onCoordDraw(CoordinateInfo info);

    void onCoordError(int totalPointSize, int totalMemoryLoss, int downPointLoss, int movePointLoss);

    void onStartReceiveOfflineData();

    void onEndReceiveOfflineData();

    void onWarnActiveReport(int code, int statusNum);

    void onPenFlashInfo(int current, int total);

    void onPenTimeOrPenOffTime(int statusNum, long time);

    void onPenCooordMode(int mode, String statusMessage);
}
