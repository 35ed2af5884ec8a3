/*
 * Provides the decimal scaling that stores floats and doubles as fixed-point longs for JceBuffer,
 * plus small comparison and equality helpers.
 */
package com.velrodor.taf.wup.jce;

/**
 * 简单类型数值转换工具类
 *
 */
public final class JceNumberUtil {
    /**
     * 十进制幂数组(1、10、100...)
     */
    public static long POWERS_OF_TEN[] = {
            1,
            10,
            100,
            1000,
            10000,
            100000,
            1000000,
            10000000,
            100000000,
            1000000000,
            10000000000L,
            100000000000L,
            1000000000000L,
            10000000000000L,
            100000000000000L,
            1000000000000000L
    };

    static {
        // 十六进制高低位字符表（计算后未被使用）
        byte[] hexDigits = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};
        byte[] highDigits = new byte[256];
        byte[] lowDigits = new byte[256];
        for (int i = 0; i < 256; i++) {
            highDigits[i] = hexDigits[i >>> 4];
            lowDigits[i] = hexDigits[i & 0xF];
        }
    }

    static long floatToLong(float f, char head) {
        // Multiplies by ten to the power head and adds 0.5 before the long cast truncates: head 2
        // and 3.14159 gives 314. head must be 0 to 15, the index range of POWERS_OF_TEN.
        return (long) (POWERS_OF_TEN[head] * f + 0.5);
    }

    static float longToFloat(long l, char head) {
        float f = l;
        // Reverses floatToLong: 314 with head 2 gives 3.14.
        return f / POWERS_OF_TEN[head];
    }

    static long doubleToLong(double d, char head) {
        return (long) (POWERS_OF_TEN[head] * d + 0.5);
    }

    static double longToDouble(long l, char head) {
        double d = l;
        return d / POWERS_OF_TEN[head];
    }

    public static int compare(int i1, int i2) {
        // Returns exactly -1, 0 or 1.
        return i1 < i2 ? -1 : ((i1 > i2) ? 1 : 0);
    }

    public static int compare(short i1, short i2) {
        return i1 < i2 ? -1 : ((i1 > i2) ? 1 : 0);
    }

    public static boolean isEqual(int i1, int i2) {
        return i1 == i2;
    }

    public static boolean isEqual(short i1, short i2) {
        return i1 == i2;
    }

    public static boolean isEqual(byte i1, byte i2) {
        return i1 == i2;
    }

    public static boolean isEqual(Object i1, Object i2) {
        // i1 must not be null; the nullSafeEquals methods handle null operands.
        return i1.equals(i2);
    }

    public static <T extends Comparable<T>> int compare(T i1, T i2){
        return i1.compareTo(i2);
    }

    // Null-safe equality for BasePacket.equals.
    public static boolean nullSafeEquals(Object o1, Object o2) {
        // Two nulls are equal, while a null and a non-null are not.
        return o1 == null ? o2 == null : o1.equals(o2);
    }

    public static boolean nullSafeEquals(byte[] b1, byte[] b2) {
        // Compares the contents element by element; two null arrays are equal.
        return java.util.Arrays.equals(b1, b2);
    }
}
