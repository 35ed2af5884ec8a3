package com.fennovik.android.phone.storage;

import com.fennovik.android.phone.prefs.PreferenceHelper;

/** 页面间共用的数据（见PreferenceHelper） */
public class SharedPrefrence {

	public static int getInt(String key) {
		return PreferenceHelper.getInt(key);
	}

	public static String getString(String key) {
		return PreferenceHelper.getString(key);
	}

	public static void putString(String key, String value) {
		PreferenceHelper.putString(key, value);
	}
}
