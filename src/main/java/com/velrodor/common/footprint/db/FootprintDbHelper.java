/*
 * Creates the SQLite schema for footprint rows: one table plus a unique index on (uid, setcode,
 * code), so a later replace with the same triple overwrites the earlier row.
 */
package com.velrodor.common.footprint.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FootprintDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "up_footprint.db";
    private static final int DB_VERSION = 1;

    /**
     * Package-private, so only code in this package, such as FootprintStore, can open this
     * database.
     */
    FootprintDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS foot_mark (_id INTEGER PRIMARY KEY AUTOINCREMENT,code TEXT,setcode INTEGER,create_time LONG,type TEXT,uid TEXT, sync_failure INTEGER,column_delete INTEGER);");
        // SQLite treats NULLs in a unique index as distinct, so rows with a null uid or code never
        // collide.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS foot_mark_setcode_code ON foot_mark (uid, setcode, code);");
    }
}
