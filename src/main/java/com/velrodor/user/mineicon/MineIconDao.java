/*
 * Stores and reads icon entries in the mine_icon SQLite table, grouped by an integer icon type.
 * Each entry holds an image URL, a name and a link URL. One process-wide instance, created lazily
 * under a class lock, owns the open helper. saveIcons replaces all rows of a type by deleting them
 * first and then inserting the new list in one transaction, and queryIcons reads them back. Every
 * method catches its exceptions, so callers get null or an unchanged table instead of an error.
 */
package com.velrodor.user.mineicon;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrodor.user.entity.MineIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * “我的”相关数据库
 */
public class MineIconDao {
    private static MineIconDao instance;

    private MineIconDbHelper dbHelper;

    private MineIconDao(Context context) {
        // The application context is kept so the long-lived singleton does not hold an activity;
        // the given context is used only if that returns null.
        Context c = context.getApplicationContext();
        if (c == null) {
            c = context;
        }
        dbHelper = new MineIconDbHelper(c);
    }

    /**
     * Only the first call's context is used; later calls return the same instance whatever context
     * they pass.
     */
    public static MineIconDao getInstance(Context context) {
        if (instance == null) {
            synchronized (MineIconDao.class) {
                if (instance == null) {
                    instance = new MineIconDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * 查询数据库我的图标数据
     * @param iconType icon类型
     * @return List<MineIcon>
     */
    public List<MineIcon> queryIcons(int iconType) {
        // Stays null when no rows match or the query fails, so callers must check for null rather
        // than an empty list.
        List<MineIcon> list = null;
        Cursor cursor = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try {
            // The three columns are requested in a fixed order, and the getString indices 0 to 2
            // below depend on it.
            cursor = db.query("mine_icon", new String[] {"img_url", "name", "link_url"}, "icon_type=?",
                    new String[] {String.valueOf(iconType)}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                list = new ArrayList<>(cursor.getCount());
                do {
                    MineIcon mineIcon = new MineIcon();
                    mineIcon.iconImgUrl = cursor.getString(0);
                    mineIcon.name = cursor.getString(1);
                    mineIcon.url = cursor.getString(2);
                    list.add(mineIcon);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Empty
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 保存我的图标数据
     * @param iconList icon列表
     * @param iconType icon类型
     */
    public void saveIcons(final List<MineIcon> iconList, final int iconType) {
        // A null or empty list returns before the delete, so the stored rows for that type are
        // kept rather than cleared.
        if (iconList == null || iconList.isEmpty()) {
            return;
        }
        // The delete runs in its own statement before the insert transaction starts, so a failed
        // insert leaves that type with no rows.
        deleteIcons(iconType);
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            // All inserts share one transaction, so the list is written as a single batch.
            database.beginTransaction();
            try {
            ContentValues cv = new ContentValues(4);

            for (int i = 0; i < iconList.size(); i++) {
                // One ContentValues object is reused for every row and cleared first, so no value
                // from the previous icon is carried over.
                cv.clear();
                MineIcon mineIcon = iconList.get(i);
                cv.put("icon_type", iconType);
                cv.put("img_url", mineIcon.iconImgUrl);
                cv.put("name", mineIcon.name);
                cv.put("link_url", mineIcon.url);
                database.insert("mine_icon", null, cv);
            }
            // Without this mark, endTransaction rolls back every insert in the batch.
            database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            // Empty
        }
    }

    /**
     * 删除我的图标数据
     * @param iconType icon类型
     */
    public void deleteIcons(int iconType) {
        try {
            SQLiteDatabase database = dbHelper.getWritableDatabase();
            database.delete("mine_icon", "icon_type=?", new String[] {String.valueOf(iconType)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
