package com.fennovik.android.phone.storage;

import com.fennovik.android.phone.prefs.PreferenceHelper;

/** 页面间共用的数据（见PreferenceHelper） */
public class SharedPrefrence {

	/** An int, or a short (market ids and stock types are kept as shorts). */
	public static int getInt(String key) {
		Object value = PreferenceHelper.bundle.get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public static String getString(String key) {
		return PreferenceHelper.getString(key);
	}

	public static void putString(String key, String value) {
		PreferenceHelper.putString(key, value);
	}
}
