/*
 * Builds and merges 64-bit field maps; an empty index array gives 0.
 */
package com.fennovik.common.protocol.util;

/**
 * 字段位图：每一位表示应答中是否需要某个字段
 */
public class ULongUtils {

	/** 各下标（0~63）对应的位都置1 */
	public static long getWholeBitMap(int[] bits) {
		long map = 0;
		for (int b : bits) {
			// Java uses only the low 6 bits of the shift count, so 64 sets bit 0. Duplicate
			// indices have no extra effect.
			map |= 1L << b;
		}
		return map;
	}

	/** 两个位图的并集 */
	public static ULong merge(ULong a, ULong b) {
		return ULong.valueOf(a.longValue() | b.longValue());
	}
}
