package cn.com.dratavo.a_common.ebook.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// File-name helpers: extension and MD5-based names.
public class FileUtils {
    /** Lower-case extension after the last dot of the name (no query string), or "". */
    public static String getPrefix(String name) {
        if (name == null) return "";
        int q = name.indexOf('?');
        if (q >= 0) name = name.substring(0, q);
        int dot = name.lastIndexOf('.');
        int slash = name.lastIndexOf('/');
        return dot > slash && dot < name.length() - 1 ? name.substring(dot + 1).toLowerCase() : "";
    }

    /** 32-char hex MD5 of the text. */
    public static String generate(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            return String.valueOf(String.valueOf(s).hashCode());
        }
    }

    /** MD5 of the path, keeping its extension, as a flat file name. */
    public static String decodeNameByMD5(String path) {
        String prefix = getPrefix(path);
        return prefix.isEmpty() ? generate(path) : generate(path) + "." + prefix;
    }
}
