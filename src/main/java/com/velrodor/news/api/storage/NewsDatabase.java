/*
 * Persists a local news cache and a log of read news ids in SQLite through NewsDbHelper. A
 * process-wide singleton owns one background HandlerThread, and every public method posts its work
 * to that thread's Handler, so database work runs one operation at a time in posting order and
 * never on the caller's thread. Results come back through ReadIdsCallback or NewsQueryCallback,
 * invoked on that worker thread, so callers must switch threads themselves if they touch UI. Each
 * private SQL helper catches any exception, prints its stack trace and carries on.
 */
package com.velrodor.news.api.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;

import java.util.ArrayList;
import java.util.List;

public final class NewsDatabase {
    /**
     * Rows get an AUTOINCREMENT _id, so larger _id means a later insert, which trimReadIds relies
     * on to find the newest entries.
     */
    static final String TABLE_READ_LOG = "is_read";

    static final String READ_NEWS_ID = "news_id";

    static final String TABLE_NEWS_LIST = "news";

    static final String NEWS_TYPE = "news_type";

    static final String NEWS_ID = "news_id";

    static final String TO_URL = "to_url";

    static final String SOURCE = "source";

    static final String SUMMARY = "summary";

    static final String TITLE = "title";

    static final String TIMESTAMP = "timestamp";

    static final String IMAGE_URL = "image_url";

    static final String TAG_LIST = "tag_list";

    static final String STOCK_LIST = "stock_list";

    /**
     * list_type holds the caller's newsType category from saveNews and loadNews, while news_type
     * holds each item's own listType.
     */
    private static final String COL_LIST_TYPE = "list_type";

    /**
     * Stored as 1 or 0; queryNewsByType treats only 1 as a banner.
     */
    private static final String COL_IS_BANNER = "is_banner";

    private static final String COL_INTRODUCTION = "introduction";

    /**
     * Trimming keeps this many newest read ids, and queryReadIds only trims once the row count
     * reaches 500 + 500 / 5 = 600.
     */
    private static final int MAX_READ_ID = 500;

    private static NewsDatabase instance;

    private final Handler handler;

    private final NewsDbHelper helper;

    /**
     * Prefers the application context so the long-lived singleton does not hold on to the caller's
     * context; if that is null the given context is used.
     */
    private NewsDatabase(Context context) {
        Context ctx = context.getApplicationContext();
        if (ctx == null) {
            ctx = context;
        }
        // The thread is started here and never quit in this class, and its single Looper is what
        // serialises every posted operation.
        HandlerThread thread = new HandlerThread("News_db_thread");
        thread.start();
        handler = new Handler(thread.getLooper());
        helper = new NewsDbHelper(ctx);
    }

    /*****
     * 删除最早插入的id，只保留最新的MAX_READ_ID条
     */
    private void trimReadIds() {
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            // Keeps the rows with the 500 highest _id values, the newest inserts, and deletes the
            // rest; for example 620 rows shrink to the latest 500.
            database.delete(TABLE_READ_LOG, "_id NOT IN (SELECT _id from " + TABLE_READ_LOG +
                    " ORDER BY _id DESC LIMIT " + MAX_READ_ID + ")", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lazily creates the single instance; only the first caller's context is used and later
     * contexts are ignored.
     */
    public static NewsDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (NewsDatabase.class) {
                if (instance == null) {
                    instance = new NewsDatabase(context);
                }
            }
        }
        return instance;
    }

    /*****
     * 插入单个id
     * @param id id
     */
    private boolean insertReadId(String id) {
        // Null and empty ids are rejected, but any other id is inserted even if already present,
        // because the table has no unique constraint, so repeats count toward the trim limit.
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(READ_NEWS_ID, id);
            database.insert(TABLE_READ_LOG, null, values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*****
     * 在工作线程中执行，不阻塞调用线程
     * @param id id
     */
    public void markAsRead(final String id) {
        // Returns immediately; the insert runs later on the worker thread and its boolean result
        // is dropped.
        handler.post(new Runnable() {
            @Override
            public void run() {
                insertReadId(id);
            }
        });
    }

    /*****
     * 从数据库中读取已经读过的新闻id，条数过多时裁剪旧记录
     * @return 列表
     */
    private List<String> queryReadIds() {
        Cursor cursor = null;
        List<String> list = new ArrayList<>();
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            // No ORDER BY is given, so the list order is whatever SQLite returns.
            cursor = database.query(TABLE_READ_LOG, new String[]{READ_NEWS_ID}, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
            // Trimming happens after reading, so this call still returns every row: with 600 rows
            // all 600 come back and the table is then cut to 500 for the next read. Below 600
            // nothing is deleted, so most reads do no write.
            if (cursor.getCount() >= MAX_READ_ID + MAX_READ_ID / 5) {
                trimReadIds();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /*****
     * 在工作线程中执行查询，不阻塞调用线程
     * @param callback 查询结果回调
     */
    public void loadReadIds(final ReadIdsCallback callback) {
        // The callback runs on the worker thread, not on the thread that called loadReadIds.
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(queryReadIds());
            }
        });
    }

    /*****
     * 删除指定新闻类型
     * @param newsType 新闻类型
     */
    public void deleteNews(final int newsType) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                deleteNewsByType(newsType);
            }
        });
    }

    /*****
     * 保存新闻
     * @param newsType 新闻类型
     * @param list 新闻列表
     * @param isBanner 是否banner
     */
    public void saveNews(final int newsType, final List<NewsItem> list, final boolean isBanner) {
        // The list is read later on the worker thread, so any change the caller makes to it before
        // then is what gets stored.
        handler.post(new Runnable() {
            @Override
            public void run() {
                replaceNews(newsType, list, isBanner);
            }
        });
    }

    /****
     * 删除指定类型全部数据
     * @param newsType 新闻类型
     */
    private void deleteNewsByType(int newsType) {
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            // Filters on list_type only, so both banner and ordinary rows of that category are
            // removed.
            database.delete(TABLE_NEWS_LIST, COL_LIST_TYPE + "=?", new String[]{String.valueOf(newsType)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*****
     * 替换一组新闻
     * @param newsType 新闻类型
     * @param list 新闻列表
     * @param isBanner 是否banner
     */
    private boolean replaceNews(int newsType, List<NewsItem> list, boolean isBanner) {
        // Returns early without deleting anything, so saving a null or empty list keeps the
        // previously cached rows for that category and banner flag.
        if (list == null || list.isEmpty()) {
            return true;
        }
        try {
            SQLiteDatabase database = helper.getWritableDatabase();
            // The delete and all inserts share one transaction, so an exception part way through
            // leaves the old rows in place rather than a half-replaced set.
            database.beginTransaction();
            try {
                //先删除同一新闻类型、同一banner标记的数据
                database.delete(TABLE_NEWS_LIST, COL_LIST_TYPE + "=? AND " + COL_IS_BANNER + "=? ", new String[]{String.valueOf(newsType), isBanner ? "1" : "0"});
                for (NewsItem item : list) {
                    ContentValues values = new ContentValues();
                    values.put(COL_LIST_TYPE, newsType);
                    values.put(NEWS_TYPE, item.listType);
                    values.put(NEWS_ID, item.newsId);
                    values.put(TO_URL, item.toUrl);
                    values.put(SOURCE, item.source);
                    values.put(SUMMARY, item.summary);
                    values.put(TITLE, item.title);
                    values.put(TIMESTAMP, item.timestamp);
                    // Image urls, tags and stocks are flattened to single strings by NewsItem and
                    // turned back into values by the matching parse methods in queryNewsByType.
                    values.put(IMAGE_URL, item.joinImageUrls());
                    values.put(TAG_LIST, item.tagListToString());
                    values.put(STOCK_LIST, item.stockListToString());
                    values.put(COL_IS_BANNER, isBanner ? 1 : 0);
                    values.put(COL_INTRODUCTION, item.introduction);
                    database.insert(TABLE_NEWS_LIST, null, values);
                }
                // Without this mark, endTransaction rolls back both the delete and the inserts.
                database.setTransactionSuccessful();
            } finally {
                // endTransaction always runs; on an exception the transaction is rolled back and
                // closed.
                database.endTransaction();
            }
            // Reached only after the transaction ended normally; any exception goes to the catch
            // below and the method returns false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*****
     * 读取新闻类型为newsType的所有新闻
     * @param newsType 新闻类型
     * @return 新闻列表
     */
    private NewsListResult queryNewsByType(int newsType) {
        Cursor cursor = null;
        NewsListResult result = new NewsListResult();
        // The cursor indexes below follow this array's order, so index 10 is is_banner and 11 is
        // introduction; reordering it means changing those reads too.
        String[] columns = new String[]{NEWS_TYPE, NEWS_ID, TO_URL, SOURCE, SUMMARY, TITLE, TIMESTAMP, IMAGE_URL, TAG_LIST, STOCK_LIST, COL_IS_BANNER, COL_INTRODUCTION};
        try {
            SQLiteDatabase database = helper.getReadableDatabase();
            cursor = database.query(TABLE_NEWS_LIST, columns, COL_LIST_TYPE + "=?", new String[]{String.valueOf(newsType)}, null, null, null);
            // With no matching rows the result keeps null news and banners and code 0, so
            // isSuccess is still true; a query that throws returns the same kind of empty result.
            if (cursor != null && cursor.moveToFirst()) {
                List<NewsItem> newsList = new ArrayList<>();
                List<NewsItem> bannerList = new ArrayList<>();
                do {
                    NewsItem item = new NewsItem();
                    item.listType = cursor.getInt(0);
                    item.newsId = cursor.getString(1);
                    item.toUrl = cursor.getString(2);
                    item.source = cursor.getString(3);
                    item.summary = cursor.getString(4);
                    item.title = cursor.getString(5);
                    item.timestamp = cursor.getLong(6);
                    item.parseImageUrls(cursor.getString(7));
                    item.parseTagList(cursor.getString(8));
                    item.parseStockList(cursor.getString(9));
                    item.introduction = cursor.getString(11);
                    // Only a stored 1 makes a banner; any other value goes to the news list, and
                    // each list keeps the cursor's row order.
                    if (cursor.getInt(10) == 1) {
                        bannerList.add(item);
                    } else {
                        newsList.add(item);
                    }
                } while (cursor.moveToNext());
                result.setNewsList(newsList);
                result.setBanners(bannerList);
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

    /*****
     * 在工作线程中执行查询，不阻塞调用线程
     * @param newsType 新闻类型
     * @param callback 查询结果回调
     */
    public void loadNews(final int newsType, final NewsQueryCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The callback runs on the worker thread and always receives a non-null result,
                // possibly with null lists.
                callback.onResult(queryNewsByType(newsType));
            }
        });
    }

    /**
     * Receives the read news ids on the database worker thread.
     */
    public interface ReadIdsCallback {
        void onResult(List<String> ids);
    }

    /**
     * Receives cached news for one category on the database worker thread.
     */
    public interface NewsQueryCallback {
        void onResult(NewsListResult result);
    }
}
