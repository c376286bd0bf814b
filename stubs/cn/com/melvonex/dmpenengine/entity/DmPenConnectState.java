// Stand-in for the smart-pen SDK (device, not available): connection state of an AVA pen.
package cn.com.melvonex.dmpenengine.entity;

public enum DmPenConnectState {
    CONNECTED, CONNECT_FAIL, DISCONNECTED
}
