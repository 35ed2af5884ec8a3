/*
 * Holds one process-wide Bundle, reachable under four names, that screens write into and read back
 * by key. It lives only in memory and is empty again in a new process. The typed getters and
 * putters forward straight to that Bundle. Two reflection helpers construct a class from its name
 * and set a public static int field by name.
 */
package com.fennovik.android.phone.prefs;

import android.os.Bundle;

import java.lang.reflect.Field;

/**
 * Values screens hand each other for the running app (bundle; data, instance and editor are the
 * same store), and building / setting classes by name.
 */
public class PreferenceHelper {
	/**
	 * All four fields refer to this one instance, so a value put through editor is read back
	 * through data or instance.
	 */
	public static final Bundle bundle = new Bundle();
	public static final Bundle data = bundle;
	public static final Bundle instance = bundle;
	public static final Bundle editor = bundle;

	public static String getString(String key) {
		return bundle.getString(key);
	}

	public static void putString(String key, String value) {
		bundle.putString(key, value);
	}

	public static int getInt(String key) {
		// A missing key yields 0, as Bundle.getInt does when no default is given.
		return bundle.getInt(key);
	}

	public static int getInt(String key, int def) {
		return bundle.getInt(key, def);
	}

	public static void putInt(String key, int value) {
		bundle.putInt(key, value);
	}

	public static boolean getBoolean(String key) {
		return bundle.getBoolean(key);
	}

	public static boolean getBoolean(String key, boolean def) {
		return bundle.getBoolean(key, def);
	}

	public static void putBoolean(String key, boolean value) {
		bundle.putBoolean(key, value);
	}

	public static String[] getStringArray(String key) {
		return bundle.getStringArray(key);
	}

	public static void remove(String key) {
		bundle.remove(key);
	}

	/** A new className built with the constructor of these parameter types. */
	public static Object newInstance(String className, Class<?>[] types, Object[] args) throws Exception {
		// types must match a public constructor's parameter types exactly, as getConstructor
		// requires; a lookup or construction failure is thrown to the caller.
		return Class.forName(className).getConstructor(types).newInstance(args);
	}

	/** Sets the static int field of className. */
	public static void saveInt(String className, String field, int value) {
		try {
			// getField finds only public fields, and setInt with a null target works only on a
			// static field. Any failure, such as an unknown class or field, a wrong type or an
			// instance field, is printed and otherwise ignored.
			Field f = Class.forName(className).getField(field);
			f.setInt(null, value);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
