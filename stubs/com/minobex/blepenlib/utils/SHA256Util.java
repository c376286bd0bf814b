// Stand-in for the smart-pen SDK (device, not available): password key helpers: SHA-256 hex, 24-byte Triple-DES keys from a password, random 32-bit masks with 16 bits set.
package com.minobex.blepenlib.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

public class SHA256Util {
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String getSHA256StrJava(String str) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(String.valueOf(str).getBytes(StandardCharsets.UTF_8));
            return HexUtil.formatHexString(hash);
        } catch (Exception e) {
            return "";
        }
    }

    /** Key from a password: the first 24 bytes of its SHA-256, as hex. */
    public static String getTDESData(String password) {
        return getSHA256StrJava(password).substring(0, 48);
    }

    /** Key of the empty (factory) password. */
    public static String getDefaultTDESKey() {
        return getTDESData("");
    }

    public static String getTDESKey(String password, String syncNum) {
        return getTDESData(password + syncNum);
    }

    /** 32 entries of 0 or 1, exactly 16 of them 1, in random order. */
    public static byte[] randomBinary() {
        byte[] bits = new byte[32];
        for (int i = 0; i < 16; i++) {
            bits[i] = 1;
        }
        for (int i = bits.length - 1; i > 0; i--) {
            int j = RANDOM.nextInt(i + 1);
            byte t = bits[i];
            bits[i] = bits[j];
            bits[j] = t;
        }
        return bits;
    }

    /** Packs 32 bit entries into 4 bytes, first entry as the highest bit. */
    public static byte[] randomBinaryToHex(byte[] bits) {
        byte[] out = new byte[bits.length / 8];
        for (int i = 0; i < bits.length; i++) {
            if (bits[i] == 1) {
                out[i / 8] |= (byte) (0x80 >> (i % 8));
            }
        }
        return out;
    }
}
