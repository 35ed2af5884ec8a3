/*
 * Creates and opens the SQLite file behind NewsDatabase, defining the read-log and cached-news
 * tables whose names and columns NewsDatabase's constants and queries depend on. Both tables are
 * created only when the database file is first made.
 */
package com.velrodor.news.api.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class NewsDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "up_news.db";
    private static final int DATABASE_VERSION = 1;

    NewsDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT gives ever-increasing _id values, which trimReadIds uses to keep the
        // newest read ids.
        db.execSQL("CREATE TABLE IF NOT EXISTS "+ NewsDatabase.TABLE_READ_LOG + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + NewsDatabase.READ_NEWS_ID + " TEXT)");
        // These literal column names must stay identical to the constants in NewsDatabase, or its
        // inserts and queries will fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS "+ NewsDatabase.TABLE_NEWS_LIST + " (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "list_type INTEGER,is_banner INTEGER,news_type INTEGER,news_id TEXT,to_url TEXT,source TEXT,summary TEXT,title TEXT," +
                "timestamp TEXT,image_url TEXT,tag_list TEXT,stock_list TEXT,introduction TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
