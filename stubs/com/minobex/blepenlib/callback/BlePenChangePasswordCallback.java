// Stand-in for the smart-pen SDK (device, not available): result of changing the pen password.
package com.minobex.blepenlib.callback;

public interface BlePenChangePasswordCallback {
    void onChangePassword(int result, String message);
}
