/*
 * Reads one boolean from a named preference file through SharedPreferenceUtils.getPreference,
 * passing defValue along.
 */
package core.platform.base.util;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/** Flags in named preference files. */
public class PreferenceUtil {

	public static boolean getBoolean(String name, String key, boolean defValue) {
		return SharedPreferenceUtils.getPreference(name, key, defValue);
	}
}
