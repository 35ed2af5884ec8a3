/*
 * Creates the SQLite schema for collected news: one table keyed by an autoincrement _id, plus a
 * unique index on (uid, news_id), so a replace with the same pair overwrites the earlier row.
 */
package com.velrodor.common.news.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class NewsCollectDbHelper extends SQLiteOpenHelper {
    /**
     * The context may be null, as annotated; SQLiteOpenHelper opens the database only on the first
     * getWritableDatabase call.
     */
    public NewsCollectDbHelper(@Nullable Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    private static final String DB_NAME = "news_collect.db";
    private static final int DB_VERSION = 1;

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS table_news_collect (_id INTEGER PRIMARY KEY AUTOINCREMENT,uid TEXT, news_id TEXT,title TEXT,tag TEXT,news_time LONG,to_url TEXT,create_time LONG);");
        sqLiteDatabase.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS table_news_collect_uid_news_id ON table_news_collect (uid, news_id);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
