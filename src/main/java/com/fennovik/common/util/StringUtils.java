/*
 * Delegates both checks to StringUtil from the mobile base library, so the results are whatever
 * that library returns.
 */
package com.fennovik.common.util;

import common.mobile.base.util.StringUtil;

/** String checks for the protocol and trade screens. */
public class StringUtils {

	public static boolean isEmpty(CharSequence s) {
		return StringUtil.isEmpty(s);
	}

	/** Number text times factor text, e.g. "5.5" and "100" give "550". */
	public static String scale(String value, String factor) {
		return StringUtil.multiply(value, factor);
	}
}
