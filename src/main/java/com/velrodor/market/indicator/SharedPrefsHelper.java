/*
 * Reads and writes single typed values in a named private SharedPreferences file, choosing the
 * typed getter or putter from the runtime class of the default or the given value. get and put
 * keep no state between calls; each call opens the file by name, so a value only round-trips when
 * both use the same name and key.
 */
package com.velrodor.market.indicator;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper.
 *
 */
public class SharedPrefsHelper {

    /**
     * 从SharedPreferences中取值
     *
     * @param context  context
     * @param name     SharedPreferences的文件名
     * @param key      键
     * @param defValue 默认值如果获取失败则返回默认值
     * @param <T>      泛型
     * @return 返回值
     */
    public static <T> T get(Context context, String name, String key, T defValue) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // An absent key returns defValue unchanged. So does a default whose type is not String,
        // Long, Integer, Float or Boolean, and a null default, since instanceof is false for null.
        if (sharedPreferences.contains(key)) {
            if (defValue instanceof String) {
                // The default's class picks the getter, so the stored type must match it. The
                // platform's typed getters throw ClassCastException when a key holds another type,
                // for example an Integer read with a Long default.
                return (T) sharedPreferences.getString(key, (String) defValue);
            } else if (defValue instanceof Long) {
                return (T) Long.valueOf(sharedPreferences.getLong(key, (Long) defValue));
            } else if (defValue instanceof Integer) {
                return (T) Integer.valueOf(sharedPreferences.getInt(key, (Integer) defValue));
            } else if (defValue instanceof Float) {
                return (T) Float.valueOf(sharedPreferences.getFloat(key, (Float) defValue));
            } else if (defValue instanceof Boolean) {
                return (T) Boolean.valueOf(sharedPreferences.getBoolean(key, (Boolean) defValue));
            }
        }
        return defValue;
    }

    /**
     * 向SharedPreferences中存值
     *
     * @param context 上下文
     * @param name    SharedPreferences的文件名
     * @param key     键
     * @param value   值
     * @param <T>     泛型
     */
    public static <T> void put(Context context, String name, String key, T value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A value of any other type, or null, writes nothing, but the empty edit is still
        // committed.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }
        // commit writes synchronously on the calling thread before put returns.
        editor.commit();
    }
}
