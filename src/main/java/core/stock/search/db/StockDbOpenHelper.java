/*
 * Opens the KeyBoardElf database at schema version 1. When no database file exists yet, onCreate
 * makes an empty table with the columns the search reads, keyed by code and market together.
 */
package core.stock.search.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 键盘精灵数据库（KeyBoardElf）：由assets复制而来；没有复制时建一张空表
 */
public class StockDbOpenHelper extends SQLiteOpenHelper {

    /** 一个调用方一个（StockSearchDbDao 本身是单例） */
    public static StockDbOpenHelper getInstance(Context context) {
        // Each call makes a new helper; only the application context is passed on, so no activity
        // is held.
        return new StockDbOpenHelper(context.getApplicationContext());
    }

    private StockDbOpenHelper(Context context) {
        super(context, "KeyBoardElf", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS KeyBoardElf (stockCode TEXT NOT NULL, stockName TEXT, py TEXT,"
                + " marketId INTEGER NOT NULL, codeType INTEGER, stockMark TEXT, newStockMark TEXT,"
                + " PRIMARY KEY (stockCode, marketId))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
