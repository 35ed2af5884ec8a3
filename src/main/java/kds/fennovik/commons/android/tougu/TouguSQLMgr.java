/*
 * Static entry points for reading and changing tougu_table rows. Each one builds a
 * TouguSQLController from the context, gets a database from its getWdb, runs one controller call,
 * and closes that database in a finally block. Any Exception is caught and logged under PK, so
 * callers never see a failure: the query methods then return null and the write methods just
 * return. Each call opens and closes its own connection, so no state is shared between calls.
 */
package kds.fennovik.commons.android.tougu;

import kds.szkingdom.commons.android.tougu.TouguSQLController;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;

import java.util.List;

import kds.szkingdom.commons.android.tougu.TouguSQLController;

public class TouguSQLMgr {

	private static final String PK = "TouguSQLMgr";
	
	/**
	 * 查询出tougu_table表中的所有数据
	 * 
	 * @Title: queryAll
	 * @param context上下文环境
	 * @return
	 */
	public static String[][] queryAll(Context context) {
		
		TouguSQLController db = new TouguSQLController(context);
		SQLiteDatabase sldb = db.getWdb();
		// Stays null if selectAll throws, so callers must check for null.
		String[][]list = null;
		try {
			list = db.selectAll(sldb);
		} catch (Exception e) {
			LogUtil.error(PK, "queryAll  " + e.getMessage());
		} finally {
			if (sldb != null) {
				sldb.close();
			}
		}
		
		return list;
	}
	
	/**
	 * 倒序查询出tougu_table表中的所有数据
	 * 
	 * @Title: queryAllInvert
	 * @param context上下文环境
	 * @return
	 */
	public static String[][] queryAllInvert(Context context) {
		
		TouguSQLController db = new TouguSQLController(context);
		SQLiteDatabase sldb = db.getWdb();
		String[][]list = null;
		try {
			list = db.selectAllInvert(sldb);
		} catch (Exception e) {
			LogUtil.error(PK, "queryAllInvert  " + e.getMessage());
		} finally {
			if (sldb != null) {
				sldb.close();
			}
		}
		
		return list;
	}

	/**
	 * 根据groupId更新TouguDB
	 * 
	 * @param context
	 * @param groupId
	 */
	public static void updateTouguDbByGroupId(Context context,String groupId,String update_time) {
		// This handle is only opened and closed here, because the update goes through the static
		// updateTouguDb, which receives the context rather than sldb.
		SQLiteDatabase sldb = new TouguSQLController(context).getWdb();
		try {
			TouguSQLController.updateTouguDb(context,groupId,update_time);
		} catch (Exception e) {
			LogUtil.error(PK, "updateTouguDbByGroupId  " + e.getMessage());
		} finally {
			if (sldb != null) {
				sldb.close();
			}
		}
	}
	
	/**
	 * 通过goupid删除数据
	 * 
	 * @param context
	 * @param mark_id
	 */
	public static void deleteByGroupid(Context context, String mark_id) {
		// A null context or an id that StringUtil.isEmpty treats as empty returns before any
		// database is opened.
		if (context == null || StringUtil.isEmpty(mark_id)) {
			return;
		}
		TouguSQLController db = new TouguSQLController(context);
		SQLiteDatabase sldb = db.getWdb();
		try {
			db.deleteByGroupid(sldb, mark_id);
		} catch (Exception e) {
			LogUtil.error(PK, "deleteByGroupid  " + e.getMessage());
		} finally {
			if (sldb != null) {
				sldb.close();
			}
		}
	}
	
	/**
	 * Unlike deleteByGroupid, this passes no id to the controller's delete.
	 */
	public static void deleteAll(Context context) {
		TouguSQLController db = new TouguSQLController(context);
		SQLiteDatabase sldb = db.getWdb();
		try {
			db.delete(sldb);
		} catch (Exception e) {
			LogUtil.error(PK, "deleteAll  " + e.getMessage());
		} finally {
			if (sldb != null) {
				sldb.close();
			}
		}
	}
	
	public static void insertData(Context context, String groupId, String update_time) {
		TouguSQLController db = new TouguSQLController(context);
		SQLiteDatabase sldb = db.getWdb();
		try {
			db.insert(sldb, groupId, update_time);
		} catch (Exception e) {
			LogUtil.error(PK, "insertData  " + e.getMessage());
		} finally {
			if (sldb != null) {
				sldb.close();
			}
		}
	}
	
	public static void insertDataInvert(Context context, List<String[]> list) {
		// 不做任何操作
	}
	
	/**
	 * Unlike deleteByGroupid, mark_id is not checked here and goes straight to selectByGroupID,
	 * and a thrown exception yields null.
	 */
	public static String[][] queryAllByGroupId(Context context, String mark_id) {
		TouguSQLController db = new TouguSQLController(context);
		SQLiteDatabase sldb = db.getWdb();
		String[][]list = null;
		try {
			list = db.selectByGroupID(sldb, mark_id);
		} catch (Exception e) {
			LogUtil.error(PK, "queryAllByGroupId  " + e.getMessage());
		} finally {
			if (sldb != null) {
				sldb.close();
			}
		}
		
		return list;
	}

}
