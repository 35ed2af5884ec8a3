/*
 * Stores collected news items in table_news_collect as a process-wide singleton and reads them
 * back newest first by create_time. Deleting everything and paged queries are posted to one
 * background HandlerThread and run in posting order. Lookups, saves and single deletes run on the
 * caller's thread. Errors are printed and swallowed, so they surface as false or an empty list.
 */
package com.velrodor.common.news.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.common.news.model.NewsCollectItem;

import java.util.ArrayList;
import java.util.List;

public class NewsCollectStore {
    private NewsCollectDbHelper dbHelper;
    private static NewsCollectStore instance;
    private final Handler handler;


    private NewsCollectStore(Context context) {
        dbHelper = new NewsCollectDbHelper(ActivityUtils.getApplicationContext(context));
        // This single thread serialises every task posted to this store.
        HandlerThread dbThread = new HandlerThread("Foot_db_thread");
        dbThread.start();
        this.handler = new Handler(dbThread.getLooper());
    }


    /**
     * The context is used only when the instance is first built; later calls ignore it.
     */
    public static NewsCollectStore getInstance(Context context) {
        if (instance == null) {
            synchronized (NewsCollectStore.class) {
                if (instance == null) {
                    instance = new NewsCollectStore(context);
                }
            }
        }
        return instance;
    }

    public void deleteAllAsync() {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                deleteAll();
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread, unlike the Async methods.
     */
    public void deleteByNewsId(final String newsId) {
        removeByNewsId(newsId);
    }

    public void queryPageAsync(final NewsCollectQueryCallback callback, int start, int count) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // SQL limit clause in the form "offset,count"
                List<NewsCollectItem> result = queryList(null, null, start + "," + count);
                // Runs on the background thread. For start 20 and count 10 it gets the 21st to
                // 30th newest rows across all uids, or an empty list on error.
                callback.onResult(result);
            }
        });
    }


    private void deleteAll() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // A null selection removes every row for every uid.
            db.delete("table_news_collect", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void removeByNewsId(String newsId) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // Matches news_id only, so the item is removed for every uid that collected it; a null
            // id becomes the empty string.
            db.delete("table_news_collect", "news_id =? ", new String[]{newsId != null ? newsId : ""});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public List<NewsCollectItem> queryByNewsId(String newsId) {
        return queryList("news_id =? ", new String[]{newsId != null ? newsId : ""}, null);
    }

    public boolean isCollected(String newsId) {
        List<NewsCollectItem> result = queryByNewsId(newsId);
        // True when at least one row with this news_id exists, under any uid. A failed query
        // yields an empty list and so false.
        return result == null ? false : result.size() > 0 ? true : false;
    }

    /**
     * A null item returns true without writing.
     */
    public boolean save(NewsCollectItem item) {
        if (item == null) {
            return true;
        }
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // If the replace throws, endTransaction in the finally block rolls the write back
            // because setTransactionSuccessful was never reached. The exception then reaches the
            // outer catch and the method returns false.
            db.beginTransaction();
            try {
            ContentValues cv = new ContentValues();
            cv.put("uid", item.uid);
            cv.put("news_id", item.newsId);
            cv.put("title", item.title);
            cv.put("tag", item.tag);
            cv.put("news_time", item.newsTime);
            cv.put("to_url", item.toUrl);
            cv.put("create_time", item.createTime);
            // replace removes any row with the same uid and news_id before inserting, so saving
            // again refreshes the title, URL and create_time.
            db.replace("table_news_collect", null, cv);
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    private List<NewsCollectItem> queryList(String selection, String[] args, String limit) {
        List<NewsCollectItem> result = new ArrayList<>();
        String[] projection = new String[]{"uid", "news_id", "title",
                "tag", "news_time", "to_url", "create_time"};
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // A null limit returns all matching rows; a limit such as "20,10" skips 20 rows and
            // returns up to 10.
            cursor = db.query("table_news_collect", projection, selection, args, null, null, "create_time desc", limit);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    NewsCollectItem item = new NewsCollectItem();
                    item.uid = cursor.getString(0);
                    item.newsId = cursor.getString(1);
                    item.title = cursor.getString(2);
                    item.tag = cursor.getString(3);
                    item.newsTime = cursor.getLong(4);
                    item.toUrl = cursor.getString(5);
                    item.createTime = cursor.getLong(6);
                    result.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public interface NewsCollectQueryCallback {
        void onResult(List<NewsCollectItem> items);
    }

}
