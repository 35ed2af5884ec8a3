/*
 * Every call opens the named file through OriginalContext in private mode. Reads choose the typed
 * getter by the default, writes choose the putter by the value, and both fall back to strings.
 */
package com.fennovik.common.android.base.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.fennovik.common.android.base.OriginalContext;

/**
 * Typed access to the app's named SharedPreferences files; the default value's type picks the
 * getter, so a key must always be read with the type it was written with.
 */
public class SharedPreferenceUtils {

    private static SharedPreferences prefs(String name) {
        return OriginalContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getPreference(String name, String key, T defValue) {
        SharedPreferences sp = prefs(name);
        Object v;
        if (defValue instanceof Boolean) {
            v = sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            v = sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            v = sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            v = sp.getFloat(key, (Float) defValue);
        } else {
            // Any other default must be a String or null; another type, such as a Double, fails
            // this cast.
            v = sp.getString(key, (String) defValue);
        }
        // The cast to T is unchecked, so a caller expecting a different type fails at its own
        // assignment.
        return (T) v;
    }

    public static void setPreference(String name, String key, Object value) {
        SharedPreferences.Editor e = prefs(name).edit();
        if (value instanceof Boolean) {
            e.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            e.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            e.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            e.putFloat(key, (Float) value);
        } else {
            // Other types are stored as their toString; e.g. a Double 3.5 becomes the String "3.5"
            // and must be read with a String default. A null value removes the key.
            e.putString(key, value == null ? null : value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background.
        e.apply();
    }

    public static void removePreference(String name, String key) {
        prefs(name).edit().remove(key).apply();
    }
}
