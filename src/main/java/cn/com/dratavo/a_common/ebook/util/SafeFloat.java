package cn.com.dratavo.a_common.ebook.util;

// Float parsing that yields 0 for null, empty or malformed text.
public class SafeFloat {
    public static float valueOf(String s) {
        if (s == null) return 0f;
        try {
            return Float.parseFloat(s.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
