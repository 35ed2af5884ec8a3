/*
 * Static helpers that read and write single string or int values in a named, app-private
 * SharedPreferences file. Nothing is cached here, so each call looks the file up again by its
 * name.
 */
package com.velrodor.optional.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 自选模块的本地存储(SharedPreferences, name为文件名)
 */
public final class OptionalPrefs {

    private static SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String name, String key, String def) {
        return prefs(context, name).getString(key, def);
    }

    public static int get(Context context, String name, String key, int def) {
        return prefs(context, name).getInt(key, def);
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a get
     * right after a put sees the new value.
     */
    public static void put(Context context, String name, String key, String value) {
        prefs(context, name).edit().putString(key, value).apply();
    }

    public static void put(Context context, String name, String key, int value) {
        prefs(context, name).edit().putInt(key, value).apply();
    }
}
