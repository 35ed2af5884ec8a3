/*
 * Stores configuration as key/value strings in the config table of MarketDbHelper through a
 * process-wide singleton. setValue inserts or overwrites a key, and getValue reads it back. Both
 * methods catch any exception and report failure as false or null instead of throwing.
 */
package com.velrodor.market.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velrodor.app.info.ActivityUtils;

/**
 * Market configuration store.
 *
 */
public final class ConfigStore {
    private static ConfigStore sInstance;

    private MarketDbHelper mHelper;

    private ConfigStore(Context context) {
        // The application context is used so the long-lived singleton holds no Activity.
        mHelper = new MarketDbHelper(ActivityUtils.getApplication(context));
    }

    public static ConfigStore getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ConfigStore.class) {
                if (sInstance == null) {
                    sInstance = new ConfigStore(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * 根据key设置配置值.
     */
    public boolean setValue(String key, String value) {
        ContentValues cv = new ContentValues();
        cv.put("key", key);
        cv.put("value", value);
        boolean ok = false;
        try {
            // replace overwrites the existing row because key is the primary key, so each key has
            // at most one value.
            mHelper.getWritableDatabase().replace("config", null, cv);
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ok;
    }

    /**
     * 根据key获取配置值.
     */
    public String getValue(String key) {
        String value = null;
        Cursor cursor = null;
        try {
            cursor = mHelper.getReadableDatabase().query(false, "config", new String[]{"value"}, "key=?",
                    new String[] {key}, null, null, null, null);
            // A missing key and a failed query both give null.
            if (cursor != null && cursor.moveToFirst()) {
                value = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed in finally, so it is released on the error path too.
            if (cursor != null) {
                cursor.close();
            }
        }

        return value;
    }
}
