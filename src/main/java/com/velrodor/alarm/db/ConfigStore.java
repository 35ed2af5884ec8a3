/*
 * Keeps string settings in the config table of one shared AlarmDbHelper: putValue writes or
 * overwrites a key, getValue reads it back, and failures become false or null.
 */
package com.velrodor.alarm.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.velrodor.app.info.ActivityUtils;

public final class ConfigStore {
    private static ConfigStore instance;

    private AlarmDbHelper dbHelper;

    private ConfigStore(Context context) {
        dbHelper = new AlarmDbHelper(ActivityUtils.getAppContext(context));
    }

    /**
     * Double-checked locking builds the store once; the context passed on later calls is ignored.
     */
    public static ConfigStore getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigStore.class) {
                if (instance == null) {
                    instance = new ConfigStore(context);
                }
            }
        }
        return instance;
    }

    public boolean putValue(String key, String value) {
        ContentValues cv = new ContentValues();
        cv.put("key", key);
        cv.put("value", value);
        try {
            // Because key is the primary key, replace works as an upsert: writing an existing key
            // swaps its value instead of adding a second row.
            dbHelper.getWritableDatabase().replace("config", null, cv);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public String getValue(String key) {
        try {
            final Cursor c = dbHelper.getReadableDatabase().query(false, "config", new String[]{"value"}, "key=?", new String[]{key}, null, null, null, null);
            try {
                // Null comes back for an absent key, a null cursor or any exception, so a missing
                // setting and a failed read look the same.
                if (c == null || !c.moveToFirst()) {
                    return null;
                }
                return c.getString(0);
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
