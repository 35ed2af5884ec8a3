/*
 * Opens the version 1 home.db SQLite database and creates its two tables: icon rows grouped by
 * icon_type, and stock_win rows keyed by khh holding a show time.
 */
package com.velrodor.home.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class HomeDbHelper extends SQLiteOpenHelper {
    HomeDbHelper(Context context) {
        super(context, "home.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS icon (_id INTEGER PRIMARY KEY AUTOINCREMENT,icon_type INTEGER,img_url TEXT,name TEXT,link_url TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS stock_win (khh TEXT PRIMARY KEY,show_time LONG)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
