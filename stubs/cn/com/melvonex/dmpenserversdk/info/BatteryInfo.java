// Stand-in for the smart-pen SDK (device, not available): battery report of a pen (the app reads no field of it).
package cn.com.melvonex.dmpenserversdk.info;

public class BatteryInfo {
}
