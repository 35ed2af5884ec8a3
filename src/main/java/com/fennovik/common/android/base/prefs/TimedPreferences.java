/*
 * Forwards to SharedPreferenceUtils unchanged; e.g. get with an Integer default returns an
 * Integer, and put with a Boolean stores a boolean.
 */
package com.fennovik.common.android.base.prefs;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/** Values kept in named preference files; the default's type picks how a value is read. */
public class TimedPreferences {

	public static Object get(String name, String key, Object defValue) {
		return SharedPreferenceUtils.getPreference(name, key, defValue);
	}

	public static void put(String name, String key, Object value) {
		SharedPreferenceUtils.setPreference(name, key, value);
	}
}
