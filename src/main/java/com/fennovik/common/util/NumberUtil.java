/*
 * Int helpers that hand parsing to NumberUtils and add a digits-only test.
 */
package com.fennovik.common.util;

/** Whole-number parsing where text that is not a number gives the default (0 for toInt). */
public class NumberUtil {

	public static int parseInt(String s, int def) {
		return NumberUtils.parseInt(s, def);
	}

	public static int toInt(String s) {
		return NumberUtils.parseInt(s, 0);
	}

	/** Digits only, e.g. a stock code prefix. */
	public static boolean isNumber(String s) {
		// At least one digit is needed: null and "" give false, "0012" gives true, and "-5" and "
		// 12" give false.
		return s != null && s.matches("\\d+");
	}
}
