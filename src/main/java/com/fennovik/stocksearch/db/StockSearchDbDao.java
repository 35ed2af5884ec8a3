/*
 * Wraps one SQLite database holding the keyboardelf stock table and offers prefix searches,
 * inserts and deletes over it. getInstance hands out one process-wide instance. Every query method
 * borrows the shared handle through getReadableDB and returns it through close in a finally block,
 * so mOpenCounter counts the callers currently using the handle and the last one closes it. The
 * searchFromDb variants run inside a transaction, fall back to a second statement from
 * SQLSearchStatementHelper when the first finds nothing, and turn each seven-column row into a
 * StockBean. The add and del methods write through a database the caller passes in and do not
 * touch the counter.
 */
package com.fennovik.stocksearch.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import androidx.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import core.stock.search.db.DbFileUtils;
import core.stock.search.db.StockDbOpenHelper;

import com.fennovik.stocksearch.OnSearchListener;
import com.fennovik.stocksearch.bean.StockBean;
import com.fennovik.stocksearch.db.helper.SQLSearchStatementHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Query stock code interface
 */
@Keep
public class StockSearchDbDao {

    /**
     * Shared handle. It is set only when the open count rises from 0 to 1 and closed when the
     * count falls back to 0, so use it only between a getReadableDB or getWritableDB call and the
     * matching closeDB.
     */
    public SQLiteDatabase mDB;

    public SQLiteOpenHelper sqliteOpenHelper;

    /**
     * A thread-safe singleton
     */
    public static volatile StockSearchDbDao instance;

    /**
     * Database open counter
     */
    public AtomicInteger mOpenCounter = new AtomicInteger();
    /**
     * Semaphore transaction
     */
    public Semaphore mSemaphoreTransaction = new Semaphore(1);

    /**
     * A thread-safe singleton
     */
    public static StockSearchDbDao getInstance(Context context) {

        // Double-checked locking. The unsynchronized check keeps later calls lock-free, and the
        // second check inside the lock stops two threads that both saw null from building two
        // instances. Because instance is volatile, other threads see the fully built object.
        if (instance == null) {
            synchronized (StockSearchDbDao.class) {
                if (instance == null) {
                    // Keeps the application context, so the singleton does not hold on to the
                    // caller's Activity or other short-lived context. The context passed to later
                    // calls is ignored.
                    instance = new StockSearchDbDao(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public StockSearchDbDao(Context context) {
        // The helper is only stored here; no database is opened until getReadableDB or
        // getWritableDB runs.
        sqliteOpenHelper = StockDbOpenHelper.getInstance(context);
    }

    /**
     * 数据库文件是否存在
     */
    public static boolean checkDbExist(String dbName, String packageName) {

        // Builds the path from the fixed /data/data/<package>/databases/ layout, e.g. package a.b
        // with dbName X gives /data/data/a.b/databases/X. copyDbFile asks the context for the path
        // instead.
        String expectDbPath = String.format("/data/data/%s/databases/%s", packageName, dbName);

        return DbFileUtils.fileExists(expectDbPath);
    }

    /**
     * 将db文件复制到系统数据库文件目录
     * 仅在指定路径不存在数据库文件时复制
     *
     * @return true - 复制成功
     */
    public static boolean copyDbFile(Context context, String dbName, String packageName) {
        boolean success = false;
        // getDatabasePath only computes the location; the file may not exist yet.
        File targetDbFile = context.getDatabasePath(dbName);
        try {
            String absolutePath = targetDbFile.getAbsolutePath();

            // Copies only when no file is there, so an existing database, even an older one, is
            // kept and the method returns false.
            if (!DbFileUtils.fileExists(absolutePath)) {
                StockSearchDbDao dbDao = new StockSearchDbDao(context);
                DbFileUtils.copyDatabase(context, dbName, targetDbFile.getAbsolutePath());
                // success stays false both when the file is already present and when an
                // IOException occurs, so the return value cannot tell these apart.
                success = true;
            }
        } catch (IOException e) {
            // A failed copy is only logged, and no exception reaches the caller.
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Open database
     */
    private synchronized SQLiteDatabase getReadableDB() {
        // Reference count: only the caller that moves the count from 0 to 1 opens the database.
        // For example, two overlapping searches give counts 1 then 2, and both get the same mDB.
        if (mOpenCounter.incrementAndGet() == 1) {
            mDB = sqliteOpenHelper.getReadableDatabase();
        }
        return mDB;
    }

    private synchronized SQLiteDatabase getWritableDB() {
        // Shares the counter and mDB with getReadableDB, so whichever of the two runs at count 0
        // decides how the handle was opened, and later callers of either get that same handle.
        if (mOpenCounter.incrementAndGet() == 1) {
            mDB = sqliteOpenHelper.getWritableDatabase();
        }
        return mDB;
    }

    /**
     * Cursor, SQLiteDatabase失效关闭时使用
     *
     * @param cursor
     * @param db
     */
    private void close(Cursor cursor, SQLiteDatabase db) {

        // The cursor is closed first, before the count may drop to zero and close the database
        // under it.
        if (cursor != null) {
            cursor.close();
        }

        // closeDB is skipped when db is null, since no matching open is counted for it.
        if (db != null) {
            closeDB();
        }
    }

    /**
     * Close database
     */
    private synchronized void closeDB() {
        // Mirror of the open count: going from 2 to 1 leaves the database open for the other user,
        // and going from 1 to 0 closes mDB.
        if (mOpenCounter.decrementAndGet() == 0) {
            // Closing database
            mDB.close();
        }
    }

    /**
     * 添加数据
     *
     * @param db
     * @param stockCodes 需要保存的股票代码
     * @param stockNames 需要保存的股票名称
     * @param py         拼音
     * @param marketId   市场
     * @param codeType   股票类型
     */
    public void add(SQLiteDatabase db, String[] stockCodes,
                    String[] stockNames, String[] py, short[] marketId, short[] codeType) {

        // Loops over py.length, so stockCodes, stockNames, marketId and codeType need at least
        // that many entries. Otherwise an ArrayIndexOutOfBoundsException stops the loop part way,
        // and the rows already written stay written.
        for (int i = 0; i < py.length; i++) {

            // py is stored upper-cased because search upper-cases the keyword before matching.
            // INSERT OR REPLACE makes a row that hits a uniqueness conflict replace the stored one
            // instead of failing.
            db.execSQL("INSERT OR REPLACE INTO keyboardelf(stockCode,stockName,py,marketId,codeType) values(?,?,?,?,?)",
                    new Object[]{stockCodes[i], stockNames[i], py[i].toUpperCase(),
                            marketId[i], codeType[i]});
        }
    }

    public void add(SQLiteDatabase db, String[] stockCodes,
                    String[] stockNames, String[] py, short[] marketId, short[] codeType, String[] StockMark) {

        // Same as the five-column add, but StockMark[i] is also written, so that array must be as
        // long as py.
        for (int i = 0; i < py.length; i++) {
            db.execSQL("INSERT OR REPLACE INTO keyboardelf(stockCode,stockName,py,marketId,codeType, stockMark) values(?,?,?,?,?,?)",
                    new Object[]{stockCodes[i], stockNames[i], py[i].toUpperCase(),
                            marketId[i], codeType[i], StockMark[i]});
        }
    }

    public void add(SQLiteDatabase db, String[] stockCodes,
                    String[] stockNames, String[] py, short[] marketId,
                    short[] codeType, String[] StockMark, String[] newStockMark) {

        for (int i = 0; i < py.length; i++) {

            // Seven-column variant; both mark arrays are also indexed by i.
            db.execSQL("INSERT OR REPLACE INTO keyboardelf(stockCode,stockName,py,marketId,codeType, stockMark, newStockMark) values(?,?,?,?,?,?,?)",
                    new Object[]{stockCodes[i], stockNames[i], py[i].toUpperCase(),
                            marketId[i], codeType[i], StockMark[i], newStockMark[i]});
        }
    }

    /**
     * 删除数据
     *
     * @param db
     * @param stockCode 需要删除的股票代码
     * @param marketId  市场ID
     */
    public void del(SQLiteDatabase db, String[] stockCode, short[] marketId) {

        // A null or empty marketId array means rows are deleted by code alone.
        boolean marketIdEnable = marketId != null && marketId.length != 0;

        for (int i = 0; i < stockCode.length; i++) {
            // With market IDs, stockCode[i] pairs with marketId[i], so marketId needs at least
            // stockCode.length entries. Without them, every row with that code is removed across
            // all markets.
            if (marketIdEnable) {
                String deleteSql = "DELETE FROM keyboardelf where stockCode=? and marketId=?";
                db.execSQL(deleteSql,
                        new Object[]{stockCode[i], marketId[i]});
            } else {
                db.execSQL("DELETE FROM keyboardelf where stockCode=?",
                        new Object[]{stockCode[i]});
            }
        }
    }

    /**
     * 根据关键字搜索股票
     *
     * @param keyword  搜索关键字
     * @param marketId 市场ID
     */
    public String[][] search(String keyword, final int marketId) {
        SQLiteDatabase db = getReadableDB();
        Cursor cursor = null;
        // The keyword is upper-cased to match the stored py and given a trailing %, e.g. "pa"
        // becomes "PA%", a prefix match on py or code. keyword must not be null.
        String likeString = String.format("%s%%", keyword.toUpperCase());
        try {
            cursor = db.rawQuery("SELECT stockCode,stockName,py,codeType from keyboardelf where "
                            + "(py like ? or stockcode like ?) and marketId=?",
                    new String[]{likeString, likeString, String.valueOf(marketId)});

            // The array is sized from getCount before iteration, and columns 0 to 3 are stockCode,
            // stockName, py and codeType in select order. No match gives a zero-length array.
            String[][] arrayStockCodes = new String[cursor.getCount()][4];

            for (int i = 0; cursor.moveToNext(); i++) {
                arrayStockCodes[i][0] = cursor.getString(0);
                arrayStockCodes[i][1] = cursor.getString(1);
                arrayStockCodes[i][2] = cursor.getString(2);
                arrayStockCodes[i][3] = cursor.getString(3);
            }

            return arrayStockCodes;
        } finally {
            // Runs on both return and exception, releasing the cursor and one count.
            close(cursor, db);
        }
    }

    /**
     * 根据股票代码前缀搜索股票
     *
     * @param keyword 搜索关键字
     */
    public String[][] search_gpyj(String keyword) {
        SQLiteDatabase db = getReadableDB();
        Cursor cursor = null;
        // Unlike search, the keyword is not upper-cased, so this is a plain code prefix: "600"
        // becomes "600%".
        String likeString = String.format("%s%%", keyword);
        try {
            cursor = db.rawQuery("SELECT stockCode,stockName from keyboardelf where stockcode like ?",
                    new String[]{likeString});

            // Each row holds only code and name.
            String[][] arrayStockCodes = new String[cursor.getCount()][2];
            for (int i = 0; cursor.moveToNext(); i++) {
                arrayStockCodes[i][0] = cursor.getString(0);
                arrayStockCodes[i][1] = cursor.getString(1);
            }

            return arrayStockCodes;
        } finally {
            close(cursor, db);
        }
    }

    /**
     * Query stock code interface;
     * 无结果时改用补充查询语句
     *
     * @param onSearchListener 搜索结果过滤回调
     * @param formatSqlSearch  搜索关键字
     * @return StockBean[]
     */
    public StockBean[] searchFromDb(@Nullable OnSearchListener onSearchListener,
                                    @NonNull String formatSqlSearch) {
        SQLiteDatabase db = getReadableDB();
        Cursor cursor = null;

        try {
            // The transaction is marked successful only after every row has been read, and
            // endTransaction in finally ends it either way.
            db.beginTransaction();   // 手动设置开始事务
            cursor = db.rawQuery(SQLSearchStatementHelper.getFixedSQLSearchStatement(formatSqlSearch), new String[0]);
            // Fallback: the first cursor is closed and replaced only when it has no rows and the
            // helper yields a non-empty statement. Otherwise the empty cursor is read and an empty
            // array results.
            if (cursor.getCount() == 0) {

                String fixedInsertSearchStatement = SQLSearchStatementHelper.getFixedInsertSearchStatement(formatSqlSearch);
                if (!TextUtils.isEmpty(fixedInsertSearchStatement)) {
                    cursor.close();
                    cursor = db.rawQuery(fixedInsertSearchStatement, new String[0]);
                }
            }
            List<StockBean> stockBeanList = new ArrayList<>();

            // Column order must match the seven-argument StockBean constructor: code, name, py,
            // marketId, codeType, stockMark, newStockMark.
            while (cursor.moveToNext()) {
                StockBean stockBean = new StockBean(cursor.getString(0),
                        cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4),
                        cursor.getString(5), cursor.getString(6));
                // When a listener is given, it is asked per row to set the two button flags; with
                // no listener both stay false.
                if (onSearchListener != null) {
                    stockBean.isShowDelBtn = onSearchListener.onShowDellBtn(stockBean);
                    stockBean.isHideAddDelBtn = onSearchListener.isHideAddDelBtn(stockBean);
                }
                stockBeanList.add(stockBean);
            }

            db.setTransactionSuccessful();

            return stockBeanList.toArray(new StockBean[stockBeanList.size()]);
        } finally {
            // The transaction is ended before close, so it finishes while the handle is still
            // counted as open.
            db.endTransaction();
            close(cursor, db);
        }
    }

    /**
     * 检索数据库，无结果时改用补充查询语句
     *
     * @param onSearchListener 搜索结果过滤回调
     * @param searchWord       搜索关键字
     * @param marketIdArray    市场ID
     * @return StockBean[]
     */
    public StockBean[] searchFromDb(@Nullable OnSearchListener onSearchListener,
                                    @NonNull String searchWord, @Nullable int[] marketIdArray) {
        SQLiteDatabase db = getReadableDB();
        Cursor cursor = null;

        try {
            db.beginTransaction();   // 手动设置开始事务

            // Statement and bind arguments are built from the same keyword and market IDs; a null
            // marketIdArray is passed through to the helper.
            cursor = db.rawQuery(SQLSearchStatementHelper.getSQLSearchStatementAsInputText(searchWord, marketIdArray), SQLSearchStatementHelper.getSQLSearchArgs(searchWord, marketIdArray));

            if (cursor.getCount() == 0) {

                // Same fallback rule as the other searchFromDb, but the replacement query gets its
                // own argument array.
                String sqlSearchStatement = SQLSearchStatementHelper.getInsertSearchStatement(searchWord, marketIdArray);
                if (!TextUtils.isEmpty(sqlSearchStatement)) {
                    cursor.close();
                    cursor = db.rawQuery(sqlSearchStatement, SQLSearchStatementHelper.getInsertSearchArgs(searchWord, marketIdArray));
                }
            }

            List<StockBean> stockBeanList = new ArrayList<>();

            while (cursor.moveToNext()) {
                StockBean stockBean = new StockBean(cursor.getString(0),
                        cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4),
                        cursor.getString(5), cursor.getString(6));
                if (onSearchListener != null) {
                    stockBean.isShowDelBtn = onSearchListener.onShowDellBtn(stockBean);
                    stockBean.isHideAddDelBtn = onSearchListener.isHideAddDelBtn(stockBean);
                }
                stockBeanList.add(stockBean);
            }

            db.setTransactionSuccessful();

            return stockBeanList.toArray(new StockBean[stockBeanList.size()]);
        } finally {
            db.endTransaction();   // 处理完成
            close(cursor, db);
        }
    }

    /**
     * 搜索港股（市场ID 32、33）
     *
     * @param onSearchListener 搜索结果过滤回调
     * @param searchWord       搜索关键字
     * @return StockBean[]
     */
    public StockBean[] searchGangGu(OnSearchListener onSearchListener, String searchWord) {
        // Uses the fixed market pair {32, 33} with the same primary and fallback logic.
        return searchFromDb(onSearchListener, searchWord, new int[]{32, 33});
    }

    /*
        根据股票代码查询所属的市场ID
     */
    public List<String> searchMarketId(String stockCode) {

        // One string per matching row, so a code listed in two markets gives two entries; no match
        // gives an empty list.
        List<String> markedIdArray = new ArrayList<>();

        SQLiteDatabase db = getReadableDB();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("SELECT marketId from keyboardelf where stockcode = ?",
                    new String[]{stockCode});

            while (cursor.moveToNext()) {
                // marketId is read as an int and turned back into text, so a stored 32 comes back
                // as "32".
                markedIdArray.add(cursor.getInt(0) + "");
            }
        } finally {
            close(cursor, db);
        }

        return markedIdArray;
    }

    /**
     * stock search
     *
     * @param onSearchListener sql search complete callback
     * @param formatSqlSearch  search keyword
     */
    public StockBean[] searchStockFromDb(@Nullable OnSearchListener onSearchListener, @NonNull String formatSqlSearch) {
        SQLiteDatabase db = getReadableDB();
        Cursor cursor = null;

        try {
            db.beginTransaction();   // 手动设置开始事务
            // No fallback and no listener callbacks: rows are mapped straight to StockBean, with
            // both button flags left false.
            cursor = db.rawQuery(SQLSearchStatementHelper.getInputSQLSearchStatement(formatSqlSearch), new String[0]);

            List<StockBean> stockBeanList = new ArrayList<>();

            while (cursor.moveToNext()) {
                StockBean stockBean = new StockBean(cursor.getString(0),
                        cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4),
                        cursor.getString(5), cursor.getString(6));
                stockBeanList.add(stockBean);
            }
            db.setTransactionSuccessful();

            return stockBeanList.toArray(new StockBean[stockBeanList.size()]);
        } finally {
            db.endTransaction();
            close(cursor, db);
        }
    }
}
