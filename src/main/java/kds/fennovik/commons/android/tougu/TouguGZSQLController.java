/*
 * Wraps TouguGZSQLHelper to open the tougu_gz_table database and run its fixed SQL statements.
 * Callers get a connection from getRdb or getWdb and pass it to one operation. Each select closes
 * the cursor, the passed connection and the helper itself, so one controller serves at most one
 * select. Write methods leave closing to the caller, except the static updateTouguDb, which builds
 * its own controller and closes both.
 */
package kds.fennovik.commons.android.tougu;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class TouguGZSQLController {
	
	/**
	 * Becomes null after closeHelper, so this instance cannot open another connection afterwards.
	 */
	public TouguGZSQLHelper helper;
	
	public TouguGZSQLController(Context context) {
		helper = new TouguGZSQLHelper(context,TouguGZSQLHelper.USER_STOCK_TABLE_VERSION_NUMBER);
	}
	
	/**
	 * 获取可以进行读操作的数据库
	 * */
	public SQLiteDatabase getRdb(){
		return helper.getReadableDatabase();
	}
	/**
	 * 获取可以进行写操作的数据库，失败时返回null
	 * */
	public SQLiteDatabase getWdb(){
		// Any exception while opening is printed and swallowed, so callers must check the result
		// for null.
		SQLiteDatabase wdb = null;
		try {
			wdb = helper.getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return wdb;
	}
	
	/**
	 * 关闭连接
	 */
	public void closeHelper(){
		// The null guard makes a second call do nothing, such as a caller's cleanup after a select
		// has already closed the helper.
		if(helper!=null) {
			helper.close();
			helper = null;
		}
	}
	
	//----------------------------------------------------------------------------------------------
	//                                   数据库操作	-读操作
	//----------------------------------------------------------------------------------------------
	/**
	 * 获取所有数据，按倒序排列
	 * @param rdb
	 * @return
	 */
	public String[][] selectAllInvert(SQLiteDatabase rdb){
		String[][] allData = null;
		Cursor c = rdb.rawQuery(TouguGZSQLHelper.SELECT_ALL, null);
		// The transaction starts after the query runs. In finally it is always marked successful
		// and ended before the cursor, the connection and the helper are closed.
		rdb.beginTransaction();
		try {
			if(c.getCount()>0){
				allData = new String[c.getCount()][4];
				// Rows are stored from the last slot backwards, so three rows r0, r1, r2 end up as
				// [r2, r1, r0]. Columns 0–3 follow the table layout _id, groupid, sfgz, gzrs, and
				// with no rows the result stays null rather than empty.
				for (int i=c.getCount()-1;c.moveToNext();i--) {
					allData[i][0] = c.getString(0);
					allData[i][1] = c.getString(1);
					allData[i][2] = c.getString(2);
					allData[i][3] = c.getString(3);
				}
			}
		} finally {
			rdb.setTransactionSuccessful();
			rdb.endTransaction();
			c.close();
			rdb.close();
			closeHelper();
		}
		return allData;
	}

	/**
	 * 获取所有数据
	 * @param rdb
	 * @return
	 */
	public String[][] selectAll(SQLiteDatabase rdb){
		String[][] allData = null;
		Cursor c = rdb.rawQuery(TouguGZSQLHelper.SELECT_ALL, null);
		try {
			if(c.getCount()>0){
				allData = new String[c.getCount()][4];
				for (int i=0;c.moveToNext();i++) {
					allData[i][0] = c.getString(0);
					allData[i][1] = c.getString(1);
					allData[i][2] = c.getString(2);
					allData[i][3] = c.getString(3);
				}
			}
		} finally {
			c.close();
			rdb.close();
			closeHelper();
		}
		return allData;
	}

	/**
	 * 通过GroupID获取数据记录
	 * @param rdb
	 * @param GroupID
	 * @return
	 */
	public String[][] selectByGroupID(SQLiteDatabase rdb,String GroupID){
		String[][] data = null;
		// GroupID binds to the single placeholder, and matching rows are copied in cursor order;
		// the result is null when nothing matches.
		Cursor c = rdb.rawQuery(TouguGZSQLHelper.SELECT_GROUP, new String[]{GroupID});
		try {
			if (c.getCount()>0) {
				data = new String[c.getCount()][4];
				int count = 0;
				while (c.moveToNext()) {
					data[count][0] = c.getString(0);
					data[count][1] = c.getString(1);
					data[count][2] = c.getString(2);
					data[count][3] = c.getString(3);
					count++;
				}
			}
		} finally {
			c.close();
			rdb.close();
			closeHelper();
		}
		return data;
	}

	
	//----------------------------------------------------------------------------------------------
	//                                   数据库操作	-写操作	
	//----------------------------------------------------------------------------------------------
	/**
	 * 通过传递参数向数据库写入一条数据记录
	 * @param wdb
	 * @param GroupID
	 * @param sfgz
	 * @param gzrs
	 */
	public void insert(SQLiteDatabase wdb,String GroupID,String sfgz,String gzrs){
		try {
			// Any SQL failure is swallowed with no log, so the caller cannot tell a failed insert
			// from a successful one.
			wdb.execSQL(TouguGZSQLHelper.INSERT_DATA, new Object[]{GroupID,sfgz,gzrs});
		} catch (Exception e) {
		}
	}

	/**
	 * 更新指定GroupID("tougu_gz_table")表的数据
	 * @param context
	 * @param GroupID
	 * @param sfgz
	 * @param gzrs
	 */
	public static void updateTouguDb(Context context,String GroupID,String sfgz,String gzrs){
		// Opens and closes its own connection, independent of any controller the caller holds.
		TouguGZSQLController controller = new TouguGZSQLController(context);
		SQLiteDatabase wdb = controller.getWdb();
		try {
			// Updates sfgz and gzrs on every row with this groupid; with no match nothing changes.
			wdb.execSQL(TouguGZSQLHelper.UPDATE_ALL, new Object[]{sfgz,gzrs,GroupID});
		} finally {
			wdb.close();
			controller.closeHelper();
		}
	}

	/**
	 * 删除("tougu_gz_table")表中指定groupid的数据
	 * @param wdb
	 * @param groupid
	 */
	public void deleteById(SQLiteDatabase wdb,int groupid){
		wdb.execSQL(TouguGZSQLHelper.DELETE_FROM__ID, new Object[]{groupid});
	}
	
	/**
	 * 删除("tougu_gz_table")表中指定groupid的数据
	 * @param wdb
	 * @param groupid
	 */
	public void deleteByGroupid(SQLiteDatabase wdb,String groupid){
		// Removes every row with this groupid.
		wdb.execSQL(TouguGZSQLHelper.DELETE_FROM_FROUP_ID, new Object[]{groupid});
	}
	
	/**
	 * 删除("tougu_gz_table")表的全部
	 * @param wdb
	 */
	public void delete(SQLiteDatabase wdb){
		// Clears all rows but keeps the table itself.
		wdb.execSQL(TouguGZSQLHelper.DELETE_DATA);
	}
	
}
