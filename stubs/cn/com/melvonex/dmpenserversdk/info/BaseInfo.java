// Stand-in for the smart-pen SDK (device, not available): pen base info (battery -1 while unknown).
package cn.com.melvonex.dmpenserversdk.info;

public class BaseInfo {
    public int battery = -1;
    public String sw_ver = "";
    public String mac = "";
    public int remain_space = -1;
}
