/*
 * Opens market.db at schema version 3, creating the config table and the alarm table. Upgrades run
 * each step whose version is above the stored one, so a database at version 1 runs both steps.
 */
package com.velrodor.market.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * DB helper for market.
 *
 */
final class MarketDbHelper extends SQLiteOpenHelper {

    MarketDbHelper(Context context) {
        super(context, "market.db", null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS config (key TEXT PRIMARY KEY,value TEXT)");
        createAlarmTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            // Runs only for databases older than version 2.
            db.execSQL("DROP INDEX search_history_setcode_code");
        }
        if (oldVersion < 3) {
            // Uses IF NOT EXISTS, so it is harmless if the table is already there.
            createAlarmTable(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    private void createAlarmTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS alarm_new" +
                " (_id INTEGER PRIMARY KEY AUTOINCREMENT,setcode INTEGER,code TEXT,uid TEXT, is_new INTEGER);");
        // The unique index allows only one alarm row per uid, setcode and code.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS alarm_new_setcode_code ON alarm_new (uid, setcode, code);");
    }

}
