package com.fennovik.android.phone.keyboardelf;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * The local watchlist (自选股): one row per stock code and market, newest first.
 */
public class UserStockSQLMgr {
    private static final String TABLE = "user_stock";
    private static Helper helper;

    private static class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context.getApplicationContext(), "kds_userstock.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, stockName TEXT,"
                    + " stockCode TEXT, marketId TEXT, stockType TEXT, groupName TEXT, remark TEXT,"
                    + " remindFlag TEXT, pushFlag TEXT)");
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
                                  String stockType, String groupName, String remark, String remindFlag, String pushFlag) {
        if (isExistStock(context, stockCode, marketId)) {
            return;
        }
        ContentValues v = new ContentValues();
        v.put("stockName", stockName);
        v.put("stockCode", stockCode);
        v.put("marketId", marketId);
        v.put("stockType", stockType);
        v.put("groupName", groupName);
        v.put("remark", remark);
        v.put("remindFlag", remindFlag);
        v.put("pushFlag", pushFlag);
        db(context).insert(TABLE, null, v);
    }

    public static void insertData(Context context, String[] stockNames, String[] stockCodes, String[] marketIds,
                                  String[] stockTypes, String[] groupNames, String[] remarks, String[] remindFlags,
                                  String[] pushFlags) {
        for (int i = 0; i < stockCodes.length; i++) {
            insertData(context, stockNames[i], stockCodes[i], marketIds[i], stockTypes[i], groupNames[i], remarks[i],
                    remindFlags[i], pushFlags[i]);
        }
    }

    /** Inserts the lists last item first, so the first item ends up newest. Null lists: "". */
    public static void insertDataInvert(Context context, List<String> stockNames, List<String> stockCodes,
                                        List<String> marketIds, List<String> stockTypes, String groupName,
                                        String remark, String remindFlag, String pushFlag) {
        for (int i = stockCodes.size() - 1; i >= 0; i--) {
            insertData(context, at(stockNames, i), stockCodes.get(i), marketIds.get(i), at(stockTypes, i), groupName,
                    remark, remindFlag, pushFlag);
        }
    }

    private static String at(List<String> list, int i) {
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
            return c.moveToFirst();
        } finally {
            c.close();
        }
    }

    public static int getUserStockCount(Context context) {
        Cursor c = db(context).rawQuery("SELECT COUNT(*) FROM " + TABLE, null);
        try {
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
}
