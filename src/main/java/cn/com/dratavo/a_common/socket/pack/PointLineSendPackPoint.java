package cn.com.dratavo.a_common.socket.pack;

/**
 * One point of a PointLineSendPack: coordinates and pen command (1 move, 2 down, 3 up).
 */
public class PointLineSendPackPoint {
    private int x;
    private int y;
    private int cmd;

    public PointLineSendPackPoint(int x, int y, int cmd) {
        this.x = x;
        this.y = y;
        this.cmd = cmd;
    }
}
