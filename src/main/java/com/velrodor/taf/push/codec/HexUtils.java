/*
 * Converts a hex string to bytes, two characters per byte with the first character as the high
 * four bits; letters may be upper or lower case. Null or empty input returns null.
 */
package com.velrodor.taf.push.codec;

public final class HexUtils {

    public static byte[] hexToBytes(String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        str = str.toUpperCase();
        // An odd trailing character is dropped, so "ABC" gives the single byte 0xAB.
        int len = str.length() / 2;
        char[] chars = str.toCharArray();
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            result[i] = (byte) ((hexCharValue(chars[i * 2]) << 4) | hexCharValue(chars[i * 2 + 1]));
        }
        return result;
    }

    private static byte hexCharValue(char ch) {
        return (byte) "0123456789ABCDEF".indexOf(ch);
    }
}
