// Stand-in for the smart-pen SDK (device, not available): AVA pen engine facade over the stand-in pen (StandInPen). A
// connect reaches the pen when the device is that pen and it is on, and reports the connection, then its base and
// battery info and what it stored while offline; disconnecting, or the pen switching off, reports that. Everything
// is reported on the main thread, as the SDK does.
package cn.com.melvonex.dmpenengine;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import cn.com.melvonex.dmpenengine.ble.core.AvaBleClient;
import cn.com.melvonex.dmpenengine.callback.DmPenCallback;
import cn.com.melvonex.dmpenengine.entity.DmPenConnectState;
import cn.com.melvonex.dmpenengine.utils.AvaLogUtil;
import cn.com.melvonex.dmpenserversdk.info.BatteryInfo;
import cn.com.melvonex.dmpenserversdk.info.PointInfo;

public class AvaBleManager {

    public interface ConnectStateListener {
        void onConnectStateChanged(BluetoothDevice device, DmPenConnectState state);
    }

    private static DmPenCallback dmPenCallback;
    private static AvaBleClient client;
    private static ConnectStateListener listener;

    public static void registerDmPenCallback(DmPenCallback callback) {
        dmPenCallback = callback;
    }

    public static void connect(int type, BluetoothDevice device, ConnectStateListener stateListener) {
        post(() -> {
            if (!StandInPen.answers(device.getAddress())) {
                AvaLogUtil.log("connect(" + type + ") " + device.getAddress() + ": no pen answers");
                stateListener.onConnectStateChanged(device, DmPenConnectState.CONNECT_FAIL);
                return;
            }
            client = new AvaBleClient(device);
            listener = stateListener;
            stateListener.onConnectStateChanged(device, DmPenConnectState.CONNECTED);
            if (dmPenCallback != null) {
                dmPenCallback.onConnectChanged(client, DmPenConnectState.CONNECTED);
            }
            getBaseInfo();
            StandInPen.sendStored();
        });
    }

    public static void disConnect() {
        AvaBleClient gone = client;
        ConnectStateListener told = listener;
        client = null;
        listener = null;
        if (gone == null) {
            return;
        }
        post(() -> {
            if (told != null) {
                told.onConnectStateChanged(gone.mDevice.getRawDevice(), DmPenConnectState.DISCONNECTED);
            }
            if (dmPenCallback != null) {
                dmPenCallback.onConnectChanged(gone, DmPenConnectState.DISCONNECTED);
            }
        });
    }

    public static void getBaseInfo() {
        AvaBleClient c = client;
        if (c == null || dmPenCallback == null) {
            return;
        }
        post(() -> {
            dmPenCallback.onBaseInfoUpdated(c, StandInPen.baseInfo());
            dmPenCallback.onBatteryInfoUpdated(c, new BatteryInfo());
        });
    }

    static boolean isConnected() {
        return client != null;
    }

    /** The link to the pen is lost (the pen went off or out of range). */
    static void lost() {
        AvaBleClient gone = client;
        client = null;
        listener = null;
        if (gone != null && dmPenCallback != null) {
            post(() -> dmPenCallback.onDisConnect(gone, 2, 0));
        }
    }

    static void forget() {
        client = null;
        listener = null;
    }

    static void points(ArrayList<PointInfo> points) {
        AvaBleClient c = client;
        if (c != null && dmPenCallback != null) {
            post(() -> dmPenCallback.onPointsChanged(c, points));
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
