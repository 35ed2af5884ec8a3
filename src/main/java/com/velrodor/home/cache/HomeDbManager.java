/*
 * Process-wide singleton over HomeDbHelper that caches home icons per icon_type and stores a show
 * time per khh in stock_win. saveIcons replaces a type's rows by calling deleteIcons and then
 * inserting the new list in one transaction; getIcons reads them back. Errors inside the try
 * blocks are swallowed: reads return null or -1 and writes do nothing, so callers cannot tell a
 * failure from missing data.
 */
package com.velrodor.home.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrodor.home.model.HomeIcon;

import java.util.ArrayList;
import java.util.List;

public class HomeDbManager {
    private HomeDbHelper dbHelper;
    private static HomeDbManager instance;

    /**
     * Holds the application context so the singleton does not keep an activity alive, falling back
     * to the given context when that is null.
     */
    private HomeDbManager(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }
        dbHelper = new HomeDbHelper(appContext);
    }

    /**
     * The first caller's context builds the instance; contexts passed later are ignored.
     */
    public static HomeDbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (HomeDbManager.class) {
                if (instance == null) {
                    instance = new HomeDbManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null rather than an empty list when nothing matches or the query throws; e.g. type 2
     * with three stored rows gives a 3-element list. getReadableDatabase sits outside the try, so
     * its exceptions reach the caller.
     */
    public List<HomeIcon> getIcons(int type) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        List<HomeIcon> result = null;
        try {
            cursor = db.query("icon", new String[]{"img_url", "name", "link_url"}, "icon_type=?", new String[]{String.valueOf(type)},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                result = new ArrayList<>(cursor.getCount());
                do {
                    HomeIcon icon = new HomeIcon();
                    icon.imgUrl = cursor.getString(0);
                    icon.name = cursor.getString(1);
                    icon.linkUrl = cursor.getString(2);
                    result.add(icon);
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public void saveIcons(List<HomeIcon> icons, int type) {
        // A null or empty list returns early and keeps the existing rows of that type.
        if (icons == null || icons.isEmpty()) {
            return;
        }

        // The delete runs outside the insert transaction, so if the inserts fail the type is left
        // with no rows.
        deleteIcons(type);
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // All inserts commit together only if setTransactionSuccessful is reached; an
            // exception mid-loop rolls back every insert.
            db.beginTransaction();
            try {
            // One ContentValues is reused and cleared for each row.
            ContentValues values = new ContentValues(4);
            for (int i = 0; i < icons.size(); i++) {
                values.clear();
                HomeIcon it = icons.get(i);
                values.put("icon_type", type);
                values.put("img_url", it.imgUrl);
                values.put("name", it.name);
                values.put("link_url", it.linkUrl);
                db.insert("icon", null, values);
            }
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception ignored) {
        }
    }

    public void deleteIcons(int type) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete("icon", "icon_type=?", new String[]{String.valueOf(type)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * replace overwrites any row with the same khh primary key, so each khh keeps only its latest
     * time.
     */
    public void saveStockWin(String khh, long time) {
        try {
            ContentValues values = new ContentValues(2);
            values.put("khh", khh);
            values.put("show_time", time);
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.replace("stock_win", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored time, or -1 when no row matches or the query throws.
     */
    public long getStockWinTime(String khh) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor c = null;
        try {
            c = db.query("stock_win", new String[]{"show_time"}, "khh=?", new String[]{khh}, null, null, null);
            if (c != null && c.moveToFirst()) {
                return c.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return -1;
    }
}
