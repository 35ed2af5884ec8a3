/*
 * Static entry points that each build a fresh TouguGZSQLController, open a writable connection and
 * run one operation on tougu_gz_table. Exceptions are logged and swallowed, including those from a
 * null connection when opening fails. In those cases queries return null, as they also do when no
 * rows exist. Each finally closes the connection it opened when that connection is not null.
 */
package kds.fennovik.commons.android.tougu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import common.mobile.base.util.StringUtil;
import common.mobile.base.log.LogUtil;

import java.util.List;

public class TouguGZSQLMgr {
	
	public static void insertDataInvert(Context ctx, List<String[]> list) {
	}

	/**
	 * 删除所有数据
	 * @param ctx
	 */
	public static void deleteAll(Context ctx){
		TouguGZSQLController controller = new TouguGZSQLController(ctx);
		SQLiteDatabase wdb = controller.getWdb();
		try{
			// If getWdb returned null, this call throws and the exception is only logged.
			controller.delete(wdb);
		}catch(Exception e){
			LogUtil.e("TouguGZSQLMgr", "deleteAll  " + e.getMessage());
		}finally{
			if(wdb != null){
				wdb.close();
			}
		}
	}
	
	/**
	 * 向表中插入一条数据
	 * @param ctx
	 * @param groupid
	 * @param sfgz
	 * @param gzrs
	 */
	public static void insertData(Context ctx,String groupid,String sfgz,String gzrs){
		TouguGZSQLController controller = new TouguGZSQLController(ctx);
		SQLiteDatabase wdb = controller.getWdb();
		try{
			controller.insert(wdb, groupid, sfgz, gzrs);
		}catch(Exception e){
			LogUtil.e("TouguGZSQLMgr", "insertData  " + e.getMessage());
		}finally{
			if(wdb != null){
				wdb.close();
			}
		}
		
	}
	
	/**
	 * 按GroupID更新表中的数据
	 * @param ctx
	 * @param GroupID
	 * @param sfgz
	 * @param gzrs
	 */
	public static void updateTouguDbByGroupId (Context ctx, String GroupID, String sfgz, String gzrs) {
		TouguGZSQLController controller = new TouguGZSQLController(ctx);
		SQLiteDatabase wdb = controller.getWdb();
		try{
			// The update goes through the static updateTouguDb, which opens and closes a separate
			// connection; the wdb opened above is only closed in finally.
			controller.updateTouguDb(ctx, GroupID, sfgz, gzrs);			
		}catch(Exception e){
			LogUtil.e("TouguGZSQLMgr", "updateTouguDbByGroupId  " + e.getMessage());
		}finally{
			if(wdb != null){
				wdb.close();
			}
		}
	}
	
	/**
	 * 通过一次数据库连接返回所有数据
	 * @param ctx
	 * @return
	 */
	public static String[][] queryAll(Context ctx){
		TouguGZSQLController controller = new TouguGZSQLController(ctx);
		// Reads also use the writable connection, and selectAll closes it and the helper before
		// returning.
		SQLiteDatabase rdb = controller.getWdb();
		try{
			return controller.selectAll(rdb);
		}catch(Exception e){
			LogUtil.e("TouguGZSQLMgr", "queryAll  " + e.getMessage());
		}finally{
			if(rdb != null){
				rdb.close();
			}
		}
		return null;
		
	}
	
	/**
	 * 通过一次数据库连接返回所有数据（倒序）
	 * @param ctx
	 * @return
	 */
	public static String[][] queryAllInvert(Context ctx){
		TouguGZSQLController controller = new TouguGZSQLController(ctx);
		SQLiteDatabase rdb = controller.getWdb();
		try{
			// Gives the same rows as queryAll but in reverse cursor order.
			return controller.selectAllInvert(rdb);
		}catch(Exception e){
			LogUtil.e("TouguGZSQLMgr", "queryAllInvert  " + e.getMessage());
		}finally{
			if(rdb != null){
				rdb.close();
			}
		}
		return null;
		
	}
	
	/**
	 * 通过GroupID返回数据
	 * @param ctx
	 * @param groupId
	 * @return
	 */
	public static String[][] queryAllByGroupId(Context ctx, String groupId){
		TouguGZSQLController controller = new TouguGZSQLController(ctx);
		SQLiteDatabase rdb = controller.getWdb();
		try{
			// Returns null when no row has this groupId or when the query fails.
			return controller.selectByGroupID(rdb, groupId);
		}catch(Exception e){
			LogUtil.e("TouguGZSQLMgr", "queryAllByGroupId  " + e.getMessage());
		}finally{
			if(rdb != null){
				rdb.close();
			}
		}
		return null;
		
	}
	
	/**
	 * 通过一次数据库连接删除指定组合
	 * @param ctx
	 * @param GroupID
	 */
	public static void deleteByGroupid(Context ctx, String GroupID){
		// A null context or an empty GroupID returns at once without opening the database.
		if(null == ctx || StringUtil.isEmpty(GroupID)){
			return;
		}
		TouguGZSQLController controller = new TouguGZSQLController(ctx);
		SQLiteDatabase wdb = controller.getWdb();
		try{
			controller.deleteByGroupid(wdb, GroupID);
		}catch(Exception e){
			LogUtil.e("TouguGZSQLMgr", "deleteByGroupid  " + e.getMessage());
		}finally{
			if(wdb != null){
				wdb.close();
			}
		}
		
	}

}
