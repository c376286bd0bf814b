// Stand-in for the smart-pen SDK (device, not available): result of resetting the pen password.
package com.minobex.blepenlib.callback;

public interface BlePenResetPasswordCallback {
    void onResetPassword(int result, String message);
}
