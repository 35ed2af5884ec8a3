/*
 * Keeps a single-table SQLite history of opened stocks through one lazily created helper that all
 * static methods share. insertData first deletes any earlier row with the same code and market and
 * then inserts, so each stock appears once and its newest row gets the highest _id. queryAll reads
 * in descending _id order, so that row comes first.
 */
package com.fennovik.android.phone.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 我的足迹: the stocks whose detail page was opened, last opened first.
 * A row as queryAll returns it: stockCode, stockName, marketId.
 */
public class KdsMyfootprintSQLMgr {
	private static final String TABLE = "my_footprint";
	private static Helper helper;

	private static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			// Uses the application context, so the shared helper holds no activity.
			super(context.getApplicationContext(), "kds_myfootprint.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, stockCode TEXT,"
					+ " stockName TEXT, marketId TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	private static synchronized SQLiteDatabase db(Context context) {
		if (helper == null) {
			helper = new Helper(context);
		}
		// Called on every operation; the helper returns the database it already has open.
		return helper.getWritableDatabase();
	}

	/** A stock seen again moves to the top. */
	public static void insertData(Context context, String stockCode, String stockName, String marketId) {
		SQLiteDatabase db = db(context);
		db.delete(TABLE, "stockCode = ? AND marketId = ?", new String[]{stockCode, marketId});
		ContentValues v = new ContentValues();
		v.put("stockCode", stockCode);
		v.put("stockName", stockName);
		v.put("marketId", marketId);
		db.insert(TABLE, null, v);
	}

	public static String[][] queryAll(Context context) {
		Cursor c = db(context).rawQuery("SELECT stockCode, stockName, marketId FROM " + TABLE + " ORDER BY _id DESC",
				null);
		try {
			// The array is sized from the cursor count, so an empty table gives a zero-length
			// array.
			String[][] rows = new String[c.getCount()][3];
			for (int i = 0; c.moveToNext(); i++) {
				for (int j = 0; j < 3; j++) {
					rows[i][j] = c.getString(j);
				}
			}
			return rows;
		} finally {
			c.close();
		}
	}

	public static int getCount(Context context) {
		// Builds every row only to count them.
		return queryAll(context).length;
	}

	public static void deleteAll(Context context) {
		db(context).delete(TABLE, null, null);
	}
}
