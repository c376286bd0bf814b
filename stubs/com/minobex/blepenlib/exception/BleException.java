// Stand-in for the smart-pen SDK (device, not available): error of a pen operation.
package com.minobex.blepenlib.exception;

public class BleException {
    public static final int ERROR_CODE_NO_DEVICE = 1;

    private final int code;
    private final String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "BleException{code=" + code + ", description='" + description + "'}";
    }
}
