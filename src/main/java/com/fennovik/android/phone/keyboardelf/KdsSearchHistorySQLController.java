/*
 * Runs the SQL for the searchHistory table through KdsSearchHistorySQLHelper. Callers open a
 * database with getRdb or getWdb and pass it in; deleteFirst, selectAll and getCount close that
 * database themselves, while delete and insert leave it open.
 */
package com.fennovik.android.phone.keyboardelf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fennovik.common.android.base.OriginalContext;

/**
 * 键盘精灵搜索SQL助手
 */
public class KdsSearchHistorySQLController
{

	public KdsSearchHistorySQLHelper helper = null;

	public KdsSearchHistorySQLController(Context context)
	{
		// The context argument is not used; the helper is built from OriginalContext.getContext().
		helper = new KdsSearchHistorySQLHelper(OriginalContext.getContext());
	}

	public SQLiteDatabase getRdb()
	{
		return helper.getReadableDatabase();
	}

	public SQLiteDatabase getWdb()
	{
		return helper.getWritableDatabase();
	}

	/**
	 * 删除第一条记录（按其证券代码删除）
	 */
	public void deleteFirst(SQLiteDatabase db)
	{
		String sql = "select * from searchHistory";
		Cursor cursor = db.rawQuery(sql, null);
		try
		{
			// The table must hold at least one row, or reading column 0 of the cursor fails.
			cursor.moveToFirst();
			sql = "delete from searchHistory where stockCode = ?";
			
			db.execSQL(sql, new Object[] { cursor.getString(0) });
		}
		finally
		{
			cursor.close();
			db.close();
		}
	}
	
	public void delete(SQLiteDatabase db)
	{
		
			String sql = "delete from searchHistory";
			
			// The database is left open, so the caller must close it.
			db.execSQL(sql);
		
	}

	/**
	 * 插入一条记录，若已存在则覆盖
	 */
	public void insert(SQLiteDatabase db, String stockCode, String stockName, String stockType, String marketID, String hk_gg_code)
	{
		// The five values bind to the table's columns by position, and an existing row hit by a
		// unique constraint is replaced.
		String sql = "insert or replace into searchHistory values (?, ?, ?, ?, ?)";
		db.execSQL(sql, new Object[] { stockCode, stockName, stockType, marketID, hk_gg_code });
	}

	/**
	 * 取得搜索历史
	 *
	 * @return 无记录时返回 null
	 */
	public String[][] selectAll(SQLiteDatabase db)
	{
		String[][] historys = null;
		String sql = "select * from searchHistory";
		Cursor cursor = db.rawQuery(sql, null);
		try
		{
			if (cursor.getCount() > 0)
			{
				// Slot 2 is never written and stays null, and columns 2 and 3 land in slots 4 and
				// 3.
				historys = new String[cursor.getCount()][8];
				// Rows are written backwards: with 3 rows, the first cursor row goes to index 2
				// and the last to index 0.
				int i = cursor.getCount() - 1;
				while (cursor.moveToNext())
				{
					historys[i][0] = cursor.getString(0);
					historys[i][1] = cursor.getString(1);
					historys[i][4] = cursor.getString(2);
					historys[i][3] = cursor.getString(3);
					historys[i][5] = cursor.getString(4);
					historys[i][6] = "";
					historys[i][7] = "";
					i--;// 倒序填充，最后插入的记录排在最前
				}
			}
		}
		finally
		{
			cursor.close();
			db.close();
		}

		return historys;
	}

	/**
	 * 获取历史数据个数
	 * 
	 * @param db
	 * @return
	 */
	public int getCount(SQLiteDatabase db)
	{
		int count = 0;
		String sql = "select * from searchHistory";
		Cursor cursor = db.rawQuery(sql, null);
		try
		{
			count = cursor.getCount();
		}
		finally
		{
			cursor.close();
			db.close();
		}
		return count;
	}
}
