/*
 * Static entry points that each build a fresh KdsPushSQLController, get a writable handle from it
 * and run one operation on the push-message table. Exceptions from the operation are logged and
 * swallowed, and the query methods then return null, so callers get null both when no row matches
 * and when something fails. Where a handle was opened, finally closes it if getWdb returned one;
 * the select calls have already closed it along with their helper by then.
 */
package kds.fennovik.commons.android.tuisong;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;

import java.util.List;

/**
 * sqlite管理类
 */

public class KdsPushSQLMgr {

	/**
	 * 全删
	 */
	public static void deleteAll(Context context){

		KdsPushSQLController ksc = new KdsPushSQLController(context);
		SQLiteDatabase db = ksc.getWdb();
		try
		{
			// If getWdb returned null, this call throws and is caught below, so nothing is deleted
			// and only a log line results.
			ksc.delete(db);
		}catch (Exception e)
		{
			LogUtil.error("KdsPushSQLMgr", "deleteAll  " + e.getMessage());
		}finally{
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 按type删除数据（context为空或type为空时不处理）
	 */
	public static void deleteByType(Context context, String type){

		// The guard keeps a null context or empty type from opening the database at all.
		if (context == null || StringUtil.isEmpty(type)) return;

		KdsPushSQLController ksc = new KdsPushSQLController(context);
		SQLiteDatabase db = ksc.getWdb();
		try{
			ksc.deleteByType(db, type);
		}catch (Exception e)
		{
			LogUtil.error("KdsPushSQLMgr", "deleteByType  " + e.getMessage());
		}finally{
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 存储数据
	 */
	public static void insertData(Context context, String type, String extra, String value){

		KdsPushSQLController ksc = new KdsPushSQLController(context);
		SQLiteDatabase db = ksc.getWdb();
		try
		{
			// insert swallows errors from its own statement, including a null handle, so a failed
			// write is not logged here.
			ksc.insert(db, type, extra, value);
		}catch (Exception e)
		{
			LogUtil.error("KdsPushSQLMgr", "insertData  " + e.getMessage());
		}finally{
			if (db != null) {
				db.close();
			}
		}
	}

	// 空实现
	public static void insertDataInvert(Context context, List<String[]> data){
	}

	/**
	 * 查询所有
	 */
	public static String[][] queryAll(Context context){

		KdsPushSQLController ksc = new KdsPushSQLController(context);
		SQLiteDatabase db = ksc.getWdb();
		try
		{
			// selectAll closes db and its helper itself before this finally runs.
			return ksc.selectAll(db);
		}catch (Exception e)
		{
			LogUtil.error("KdsPushSQLMgr", "queryAll  " + e.getMessage());
			return null;
		}finally{
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 按type查询
	 */
	public static String[][] queryAllByType(Context context, String type){

		KdsPushSQLController ksc = new KdsPushSQLController(context);
		SQLiteDatabase db = ksc.getWdb();
		try
		{
			return ksc.selectByType(db, type);
		}catch (Exception e)
		{
			LogUtil.error("KdsPushSQLMgr", "queryAllByType  " + e.getMessage());
			return null;
		}finally{
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 按降序的顺序查询所有
	 */
	public static String[][] queryAllInvert(Context context){

		KdsPushSQLController ksc = new KdsPushSQLController(context);
		SQLiteDatabase db = ksc.getWdb();
		try
		{
			// Gives the rows in reverse of the query's order, last row first.
			return ksc.selectAllInvert(db);
		}catch (Exception e)
		{
			LogUtil.error("KdsPushSQLMgr", "queryAllInvert  " + e.getMessage());
			return null;
		}finally{
			if (db != null) {
				db.close();
			}
		}
	}

	/**
	 * 更新数据库
	 */
	public static void updateKdsPushDb(Context context, String type, String extra, String value){

		// This handle is never used for the update and is only closed in finally.
		SQLiteDatabase db = new KdsPushSQLController(context).getWdb();
		try
		{
			// The static method opens and closes its own controller, helper and handle.
			KdsPushSQLController.updateKdsPushDb(context, type, extra, value);
		}catch (Exception e)
		{
			LogUtil.error("KdsPushSQLMgr", "updateKdsPushDb  " + e.getMessage());
		}finally{
			if (db!=null) {
				db.close();
			}
		}
	}
}
