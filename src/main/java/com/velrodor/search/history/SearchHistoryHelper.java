/*
 * Creates and opens the local search-history database. It holds one table with an auto-increment
 * _id and a search_key column, plus a unique index on search_key so each keyword is stored only
 * once.
 */
package com.velrodor.search.history;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 搜索历史SqliteHelper
 */
final class SearchHistoryHelper extends SQLiteOpenHelper {
    SearchHistoryHelper(Context context) {
        super(context, "search.db", null, 1);
    }

    private void createSearchIndex(SQLiteDatabase db) {
        // The unique index lets SearchHistoryManager.insert use replace to move a repeated keyword
        // to the newest _id instead of adding a duplicate row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS search_history_setcode_code_name ON search_history (search_key);");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS search_history (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "search_key TEXT" +
                ")");
        createSearchIndex(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
