// Stand-in for the smart-pen SDK (device, not available): socket module, a reply from the pen data server (msgId of the acknowledged pack, code 0 = accepted).
package com.qljy.socketmodule.pack;

public class BaseReceivePack {
    public String msgId;
    public int code;
    public String resPage;
    public String message;
}
