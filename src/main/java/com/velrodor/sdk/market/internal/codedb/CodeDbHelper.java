/*
 * Creates and migrates a SQLite database with a key/value config table and a code_entity table of
 * codes with their names, pinyin forms and category fields, at schema version 4. onCreate builds
 * the current schema in one go, while onUpgrade brings each older version forward step by step, so
 * both paths must end with the same columns and the same unique index.
 */
package com.velrodor.sdk.market.internal.codedb;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class CodeDbHelper extends SQLiteOpenHelper {

    /**
     * The null cursor factory selects the default cursor, and the passed handler decides what
     * happens when the database file is found corrupt.
     */
    CodeDbHelper(Context context, DatabaseErrorHandler handler) {
        super(context, "up_sdk_market_code.db", null, 4, handler);
    }

    private void createIndex(SQLiteDatabase database) {
        // A second row with the same setcode, code and used_name_id is rejected, so one code may
        // appear once for each used_name_id value.
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS code_entity_setcode_code_used ON code_entity (setcode, code, used_name_id)");
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS config (key TEXT PRIMARY KEY,value TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS code_entity (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "setcode INTEGER," +
                "code TEXT," +
                "normalized_code TEXT," +
                "name TEXT," +
                "normalized_name TEXT," +
                "pinyin TEXT," +
                "simple_pinyin TEXT," +
                "normalized_pinyin TEXT," +
                "category INTEGER," +
                "unit INTEGER," +
                "precise INTEGER," +
                "status INTEGER," +
                "weight INTEGER," +
                "used_name_id INTEGER," +
                "orig_category INTEGER" +
                ")");
        createIndex(database);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion < 2) {
            database.execSQL("ALTER TABLE code_entity ADD COLUMN status INTEGER;");
        }
        if (oldVersion < 3) {
            // The column must exist before createIndex runs, because the new unique index covers
            // used_name_id; migrated rows get 0 by default.
            database.execSQL("ALTER TABLE code_entity ADD COLUMN used_name_id INTEGER DEFAULT 0;");
            database.execSQL("DROP INDEX code_entity_setcode_code");
            createIndex(database);
            // Only a code_version row whose absolute value exceeds 402731 is changed, and it is
            // set to that number; other config rows stay as they are.
            database.execSQL("UPDATE config SET value='402731' WHERE key = 'code_version' AND ABS(value) > 402731");
        }
        if (oldVersion < 4) {
            database.execSQL("ALTER TABLE code_entity ADD COLUMN orig_category INTEGER DEFAULT 0;");
        }
    }

    /**
     * The empty override replaces SQLiteOpenHelper's default, which throws on downgrade, so a file
     * with a higher stored version opens with its schema unchanged.
     */
    @Override
    public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
