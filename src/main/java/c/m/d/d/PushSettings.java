/*
 * Both methods forward to the same PushPreferences read with the same arguments.
 */
package c.m.d.d;

/** Reads the push settings PushPreferences keeps. */
public class PushSettings {

	public static String getString(String key, String defValue) {
		return PushPreferences.getString(key, defValue);
	}

	public static String readString(String key, String defValue) {
		return PushPreferences.getString(key, defValue);
	}
}
