// Stand-in for the smart-pen SDK (device, not available): Triple-DES (ECB, no padding) with a 24-byte key; an empty array on error.
package com.minobex.blepenlib.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class DESedeCoder {
    public static byte[] encrypt(byte[] data, byte[] key) {
        return run(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decrypt(byte[] data, byte[] key) {
        return run(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] run(int mode, byte[] data, byte[] key) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)));
            return cipher.doFinal(data);
        } catch (Exception e) {
            BleLog.d("DESedeCoder: " + e);
            return new byte[0];
        }
    }
}
