// Stand-in for the smart-pen SDK (device, not available): global callback of the AVA pen engine.
package cn.com.melvonex.dmpenengine.callback;

import java.util.ArrayList;

import cn.com.melvonex.dmpenengine.ble.core.AvaBleClient;
import cn.com.melvonex.dmpenengine.entity.DmPenConnectState;
import cn.com.melvonex.dmpenserversdk.info.BaseInfo;
import cn.com.melvonex.dmpenserversdk.info.BatteryInfo;
import cn.com.melvonex.dmpenserversdk.info.PointInfo;

public interface DmPenCallback {
    void onConnectChanged(AvaBleClient client, DmPenConnectState state);

    void onBaseInfoUpdated(AvaBleClient client, BaseInfo baseInfo);

    void onBatteryInfoUpdated(AvaBleClient client, BatteryInfo batteryInfo);

    void onPointsChanged(AvaBleClient client, ArrayList<PointInfo> pointList);

    void onDisConnect(AvaBleClient client, int state, int newState);
}
