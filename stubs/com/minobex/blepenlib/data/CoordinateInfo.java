// Stand-in for the smart-pen SDK (device, not available): one coordinate report of a pen.
package com.minobex.blepenlib.data;

public class CoordinateInfo {
    public int coordMode;
    public int state;
    public String pageAddress;
    public int coordX;
    public int coordY;
    public int coordForce;
    public int strokeNum;
    public long time;
    public boolean offline;
    public int offlineDataAll;
    public int offlineDataCurrent;

    public CoordinateInfo(int coordMode, int state, String pageAddress, int coordX, int coordY, int coordForce,
                          int strokeNum, long time, boolean offline, int offlineDataAll, int offlineDataCurrent) {
        this.coordMode = coordMode;
        this.state = state;
        this.pageAddress = pageAddress;
        this.coordX = coordX;
        this.coordY = coordY;
        this.coordForce = coordForce;
        this.strokeNum = strokeNum;
        this.time = time;
        this.offline = offline;
        this.offlineDataAll = offlineDataAll;
        this.offlineDataCurrent = offlineDataCurrent;
    }
}
