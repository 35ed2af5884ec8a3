/*
 * Stores searched stocks in a separate StockSearchHistory database, one row per code and market,
 * with the save time used to list the newest first. One process-wide instance is built lazily from
 * the application context. Every read and write is synchronized on that instance, so saves, clears
 * and queries run one at a time.
 */
package core.stock.search.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fennovik.stocksearch.bean.StockBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票搜索历史：点过的股票，最近的在前
 */
public class StockHistoryDao extends SQLiteOpenHelper {

    private static StockHistoryDao instance;

    public static synchronized StockHistoryDao getInstance(Context context) {
        if (instance == null) {
            instance = new StockHistoryDao(context.getApplicationContext());
        }
        return instance;
    }

    private StockHistoryDao(Context context) {
        super(context, "StockSearchHistory", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The primary key on code and market lets a repeated save replace the stock's row instead
        // of adding a second one.
        db.execSQL("CREATE TABLE history (stockCode TEXT NOT NULL, stockName TEXT, py TEXT, marketId TEXT NOT NULL,"
                + " codeType TEXT, stockMark TEXT, newStockMark TEXT, time INTEGER, PRIMARY KEY (stockCode, marketId))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void saveHistory(StockBean bean) {
        ContentValues values = new ContentValues();
        values.put("stockCode", bean.stockCode);
        values.put("stockName", bean.stockName);
        values.put("py", bean.py);
        values.put("marketId", bean.marketId);
        values.put("codeType", bean.codeType);
        values.put("stockMark", bean.stockMark);
        values.put("newStockMark", bean.newStockMark);
        // Current time in milliseconds; queryHistory sorts on it descending.
        values.put("time", System.currentTimeMillis());
        // CONFLICT_REPLACE deletes an existing row with the same stockCode and marketId and
        // inserts this one, so a stock saved again moves to the front with a fresh time.
        getWritableDatabase().insertWithOnConflict("history", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public synchronized void clearHistory() {
        // A null where-clause deletes every row; the table itself remains.
        getWritableDatabase().delete("history", null, null);
    }

    public synchronized StockBean[] queryHistory() {
        List<StockBean> list = new ArrayList<StockBean>();
        Cursor c = getReadableDatabase().rawQuery("SELECT stockCode, stockName, py, marketId, codeType, stockMark,"
                + " newStockMark FROM history ORDER BY time DESC", null);
        try {
            while (c.moveToNext()) {
                // Column indexes follow the SELECT list, which is in the order of StockBean's
                // constructor arguments.
                list.add(new StockBean(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                        c.getString(4), c.getString(5), c.getString(6)));
            }
        } finally {
            c.close();
        }
        // An empty table gives an empty array, never null.
        return list.toArray(new StockBean[0]);
    }
}
