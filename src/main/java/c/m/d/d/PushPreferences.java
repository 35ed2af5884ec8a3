/*
 * Delegates string reads and writes to SharedPreferenceUtils with a fixed file name, so push keys
 * stay apart from other settings.
 */
package c.m.d.d;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/** Push settings (aliases) kept in the "push_settings" preference file. */
public class PushPreferences {
	static final String FILE = "push_settings";

	public static String getString(String key, String defValue) {
		return SharedPreferenceUtils.getPreference(FILE, key, defValue);
	}

	public static void putString(String key, String value) {
		SharedPreferenceUtils.setPreference(FILE, key, value);
	}
}
