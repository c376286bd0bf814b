// Stand-in for the smart-pen SDK (device, not available): CRC-8 parameter sets (non-reflected): polynomial, initial value, final xor.
package com.minobex.blepenlib.crccalc;

public class Crc8 {
    /** CRC-8/ITU: polynomial 0x07, init 0x00, xor-out 0x55. */
    public static final Crc8 Crc8Itu = new Crc8(0x07, 0x00, 0x55);

    final int poly;
    final int init;
    final int xorOut;

    public Crc8(int poly, int init, int xorOut) {
        this.poly = poly;
        this.init = init;
        this.xorOut = xorOut;
    }
}
