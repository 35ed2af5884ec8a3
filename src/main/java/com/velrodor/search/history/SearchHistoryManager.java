/*
 * Keeps recent search keywords in the SQLite store through one lazily created, process-wide
 * instance. Keywords are written with replace and read back newest first by _id. Each database
 * call is wrapped in a catch, so on failure callers get false, an empty list or nothing rather
 * than an exception.
 */
package com.velrodor.search.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.velrodor.app.info.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史管理器
 */
public final class SearchHistoryManager {
    private static SearchHistoryManager instance;

    private SearchHistoryHelper helper;

    private SearchHistoryManager(Context context) {
        this.helper = new SearchHistoryHelper(ActivityUtils.getAppContext(context));
    }

    /**
     * Double-checked locking: the context from the first call builds the instance, and later calls
     * ignore their context argument.
     */
    public static SearchHistoryManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchHistoryManager.class) {
                if (instance == null) {
                    instance = new SearchHistoryManager(context);
                }
            }
        }
        return instance;
    }

    public boolean insert(String key) {
        if (key == null || TextUtils.isEmpty(key)) {
            return false;
        }
        ContentValues cv = new ContentValues(1);
        cv.put("search_key", key);
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Because search_key is unique, replace deletes an existing row with the same key and
            // inserts a fresh one with a higher _id. After inserting a, b, a, the order read back
            // is a, b. replace returns the new row id, or -1 on failure.
            long ret = db.replace("search_history", null, cv);
            return ret > 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void clearAll() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete("search_history", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<String> queryRecent(int count) {
        List<String> history = new ArrayList<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Sorted newest first by _id and capped with LIMIT count. SQLite treats a negative
            // limit as no limit, and 0 yields an empty list.
            cursor = db.query("search_history", new String[]{"search_key"}, null, null, null, null, "_id DESC", String.valueOf(count));
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    history.add(cursor.getString(0));
                }
                while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return history;
    }
}
