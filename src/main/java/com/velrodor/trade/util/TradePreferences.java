/*
 * Stores trade settings in SharedPreferences. Fixed accessors keep the default item index and the
 * config, path and version strings in the trade_main file, and write with apply. The generic put
 * and get helpers work on any named file and key, choosing the typed call from the runtime type of
 * the value or default, and putPreference writes with commit.
 */
package com.velrodor.trade.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 交易内部使用的SharePreferences参数类
 *
 */
public class TradePreferences {

    /**
     * All fixed accessors share this file, so the int and the three strings live side by side
     * under distinct keys.
     */
    private static final String PREF_NAME_TRADE_MAIN = "trade_main";
    private static final String PREF_KEY_DEFAULT_ITEM = "default_item";

    private static final String SP_TRADE_CONFIG = "SP_TRADE_CONFIG";
    private static final String SP_TRADE_PATH = "SP_TRADE_PATH";
    private static final String SP_TRADE_VERSION = "SP_TRADE_VERSION";

    public static int getDefaultItem(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_TRADE_MAIN, Context.MODE_PRIVATE);
        // Returns 0 when the item was never stored.
        return sp.getInt(PREF_KEY_DEFAULT_ITEM, 0);
    }

    public static void setDefaultItem(Context context, int defaultItem) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_TRADE_MAIN, Context.MODE_PRIVATE);
        // apply writes asynchronously, so the method returns before the write reaches disk.
        sp.edit().putInt(PREF_KEY_DEFAULT_ITEM, defaultItem).apply();
    }

    public static void setTradeConfig(Context context, String tradeConfig) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_TRADE_MAIN, Context.MODE_PRIVATE);
        sp.edit().putString(SP_TRADE_CONFIG, tradeConfig).apply();
    }

    public static String getTradeConfig(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_TRADE_MAIN, Context.MODE_PRIVATE);
        // The string getters return an empty string when nothing is stored.
        return sp.getString(SP_TRADE_CONFIG, "");
    }

    public static void setTradePath(Context context, String tradePath) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_TRADE_MAIN, Context.MODE_PRIVATE);
        sp.edit().putString(SP_TRADE_PATH, tradePath).apply();
    }

    public static String getTradePath(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_TRADE_MAIN, Context.MODE_PRIVATE);
        return sp.getString(SP_TRADE_PATH, "");
    }

    public static void setTradeVersion(Context context, String tradeVersion) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_TRADE_MAIN, Context.MODE_PRIVATE);
        sp.edit().putString(SP_TRADE_VERSION, tradeVersion).apply();
    }

    public static String getTradeVersion(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME_TRADE_MAIN, Context.MODE_PRIVATE);
        return sp.getString(SP_TRADE_VERSION, "");
    }

    public static <T> void putPreference(Context context, String name, String key, T value) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only Boolean, Integer, String, Long and Float are written. A null or other-typed value
        // writes nothing, but commit still runs.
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
        // commit writes synchronously and blocks the caller, unlike the apply used by the fixed
        // setters.
        editor.commit();
    }

    @SuppressWarnings("unchecked")
    public static <T> T getPreference(Context context, String name, String key, T defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // A missing key returns defaultValue untouched.
        if (sp.contains(key)) {
            // The type read is chosen from defaultValue, so a null or unsupported default returns
            // itself even when the key exists. A stored value of another type makes the typed
            // getter throw ClassCastException.
            if (defaultValue instanceof String) {
                return (T) sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Long) {
                return (T) Long.valueOf(sp.getLong(key, (Long) defaultValue));
            } else if (defaultValue instanceof Integer) {
                return (T) Integer.valueOf(sp.getInt(key, (Integer) defaultValue));
            } else if (defaultValue instanceof Float) {
                return (T) Float.valueOf(sp.getFloat(key, (Float) defaultValue));
            } else if (defaultValue instanceof Boolean) {
                return (T) Boolean.valueOf(sp.getBoolean(key, (Boolean) defaultValue));
            }
        }
        return defaultValue;
    }


}
