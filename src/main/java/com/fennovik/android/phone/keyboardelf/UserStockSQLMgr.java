/*
 * Stores the watchlist in its own SQLite database through a lazily created helper, whose writable
 * database every method reaches through db. An insert is skipped when its code and market are
 * already present. The autoincrement _id records insertion order, which is why every list query
 * sorts by _id descending to put the newest first. The string queries build comma-joined lists or
 * row arrays from that order, and the updates rewrite the warning and quote fields in place. All
 * methods are static and share one helper.
 */
package com.fennovik.android.phone.keyboardelf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The local watchlist (自选股): one row per stock code and market, newest first.
 * A row as the query methods return it: _id, stockName, stockCode, marketId, stockType, groupName,
 * stockWarning, stockMark, newStockMark.
 */
public class UserStockSQLMgr {
    private static final String TABLE = "user_stock";
    /**
     * Created on first use and kept for the life of the process; db is synchronized, so two
     * threads cannot create two helpers.
     */
    private static Helper helper;

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            // Keeps the application context, so the static helper does not hold on to whichever
            // page asked first.
            super(context.getApplicationContext(), "kds_userstock.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT never reuses an id, so a higher _id always means a later insert and
            // ORDER BY _id DESC lists the newest first.
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, stockName TEXT,"
                    + " stockCode TEXT, marketId TEXT, stockType TEXT, groupName TEXT, stockWarning TEXT,"
                    + " stockMark TEXT, newStockMark TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private static synchronized SQLiteDatabase db(Context context) {
        if (helper == null) {
            helper = new Helper(context);
        }
        return helper.getWritableDatabase();
    }

    public static void insertData(Context context, String stockName, String stockCode, String marketId,
                                  String stockType, String groupName, String stockWarning, String stockMark, String newStockMark) {
        // A duplicate is dropped silently, so adding a stock again keeps its old position and old
        // fields.
        if (isExistStock(context, stockCode, marketId)) {
            return;
        }
        ContentValues v = new ContentValues();
        v.put("stockName", stockName);
        v.put("stockCode", stockCode);
        v.put("marketId", marketId);
        v.put("stockType", stockType);
        v.put("groupName", groupName);
        v.put("stockWarning", stockWarning);
        v.put("stockMark", stockMark);
        v.put("newStockMark", newStockMark);
        db(context).insert(TABLE, null, v);
    }

    public static void insertData(Context context, String[] stockNames, String[] stockCodes, String[] marketIds,
                                  String[] stockTypes, String[] groupNames, String[] stockWarnings, String[] stockMarks,
                                  String[] newStockMarks) {
        // Walks stockCodes; every other array needs at least as many entries, in the same order.
        for (int i = 0; i < stockCodes.length; i++) {
            insertData(context, stockNames[i], stockCodes[i], marketIds[i], stockTypes[i], groupNames[i], stockWarnings[i],
                    stockMarks[i], newStockMarks[i]);
        }
    }

    /** Inserts the lists last item first, so the first item ends up newest. Null lists: "". */
    public static void insertDataInvert(Context context, List<String> stockNames, List<String> stockCodes,
                                        List<String> marketIds, List<String> stockTypes, String groupName,
                                        String stockWarning, String stockMark, String newStockMark) {
        // Walking from the end, codes [A, B, C] are inserted C, B, A, so A gets the highest _id
        // and is listed first.
        for (int i = stockCodes.size() - 1; i >= 0; i--) {
            insertData(context, at(stockNames, i), stockCodes.get(i), marketIds.get(i), at(stockTypes, i), groupName,
                    stockWarning, stockMark, newStockMark);
        }
    }

    private static String at(List<String> list, int i) {
        // Lets callers omit names or types: a null list gives "" for every row.
        return list == null ? "" : list.get(i);
    }

    public static void deleteAll(Context context) {
        db(context).delete(TABLE, null, null);
    }

    public static void deleteByStockCode(Context context, String stockCode, String marketId) {
        db(context).delete(TABLE, "stockCode = ? AND marketId = ?", new String[]{stockCode, marketId});
    }

    public static boolean isExistStock(Context context, String stockCode, String marketId) {
        Cursor c = db(context).rawQuery("SELECT 1 FROM " + TABLE + " WHERE stockCode = ? AND marketId = ?",
                new String[]{stockCode, String.valueOf(marketId)});
        try {
            // True as soon as one matching row exists.
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    public static int getUserStockCount(Context context) {
        Cursor c = db(context).rawQuery("SELECT COUNT(*) FROM " + TABLE, null);
        try {
            // COUNT(*) always returns one row; the 0 covers a cursor with none.
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /** The codes, newest first, comma-separated ("" when the list is empty). */
    public static String getStockCodes(Context context) {
        StringBuilder sb = new StringBuilder();
        Cursor c = db(context).rawQuery("SELECT stockCode FROM " + TABLE + " ORDER BY _id DESC", null);
        try {
            while (c.moveToNext()) {
                // The comma is added only after something has been appended, so rows inserted as
                // 600000 then 000001 give "000001,600000".
                sb.append(sb.length() == 0 ? "" : ",").append(c.getString(0));
            }
        } finally {
            c.close();
        }
        return sb.toString();
    }

    /** Cursor over (marketId, stockCode), newest first; the caller closes it. */
    public static Cursor queryMarketCodes(Context context) {
        return db(context).rawQuery("SELECT marketId, stockCode FROM " + TABLE + " ORDER BY _id DESC", null);
    }

    /** {codes, marketIds}, each comma-separated, newest first ("" when the list is empty). */
    public static String[] queryStockCodesInvert(Context context) {
        StringBuilder codes = new StringBuilder(), markets = new StringBuilder();
        Cursor c = queryMarketCodes(context);
        try {
            while (c.moveToNext()) {
                // Both lists grow in step from the same row, so position i in each describes the
                // same stock.
                markets.append(markets.length() == 0 ? "" : ",").append(c.getString(0));
                codes.append(codes.length() == 0 ? "" : ",").append(c.getString(1));
            }
        } finally {
            c.close();
        }
        return new String[]{codes.toString(), markets.toString()};
    }

    /** "market:code" pairs, comma-separated, newest first. */
    public static String selectStockCodes_Market(Context context) {
        String[] s = queryStockCodesInvert(context);
        // An empty watchlist would split into one empty element and produce ":", so it returns ""
        // early.
        if (s[0].length() == 0) {
            return "";
        }
        String[] codes = s[0].split(","), markets = s[1].split(",");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < codes.length; i++) {
            // Example: codes "600000,000001" with markets "2,1" give "2:600000,1:000001".
            sb.append(i == 0 ? "" : ",").append(markets[i]).append(':').append(codes[i]);
        }
        return sb.toString();
    }

    /** Every row (see the class comment), newest first. */
    public static String[][] queryAllInvert(Context context) {
        Cursor c = db(context).rawQuery("SELECT _id, stockName, stockCode, marketId, stockType, groupName,"
                + " stockWarning, stockMark, newStockMark FROM " + TABLE + " ORDER BY _id DESC", null);
        try {
            // Sized from the cursor up front: one entry per row and nine columns, in the order of
            // the select.
            String[][] rows = new String[c.getCount()][c.getColumnCount()];
            for (int i = 0; c.moveToNext(); i++) {
                for (int j = 0; j < rows[i].length; j++) {
                    rows[i][j] = c.getString(j);
                }
            }
            return rows;
        } finally {
            c.close();
        }
    }

    public static String[][] queryUserStockDataToListInvert(Context context) {
        return queryAllInvert(context);
    }

    /** Sets the warning flag ("1": the stock has a price alert) of every row of the code. */
    public static void updateStockWarningIdentify(Context context, String flag, String stockCode) {
        ContentValues v = new ContentValues();
        v.put("stockWarning", flag);
        // Matches on the code only, so the flag changes in every market that lists the code.
        db(context).update(TABLE, v, "stockCode = ?", new String[]{stockCode});
    }

    /** Name, type and marks of a stock as its quote gives them. */
    public static void updateStockInfo(Context context, String stockCode, String marketId, String stockName,
                                       String stockType, String stockMark, String newStockMark) {
        ContentValues v = new ContentValues();
        v.put("stockName", stockName);
        v.put("stockType", stockType);
        v.put("stockMark", stockMark);
        v.put("newStockMark", newStockMark);
        // Matches both code and market, so the same code in another market keeps its own name and
        // marks.
        db(context).update(TABLE, v, "stockCode = ? AND marketId = ?", new String[]{stockCode, marketId});
    }
}
