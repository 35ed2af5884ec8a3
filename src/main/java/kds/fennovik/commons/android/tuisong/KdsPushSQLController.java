/*
 * Runs the push-message table's SQL on a database handle, taking every statement text from
 * KdsPushSQLHelper. A caller gets a handle from getWdb or getRdb, which open it through the helper
 * field, then passes that handle to a delete, insert or select method. The three select methods
 * close the cursor, the handle and the helper themselves when they finish, so neither the handle
 * nor this instance can be used again after them. Each select returns rows as four-string arrays
 * in the table's column order, or null when no row matches.
 */
package kds.fennovik.commons.android.tuisong;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 推送消息表的sqlite操作
 */

public class KdsPushSQLController {

	public KdsPushSQLHelper helper;

	public KdsPushSQLController(Context context) {
		// Each controller opens its own helper with the fixed schema version.
		helper = new KdsPushSQLHelper(context, KdsPushSQLHelper.USER_STOCK_TABLE_VERSION_NUMBER);
	}

	//获取可写数据库，失败时返回null
	public SQLiteDatabase getWdb(){
		SQLiteDatabase db = null;
		try {
			// An opening failure is printed and null is returned, so callers must check the handle
			// before use.
			db = helper.getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return db;
	}
	public SQLiteDatabase getRdb(){
		// Unlike getWdb, a failure to open here reaches the caller.
		return helper.getReadableDatabase();
	}

	public void closeHelper(){
		if (helper!=null) {
			helper.close();
			// Clearing the field makes a second call do nothing, but getWdb and getRdb then cannot
			// be used on this instance.
			helper = null;
		}
	}


	public void delete(SQLiteDatabase db){

		db.execSQL(KdsPushSQLHelper.DELETE_DATA);
	}

	public void deleteById(SQLiteDatabase db, int id){

		db.execSQL(KdsPushSQLHelper.DELETE_FROM__ID,new Object[]{id});
	}

	public void deleteByType(SQLiteDatabase db, String type){

		db.execSQL(KdsPushSQLHelper.DELETE_FROM_TYPE,new Object[]{type});
	}

	public void insert(SQLiteDatabase db, String type, String extra, String value){

		try{
			// Any failure of the insert is swallowed here, so the caller cannot tell whether the
			// row was written.
			db.execSQL(KdsPushSQLHelper.INSERT_DATA,new Object[]{type, extra, value});
		}catch(Exception e){

		}
	}

	public String[][] selectAll(SQLiteDatabase db){

		String[][] arrStrings = null;
		Cursor cursor = db.rawQuery(KdsPushSQLHelper.SELECT_ALL, null);

		try{
			if(cursor.getCount() > 0){
				// The array is sized from the row count before iterating, so i runs from 0 to
				// count-1; for example, 3 rows fill indexes 0, 1 and 2.
				arrStrings = new String[cursor.getCount()][4];
				int count = cursor.getCount();
				int i = 0;

				while(cursor.moveToNext()){
					arrStrings[i][0] = cursor.getString(0);
					arrStrings[i][1] = cursor.getString(1);
					arrStrings[i][2] = cursor.getString(2);
					arrStrings[i][3] = cursor.getString(3);
					i++;
				}
			}
		}finally{
			// All three are closed even when reading throws, so db is closed once this method
			// returns.
			cursor.close();
			db.close();
			closeHelper();
		}

		return arrStrings;
	}

	public static void updateKdsPushDb(Context context, String type, String extra, String value){

		KdsPushSQLController ksc = new KdsPushSQLController(context);
		SQLiteDatabase db = ksc.getWdb();
		try{
			// Only rows with a matching type change; if none match, no row is written or added.
			db.execSQL(KdsPushSQLHelper.UPDATE_ALL,new Object[]{extra, value, type});
		}finally{
			db.close();
			ksc.closeHelper();
		}
	}

	public String[][] selectByType(SQLiteDatabase db,String type){

		String[][] arrStrings = null;
		Cursor cursor = db.rawQuery(KdsPushSQLHelper.SELECT_TYPE, new String[]{type});

		try {
			if(cursor.getCount() > 0){
				arrStrings = new String[cursor.getCount()][4];
				int i = 0;

				while(cursor.moveToNext()){
					arrStrings[i][0] = cursor.getString(0);
					arrStrings[i][1] = cursor.getString(1);
					arrStrings[i][2] = cursor.getString(2);
					arrStrings[i][3] = cursor.getString(3);
					i++;
				}
			}
		} finally {
			cursor.close();
			db.close();
			closeHelper();
		}

		return arrStrings;
	}

	public String[][] selectAllInvert(SQLiteDatabase db){

		String[][] arrStrings = null;
		Cursor cursor = db.rawQuery(KdsPushSQLHelper.SELECT_ALL, null);
		// The read runs inside a transaction that the finally block always marks successful and
		// ends before the cursor and handle are closed.
		db.beginTransaction();
		try{
			if(cursor.getCount() > 0){
				arrStrings = new String[cursor.getCount()][4];
				int count = cursor.getCount();
				int i = 0;

				while(cursor.moveToNext()){
					// Rows fill the array from its end: with count 3, the first cursor row goes to
					// index 2 and the last to index 0.
					arrStrings[count-i-1][0] = cursor.getString(0);
					arrStrings[count-i-1][1] = cursor.getString(1);
					arrStrings[count-i-1][2] = cursor.getString(2);
					arrStrings[count-i-1][3] = cursor.getString(3);
					i++;
				}
			}
		}finally{
			db.setTransactionSuccessful();
			db.endTransaction();
			cursor.close();
			db.close();
			closeHelper();
		}

		return arrStrings;
	}

}
