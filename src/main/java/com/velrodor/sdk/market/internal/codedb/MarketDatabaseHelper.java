/*
 * Defines the schema of the settings database used by MarketConfigStore: a key-value config table,
 * a server address table and an hsgt stock table, at schema version 2. SQLiteOpenHelper calls
 * onCreate for a new file and onUpgrade for a file at an older version.
 */
package com.velrodor.sdk.market.internal.codedb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class MarketDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes SQLiteOpenHelper run onUpgrade on existing files, so each schema change
     * must be added there as well as to onCreate.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DB_NAME = "up_sdk_market_v3.db";
    public static final String TABLE_CONFIG = "config";
    public static final String CONFIG_COLUMN_KEY = "key";
    public static final String CONFIG_COLUMN_VALUE = "value";
    public static final String TABLE_ADDRESS = "address";
    public static final String ADDR_COLUMN_IP = "ip";
    public static final String ADDR_COLUMN_PORT = "port";
    public static final String ADDR_COLUMN_SERVANT_NAME = "servant_name";
    public static final String ADDR_COLUMN_DISPLAY_NAME = "display_name";
    public static final String ADDR_COLUMN_IS_L2 = "is_l2";
    public static final String ADDR_COLUMN_IS_TEST = "is_test";
    public static final String ADDR_COLUMN_FAILED_COUNT = "failed_count";
    public static final String ADDR_COLUMN_ADDRESS_TYPE = "address_type";
    public static final String ADDR_COLUMN_L1_MARKETS = "l1_markets";
    public static final String ADDR_COLUMN_L2_MARKETS = "l2_markets";
    public static final String ADDR_COLUMN_STATION_TYPE = "station_type";
    public static final String TABLE_HSGT = "hsgt";
    public static final String HSGT_COLUMN_SETCODE = "setcode";
    public static final String HSGT_COLUMN_CODE = "code";
    public static final String HSGT_COLUMN_NAME = "name";
    public static final String HSGT_COLUMN_TYPE = "type";

    MarketDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // config.key is the primary key, which lets replace in MarketConfigStore.putConfig
        // overwrite an existing value.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_CONFIG +
                " (" +
                CONFIG_COLUMN_KEY + " TEXT PRIMARY KEY," +
                CONFIG_COLUMN_VALUE + " TEXT" +
            ")");
        // Address rows have no uniqueness constraint; MarketConfigStore deletes a group before
        // inserting it again.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ADDRESS +
                " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                ADDR_COLUMN_IP + " TEXT," +
                ADDR_COLUMN_PORT + " INTEGER," +
                ADDR_COLUMN_SERVANT_NAME + " TEXT," +
                ADDR_COLUMN_DISPLAY_NAME + " TEXT," +
                ADDR_COLUMN_IS_L2 + " INTEGER," +
                ADDR_COLUMN_IS_TEST + " INTEGER," + // 0 - formal service station, 1 - test service station
                ADDR_COLUMN_FAILED_COUNT + " INTEGER," +
                ADDR_COLUMN_ADDRESS_TYPE + " INTEGER," +
                ADDR_COLUMN_L1_MARKETS + " TEXT," +
                ADDR_COLUMN_L2_MARKETS + " TEXT," +
                ADDR_COLUMN_STATION_TYPE + " INTEGER" +
                ")");
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_HSGT +
                " (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                HSGT_COLUMN_SETCODE + " INTEGER," +
                HSGT_COLUMN_CODE + " TEXT," +
                HSGT_COLUMN_NAME + " TEXT," +
                HSGT_COLUMN_TYPE + " INTEGER" +
                ")");
        // The index spans all types, so a given setcode and code pair can appear only once in the
        // table.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS hsgt_setcode_code ON " + TABLE_HSGT + " (" + HSGT_COLUMN_SETCODE + ", " + HSGT_COLUMN_CODE + ");");
    }

    /**
     * Left empty so that opening a file written with a higher version keeps its schema instead of
     * raising the exception that SQLiteOpenHelper's default downgrade throws.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 files lack address_type, and their existing rows get 0.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE " + TABLE_ADDRESS + " ADD COLUMN " + ADDR_COLUMN_ADDRESS_TYPE + " INTEGER DEFAULT 0;");
        }
    }
}
