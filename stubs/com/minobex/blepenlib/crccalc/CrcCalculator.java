// Stand-in for the smart-pen SDK (device, not available): computes a CRC-8 with the given parameter set.
package com.minobex.blepenlib.crccalc;

public class CrcCalculator {
    private final Crc8 params;

    public CrcCalculator(Crc8 params) {
        this.params = params;
    }

    public long Calc(byte[] data, int offset, int length) {
        int crc = params.init;
        for (int i = offset; i < offset + length; i++) {
            crc ^= data[i] & 0xFF;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ params.poly) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return (crc ^ params.xorOut) & 0xFF;
    }
}
