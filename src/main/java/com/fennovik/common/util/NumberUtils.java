/*
 * Parses by trimming the text and calling the JDK parser, and turns any runtime failure, including
 * a null string, into the fallback value.
 */
package com.fennovik.common.util;

/** Lenient number parsing: text that is not a number gives the default (0 for floats). */
public class NumberUtils {

	public static int parseInt(String s, int def) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return def;
		}
	}

	public static int toInt(String s, int def) {
		return parseInt(s, def);
	}

	public static float parseFloat(String s) {
		try {
			return Float.parseFloat(s.trim());
		} catch (RuntimeException e) {
			return 0f;
		}
	}

	public static float toFloat(String s) {
		return parseFloat(s);
	}
}
