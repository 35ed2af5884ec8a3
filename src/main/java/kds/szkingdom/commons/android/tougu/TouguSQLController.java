/*
 * Opens a TouguSQLHelper and runs SQL on tougu_table, whose rows hold a group id and an update
 * time. The select methods copy each row's first three columns into a String[n][3], return null
 * when no row matches, and close the cursor, the database and the helper in finally. After one
 * select, helper is therefore null and the controller cannot open another database. updateTouguDb
 * is a static one-shot that builds its own controller and closes both afterwards.
 */
package kds.szkingdom.commons.android.tougu;

import kds.fennovik.commons.android.tougu.TouguSQLHelper;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kds.fennovik.commons.android.tougu.TouguSQLHelper;

public class TouguSQLController {
	public TouguSQLHelper helper;
	
	public TouguSQLController(Context context){
		helper = new TouguSQLHelper(context, 3);	
	}
	
	public static void updateTouguDb(Context context,String id,String updateTime){
		TouguSQLController sqlController = new TouguSQLController(context);
		SQLiteDatabase db = sqlController.getWdb();
		try{
			// Parameters are bound in placeholder order; a group id with no row updates nothing.
			String sql = "update tougu_table set update_time=? where groupid=?"; 
			db.execSQL(sql, new Object[]{updateTime,id});
		}finally{
			db.close();
			sqlController.closeHelper();
		}
	}
	
	public void closeHelper(){
		// Safe to call twice: the field is nulled, so a second call does nothing. After it, getWdb
		// returns null and getRdb throws NullPointerException.
		SQLiteOpenHelper helper = this.helper;
		if(helper != null){
			helper.close();
			this.helper = null;
		}
	}

	public void insert(SQLiteDatabase db,String groupid,String updateTime){
		try{
			// Any exception, for example a constraint failure on a duplicate row, is swallowed, so
			// a failed insert is silent. The caller owns db and must close it.
			String sql = "insert into tougu_table (groupid,update_time) values(?,?)"; 
			db.execSQL(sql, new Object[]{groupid,updateTime});
		}catch (Exception e){
			
		}
	}
	
	public SQLiteDatabase getWdb(){
		SQLiteDatabase db = null;
		try{
			// Returns null if the helper cannot open the database; the error is only printed.
			db = helper.getWritableDatabase();
		}catch (Exception e){
			e.printStackTrace();
		}
		return db;
	}
	public SQLiteDatabase getRdb(){
		return helper.getReadableDatabase();
	}
	public void delete(SQLiteDatabase db){
		// The delete methods leave db open for the caller to close.
		String sql = "delete from tougu_table";
		db.execSQL(sql);
	}
	public void deleteByGroupid(SQLiteDatabase db,String groupid){
		String sql = "delete from tougu_table where groupid=?";
		db.execSQL(sql,new Object[]{groupid});
	}
	public void deleteById(SQLiteDatabase db,int id){
		String sql = "delete from tougu_table where _id=?";
		db.execSQL(sql,new Object[]{id});
	}
	
	/**
	 * 查询所有信息
	 * @param db
	 * @return
	 */
	public String[][] selectAll(SQLiteDatabase db){
		String sql = "select * from tougu_table";
		Cursor cursor = db.rawQuery(sql, null);
		String[][] datas = null;
		try{
			// When no row is found, datas stays null instead of becoming an empty array.
			if (cursor.getCount() > 0) {
				datas = new String[cursor.getCount()][3];
				int count = cursor.getCount();
				int i=0;
				while (cursor.moveToNext()) {
					datas[i][0] = cursor.getString(0);
					datas[i][1] = cursor.getString(1);
					datas[i][2] = cursor.getString(2);
					i++;
				}
			}
		}finally{
			cursor.close();
			db.close();
			closeHelper();
		}
		return datas;
	}
	/**
	 * 查询所有信息，按倒序排列
	 * @param db
	 * @return
	 */
	public String[][] selectAllInvert(SQLiteDatabase db){
		String sql = "select * from tougu_table";
		Cursor cursor = db.rawQuery(sql, null);
		db.beginTransaction();
		String[][] datas = null;
		try{
			if (cursor.getCount() > 0) {
				datas = new String[cursor.getCount()][3];
				int count = cursor.getCount();
				int i=0;
				while (cursor.moveToNext()) {
					// Fills the array from the end: with 3 rows, the first cursor row goes to
					// index 2 and the last to index 0.
					datas[count - i - 1][0] = cursor.getString(0);
					datas[count - i - 1][1] = cursor.getString(1);
					datas[count - i - 1][2] = cursor.getString(2);
					i++;
				}
			}
		}finally{
			// The transaction, begun after the query, is always marked successful and ended before
			// the cursor and database are closed.
			db.setTransactionSuccessful();
			db.endTransaction();
			cursor.close();
			db.close();
			closeHelper();
		}
		return datas;
	}
	public String[][] selectByGroupID(SQLiteDatabase db,String groupid){
		String sql = "select * from tougu_table where groupid=?";
		Cursor cursor = db.rawQuery(sql, new String[]{groupid});
		String[][] datas = null;
		try{
			if (cursor.getCount() > 0) {
				datas = new String[cursor.getCount()][3];
				int i=0;
				while (cursor.moveToNext()) {
					datas[i][0] = cursor.getString(0);
					datas[i][1] = cursor.getString(1);
					datas[i][2] = cursor.getString(2);
					i++;
				}
			}
		}finally{
			cursor.close();
			db.close();
			closeHelper();
		}
		return datas;
	}
}
