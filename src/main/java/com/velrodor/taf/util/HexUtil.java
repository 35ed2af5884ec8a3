/*
 * Null-tolerant helpers for lower-case hex encoding and for case-insensitive string comparison.
 */
package com.velrodor.taf.util;

/**
 * Small null-safe string helpers.
 */
public final class HexUtil {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Lower-case hex of the bytes; null for null.
     */
    public static String toHex(byte[] data) {
        if (data == null) {
            return null;
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking after the shift removes sign extension, so byte -1 gives "ff" and byte 10
            // gives "0a". The output is always twice as long as the input.
            out[i * 2] = DIGITS[(data[i] >> 4) & 0xF];
            out[i * 2 + 1] = DIGITS[data[i] & 0xF];
        }
        return new String(out);
    }

    /**
     * Case-insensitive prefix test; false when either side is null.
     */
    public static boolean startsWith(String s, String prefix) {
        // An empty prefix matches any non-null string, and a prefix longer than s never matches.
        return s != null && prefix != null && s.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /**
     * Case-insensitive comparison; two nulls are equal.
     */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }
}
