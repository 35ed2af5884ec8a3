/*
 * Stores news rows in one SQLite table per database name, with at most one row per funType and
 * newsId pair because of the UNIQUE constraint. Writes replace on that pair, and lookups use it.
 * query pages through all rows newest first by _id. The synchronized methods serialize work on one
 * instance only; another instance on the same file takes a different lock.
 */
package app.common.news.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯本地库（一库一名，如 news2_0 为列表缓存、news2_0_favorite_xxx 为收藏）：
 * 每条资讯一行（类型、资讯id、内容JSON、板块代码、时间、已读）
 */
public class NewsDbHelper extends SQLiteOpenHelper {

	public NewsDbHelper(Context context, String dbName) {
		super(context, dbName, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE news (_id INTEGER PRIMARY KEY AUTOINCREMENT, userId TEXT, funType TEXT, newsId TEXT,"
				+ " content TEXT, plateCode TEXT, time TEXT, readFlag TEXT, UNIQUE (funType, newsId))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 存入一条（同类型同id的替换） */
	public synchronized void addFavor(String userId, String funType, String newsId, String content, String plateCode, String time) {
		ContentValues v = new ContentValues();
		v.put("userId", userId);
		v.put("funType", funType);
		v.put("newsId", newsId);
		v.put("content", content);
		v.put("plateCode", plateCode);
		v.put("time", time);
		// CONFLICT_REPLACE deletes the old row and inserts a new one. A replaced item therefore
		// gets a new, larger _id, which moves it to the front of query. It also loses its
		// readFlag, since readFlag is not put here.
		getWritableDatabase().insertWithOnConflict("news", null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public synchronized void deleteFavor(String userId, String funType, String newsId) {
		// userId is not in the filter, so this removes the row for this funType and newsId whoever
		// stored it.
		getWritableDatabase().delete("news", "funType = ? AND newsId = ?", new String[]{funType, newsId});
	}

	public synchronized boolean isFavorite(String funType, String newsId) {
		Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM news WHERE funType = ? AND newsId = ?",
				new String[]{funType, newsId});
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	public synchronized void updateReadFlag(String newsId, String readFlag) {
		ContentValues v = new ContentValues();
		v.put("readFlag", readFlag);
		// Matches on newsId alone, so every funType row carrying this id gets the flag.
		getWritableDatabase().update("news", v, "newsId = ?", new String[]{newsId});
	}

	public void setReadFlag(String newsId, String readFlag) {
		updateReadFlag(newsId, readFlag);
	}

	/** 每行为 类型、内容JSON、已读，最新存入的在前；没有时为 null */
	public synchronized String[][] query(int start, int count) {
		List<String[]> rows = new ArrayList<String[]>();
		// Paging is by offset: start 20 with count 10 returns the 21st to 30th newest rows. A row
		// inserted between calls shifts later pages by one.
		Cursor c = getReadableDatabase().rawQuery("SELECT funType, content, readFlag FROM news ORDER BY _id DESC LIMIT ? OFFSET ?",
				new String[]{String.valueOf(count), String.valueOf(start)});
		try {
			while (c.moveToNext()) {
				rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2)});
			}
		} finally {
			c.close();
		}
		// An empty page gives null rather than an empty array, so callers must check for null.
		return rows.isEmpty() ? null : rows.toArray(new String[0][]);
	}

	public String[][] queryFavorites(int start, int count) {
		return query(start, count);
	}

	/** 一条的 内容JSON、已读、板块代码；没有时各项为 null */
	public synchronized String[] queryNewsInfo(String funType, String newsId) {
		Cursor c = getReadableDatabase().rawQuery("SELECT content, readFlag, plateCode FROM news WHERE funType = ? AND newsId = ?",
				new String[]{funType, newsId});
		try {
			return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1), c.getString(2)} : new String[3];
		} finally {
			c.close();
		}
	}
}
