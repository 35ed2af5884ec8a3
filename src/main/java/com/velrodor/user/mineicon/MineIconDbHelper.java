/*
 * Opens the "mine.db" database at schema version 1 and creates the mine_icon table that
 * MineIconDao uses. The table has an autoincrement id, an integer icon type and three text
 * columns. onUpgrade is empty, so raising the version would leave the existing table as it is.
 */
package com.velrodor.user.mineicon;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

/**
 * “我的”相关数据库帮助类
 */
public class MineIconDbHelper extends SQLiteOpenHelper {

    public MineIconDbHelper(@Nullable Context context) {
        super(context, "mine.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS mine_icon (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "icon_type INTEGER," +
                "img_url TEXT," +
                "name TEXT," +
                "link_url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
