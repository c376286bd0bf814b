// Stand-in for the smart-pen SDK (device, not available): pen name read or set.
package com.minobex.blepenlib.callback;

public interface BlePenNameCallback {
    void onPenNameEvent(int status, String penName);
}
