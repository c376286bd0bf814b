// Stand-in for the smart-pen SDK (device, not available): receiver of a firmware version check (the app implements none).
package com.minobex.blepenlib.callback;

public interface BleCheckVersionCallback {
}
