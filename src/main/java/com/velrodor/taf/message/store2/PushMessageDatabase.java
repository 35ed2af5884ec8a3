/*
 * Creates the SQLite schema for push messages: one row per uid, type and sub_type in columns, one
 * row per uid and msg_id in messages, and one row per uid, type and sub_type in read_failed, each
 * kept unique by its index.
 */
package com.velrodor.taf.message.store2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 推送消息的数据库Helper
 */
public final class PushMessageDatabase extends SQLiteOpenHelper {
    private static final String NAME = "up_taf_push_msg.db";

    /**
     * Raising this calls onUpgrade, whose empty body leaves existing tables unchanged.
     */
    private static final int VERSION = 1;

    public PushMessageDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The msg_ fields repeat message fields inside each column row; unread starts at 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS columns (_id INTEGER PRIMARY KEY AUTOINCREMENT,uid TEXT,group_id INTEGER,group_name TEXT,group_weight INTEGER,type INTEGER,sub_type TEXT,icon TEXT,name TEXT,summary TEXT,url TEXT,unread INTEGER DEFAULT 0,role INTEGER,msg_title TEXT,msg_digest TEXT,msg_send_time INTEGER,msg_seq_id INTEGER,msg_ext_data TEXT)");
        // Rows are flagged through deleted, which defaults to 0, rather than needing removal.
        db.execSQL("CREATE TABLE IF NOT EXISTS messages (uid TEXT,msg_id INTEGER,type INTEGER,sub_type TEXT,title TEXT,digest TEXT,url TEXT,send_time INTEGER,tag TEXT,icon TEXT,ext_data TEXT,seq_id INTEGER,is_unread INTEGER,deleted INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS read_failed (uid TEXT,type INTEGER,sub_type TEXT,seq_id INTEGER)");

        // Unique indexes make a second row with the same key fail to insert as a new row.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS columns_uid_type_sub_type ON columns (uid, type, sub_type);");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS messages_uid_msg_id ON messages (uid, msg_id);");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS read_failed_uid_type_sub_type ON read_failed (uid, type, sub_type);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The empty override replaces the default downgrade exception, so the file opens as is.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
