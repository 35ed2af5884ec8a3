/*
 * Static front for PreferenceHelper's shared bundle and string store.
 */
package com.fennovik.android.phone.storage;

import com.fennovik.android.phone.prefs.PreferenceHelper;

/** 页面间共用的数据（见PreferenceHelper） */
public class SharedPrefrence {

	/** int值；市场号、股票类型以short保存，也按int读出 */
	public static int getInt(String key) {
		Object value = PreferenceHelper.bundle.get(key);
		// A missing key or a non-number value reads as 0, while a Short such as 1 reads as 1.
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public static String getString(String key) {
		return PreferenceHelper.getString(key);
	}

	public static void putString(String key, String value) {
		PreferenceHelper.putString(key, value);
	}
}
