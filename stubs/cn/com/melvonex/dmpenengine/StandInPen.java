// Stand-in for the smart pen itself (a device, not available): one AVA pen whose MAC the setting "pen.mac" gives
// (a system property; default 18:11:71:01:A0:01), switched on, battery from "pen.battery" (default 85). It writes
// what a plain stroke file says: "page P.S.B.N" lines set the page, every other line is one stroke of "x,y" points
// (down at the first, up at the last). Written while connected, the points reach AvaBleManager's DmPenCallback live,
// a stroke a batch (at most 10 points each); written while not connected, the pen stores them and sends them in
// bursts of 100 points when it next connects, as pens do with what was written offline.
package cn.com.melvonex.dmpenengine;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import cn.com.melvonex.dmpenengine.utils.AvaPageUtil;
import cn.com.melvonex.dmpenserversdk.info.BaseInfo;
import cn.com.melvonex.dmpenserversdk.info.PointInfo;

public final class StandInPen {

    private static final int LIVE_BATCH = 10;
    private static final int OFFLINE_BURST = 100;

    private static boolean on = true;
    private static final List<PointInfo> stored = new ArrayList<>();

    private StandInPen() {
    }

    public static String mac() {
        return System.getProperty("pen.mac", "18:11:71:01:A0:01");
    }

    /** Whether a connect to this address reaches the pen. */
    static boolean answers(String address) {
        return on && mac().equalsIgnoreCase(address);
    }

    static BaseInfo baseInfo() {
        BaseInfo info = new BaseInfo();
        info.battery = Integer.getInteger("pen.battery", 85);
        info.sw_ver = "standin-1.0";
        info.mac = mac();
        info.remain_space = 100 - stored.size() / 1000;
        return info;
    }

    /** Switches the pen off: a connection it had is lost. */
    public static void switchOff() {
        on = false;
        AvaBleManager.lost();
    }

    /** Switches the pen back on (a pen in range can then be connected again). */
    public static void switchOn() {
        on = true;
    }

    /** Switches the pen on, drops what it stored and any connection, without telling the app: a fresh pen. */
    public static void reset() {
        on = true;
        stored.clear();
        AvaBleManager.forget();
    }

    public static void write(Path strokeFile) throws IOException {
        write(new String(Files.readAllBytes(strokeFile), StandardCharsets.UTF_8));
    }

    /** Writes the strokes of a stroke file's text (see the top of this file). */
    public static void write(String strokes) {
        List<PointInfo> pending = new ArrayList<>();
        for (String raw : strokes.split("\n")) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("page ")) {
                String[] p = line.substring(5).trim().split("\\.");
                pending.add(point(AvaPageUtil.encodePageInfo(Integer.parseInt(p[0]), Integer.parseInt(p[1]),
                        Integer.parseInt(p[2]), Integer.parseInt(p[3])), 0, 4));
                continue;
            }
            String[] xy = line.split("\\s+");
            List<PointInfo> stroke = new ArrayList<>();
            for (int i = 0; i < xy.length; i++) {
                String[] v = xy[i].split(",");
                stroke.add(point(Integer.parseInt(v[0].trim()), Integer.parseInt(v[1].trim()), i == 0 ? 2 : 1));
            }
            PointInfo last = stroke.get(stroke.size() - 1);
            if (stroke.size() == 1) {
                stroke.add(point(last.x, last.y, 3));
            } else {
                last.cmd = 3;
            }
            if (AvaBleManager.isConnected()) {
                for (int i = 0; i < stroke.size(); i += LIVE_BATCH) {
                    pending.addAll(stroke.subList(i, Math.min(stroke.size(), i + LIVE_BATCH)));
                    AvaBleManager.points(new ArrayList<>(pending));
                    pending.clear();
                }
            } else {
                pending.addAll(stroke);
            }
        }
        if (!AvaBleManager.isConnected()) {
            stored.addAll(pending);
        } else if (!pending.isEmpty()) {
            AvaBleManager.points(new ArrayList<>(pending));
        }
    }

    /** Sends what was written while not connected, in bursts, and forgets it. */
    static void sendStored() {
        for (int i = 0; i < stored.size(); i += OFFLINE_BURST) {
            AvaBleManager.points(new ArrayList<>(stored.subList(i, Math.min(stored.size(), i + OFFLINE_BURST))));
        }
        stored.clear();
    }

    private static PointInfo point(int x, int y, int cmd) {
        PointInfo p = new PointInfo();
        p.x = x;
        p.y = y;
        p.cmd = cmd;
        return p;
    }
}
