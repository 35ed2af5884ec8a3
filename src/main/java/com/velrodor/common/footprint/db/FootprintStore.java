/*
 * Persists footprint items in the foot_mark table and reads them back newest first, as a
 * process-wide singleton. Plain methods run on the caller's thread, while the Async variants post
 * the same work to one background HandlerThread, where tasks run one at a time in posting order.
 * Every method catches and prints exceptions instead of throwing, so failures show up as false or
 * an empty list.
 */
package com.velrodor.common.footprint.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.common.footprint.model.FootprintItem;

import java.util.ArrayList;
import java.util.List;

public class FootprintStore {
    private FootprintDbHelper dbHelper;
    private static FootprintStore instance;
    private final Handler handler;


    private FootprintStore(Context context) {
        dbHelper = new FootprintDbHelper(ActivityUtils.getApplicationContext(context));
        // This single thread serialises every task posted to this store.
        HandlerThread dbThread = new HandlerThread("Foot_db_thread");
        dbThread.start();
        this.handler = new Handler(dbThread.getLooper());
        // This second assignment replaces the first helper, and it is also built from the
        // application context.
        dbHelper = new FootprintDbHelper(ActivityUtils.getApplicationContext(context));
    }

    /**
     * Double-checked creation; only the first call's context is used, and later calls ignore
     * theirs.
     */
    public static FootprintStore getInstance(Context context) {
        if (instance == null) {
            synchronized (FootprintStore.class) {
                if (instance == null) {
                    instance = new FootprintStore(context);
                }
            }
        }
        return instance;
    }

    public void deleteByUidAsync(final String uid) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the store's background thread, after any tasks posted earlier.
                deleteByUid(uid);
            }
        });
    }

    public void deleteByUid(String uuid) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // A null uid becomes the empty string, so it deletes rows whose uid is '' and leaves
            // rows whose uid is NULL.
            db.delete("foot_mark", "uid=?", new String[]{uuid != null ? uuid : ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void queryByUidAsync(final String uid, final FootprintQueryCallback callback) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                List<FootprintItem> result = queryByUid(uid);
                // The callback runs on the background thread, not on the thread that called
                // queryByUidAsync, and gets an empty list if the query failed.
                callback.onResult(result);
            }
        });
    }

    public List<FootprintItem> queryByUid(String uuid) {
        return queryList("uid=? ", new String[]{uuid != null ? uuid : ""});
    }

    public List<FootprintItem> queryFailedByUid(String uuid) {
        // saveAll stores sync_failure as 1 or 0, so this returns only the rows flagged as failed
        // for that uid.
        return queryList("uid=? AND sync_failure=?", new String[]{uuid != null ? uuid : "", "1"});
    }

    public boolean saveAll(List<FootprintItem> dataList) {
        // Null or empty input counts as success and writes nothing.
        if (dataList == null || dataList.isEmpty()) {
            return true;
        }
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            for (FootprintItem item : dataList) {
                ContentValues cv = new ContentValues();
                cv.put("code", item.code);
                cv.put("setcode", item.setCode);
                cv.put("create_time", item.createTime);
                cv.put("type", item.type);
                cv.put("uid", item.uid);
                cv.put("sync_failure", item.syncFailure ? 1 : 0);
                cv.put("column_delete", item.columnDelete ? 1 : 0);
                // replace deletes any row with the same (uid, setcode, code) and inserts a fresh
                // one, so saving an item twice leaves one row. There is no transaction: if the
                // third of five items throws, the first two stay written and the method returns
                // false.
                db.replace("foot_mark", null, cv);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private List<FootprintItem> queryList(String selection, String[] args) {
        List<FootprintItem> result = new ArrayList<>();
        String[] projection = new String[]{"code", "setcode", "create_time", "type",
                "uid", "sync_failure", "column_delete"};
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.query("foot_mark", projection, selection, args, null, null, "create_time desc", null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    FootprintItem item = new FootprintItem();
                    item.code = cursor.getString(0);
                    item.setCode = cursor.getInt(1);
                    item.createTime = cursor.getLong(2);
                    item.type = cursor.getString(3);
                    item.uid = cursor.getString(4);
                    // Any stored value other than 1 reads back as false.
                    item.syncFailure = cursor.getInt(5) == 1;
                    item.columnDelete = cursor.getInt(6) == 1;
                    result.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // On error, whatever rows were read before the failure are returned, never null.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public interface FootprintQueryCallback {
        void onResult(List<FootprintItem> items);
    }
}
