// Stand-in for the smart-pen SDK (device, not available): receiver of USB pen attach events (the app implements none).
package com.minobex.blepenlib.callback;

public interface UsbAttachedCallback {
}
