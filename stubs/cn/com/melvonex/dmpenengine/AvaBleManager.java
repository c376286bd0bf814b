// Stand-in for the smart-pen SDK (device, not available): AVA pen engine facade; no pen is ever reached, so every connect reports failure and no info or points arrive.
package cn.com.melvonex.dmpenengine;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import cn.com.melvonex.dmpenengine.callback.DmPenCallback;
import cn.com.melvonex.dmpenengine.entity.DmPenConnectState;
import cn.com.melvonex.dmpenengine.utils.AvaLogUtil;

public class AvaBleManager {

    public interface ConnectStateListener {
        void onConnectStateChanged(BluetoothDevice device, DmPenConnectState state);
    }

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static DmPenCallback dmPenCallback;

    public static void registerDmPenCallback(DmPenCallback callback) {
        dmPenCallback = callback;
    }

    public static void connect(int type, BluetoothDevice device, ConnectStateListener listener) {
        AvaLogUtil.log("connect(" + type + ") " + device.getAddress() + ": no pen in range");
        HANDLER.post(() -> listener.onConnectStateChanged(device, DmPenConnectState.CONNECT_FAIL));
    }

    public static void disConnect() {
        AvaLogUtil.log("disConnect: no pen connected");
    }

    public static void getBaseInfo() {
        AvaLogUtil.log("getBaseInfo: no pen connected");
    }
}
