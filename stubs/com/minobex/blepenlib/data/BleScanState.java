// Stand-in for the smart-pen SDK (device, not available): scan state.
package com.minobex.blepenlib.data;

public enum BleScanState {
    STATE_IDLE, STATE_SCANNING
}
