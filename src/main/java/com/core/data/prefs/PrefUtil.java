/*
 * Reads and writes boolean flags by key in one shared-preference file; a key that is not stored
 * yields the caller's default.
 */
package com.core.data.prefs;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/** Flags kept in the app's "app_prefs" preference file. */
public class PrefUtil {
	/**
	 * Changing this name would hide every flag stored so far.
	 */
	private static final String FILE = "app_prefs";

	public static boolean getBoolean(String key, boolean defValue) {
		return SharedPreferenceUtils.getPreference(FILE, key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		SharedPreferenceUtils.setPreference(FILE, key, value);
	}
}
