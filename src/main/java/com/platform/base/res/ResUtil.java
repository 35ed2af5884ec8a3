/*
 * Static pass-throughs to Res for boolean, string and integer resources; they add no caching or
 * checks.
 */
package com.platform.base.res;

import com.fennovik.common.android.base.Res;

/** App booleans, strings and integers by id. */
public class ResUtil {

	public static boolean getBoolean(int id) {
		return Res.getBoolean(id);
	}

	public static String getString(int id) {
		return Res.getString(id);
	}

	public static int getInteger(int id) {
		return Res.getInteger(id);
	}
}
