/*
 * Opens the search-history database at version 1 and creates its searchHistory table on the first
 * open; stockCode is the primary key, so each code has one row.
 */
package com.fennovik.android.phone.keyboardelf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 键盘精灵搜索历史库：表 searchHistory（代码、名称、类型、市场、港股代码），同一代码只留一条
 */
public class KdsSearchHistorySQLHelper extends SQLiteOpenHelper
{

	public KdsSearchHistorySQLHelper(Context context)
	{
		super(context, "kds_search_history", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("create table searchHistory (stockCode text primary key, stockName text, stockType text,"
				+ " marketID text, hk_gg_code text)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}
}
