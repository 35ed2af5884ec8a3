/*
 * Opens the SQLite file "alarm.db" at version 1, creating on first use a key/value config table
 * and an alarm_new table kept unique per uid, setcode and code.
 */
package com.velrodor.alarm.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class AlarmDbHelper extends SQLiteOpenHelper {

    AlarmDbHelper(Context context) {
        super(context, "alarm.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS config (key TEXT PRIMARY KEY,value TEXT)");
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // do nothing
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // do nothing
    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS alarm_new (_id INTEGER PRIMARY KEY AUTOINCREMENT,setcode INTEGER,code TEXT,uid TEXT, is_new INTEGER);");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS alarm_new_setcode_code ON alarm_new (uid, setcode, code);");
    }
}
