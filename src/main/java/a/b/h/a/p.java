package a.b.h.a;

import com.fennovik.common.android.base.data.SharedPreferenceUtils;

/** Int values in named preference files (shrunk name kept from its callers). */
public class p {

	public static void a(String name, String key, int value) {
		SharedPreferenceUtils.setPreference(name, key, value);
	}

	/** The stored int, or 0 when none is stored. */
	public static int a(String name, String key) {
		return SharedPreferenceUtils.getPreference(name, key, 0);
	}
}
