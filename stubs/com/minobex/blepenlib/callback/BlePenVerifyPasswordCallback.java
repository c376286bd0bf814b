// Stand-in for the smart-pen SDK (device, not available): result of verifying the pen password.
package com.minobex.blepenlib.callback;

public interface BlePenVerifyPasswordCallback {
    void onVerifyPassword(int result, String message);
}
