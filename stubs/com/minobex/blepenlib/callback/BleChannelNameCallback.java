// Stand-in for the smart-pen SDK (device, not available): result of reading the pen's channel name.
package com.minobex.blepenlib.callback;

public interface BleChannelNameCallback {
    void onChannelNameCallback(String penChannelName);
}
