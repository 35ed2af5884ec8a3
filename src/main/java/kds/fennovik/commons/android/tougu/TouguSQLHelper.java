/*
 * Manages the SQLite database that holds tougu_table rows, each row being a group id and an update
 * time stored as text. It also keeps the parameterized SQL used to read, insert, update and delete
 * those rows. The same name string is used as both the database file name and the table name. The
 * schema version comes from the caller, and an upgrade only logs the old and new versions.
 */
package kds.fennovik.commons.android.tougu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import common.mobile.base.log.LogUtil;

public class TouguSQLHelper extends SQLiteOpenHelper {

	// 建表
	public static final String	CTREATE_TABLE				= "CREATE TABLE IF NOT EXISTS tougu_table (_id INTEGER  primary key autoincrement"
																	+ ",groupid VARCHAR,update_time VARCHAR)";
	// 删除
	public static final String	DELETE_FROM__ID				= "delete from tougu_table where _id=?";
	
	// 删除
	public static final String	DELETE_DATA				= "delete from tougu_table";

	// 删除
	public static final String	DELETE_FROM_FROUP_ID		= "delete from tougu_table where groupid=?";
	
	// 查
	public static final String	SELECT_ALL					= "select * from tougu_table";
	// 增
	public static final String	INSERT_DATA					= "insert into tougu_table (groupid,update_time) values(?,?)";

	public static final String	SELECT_GROUP				= "select * from tougu_table where groupid=?";

	// 改
	public static final String	UPDATE_ALL					= "update tougu_table set update_time=? where groupid=?";
			
	public static final int		USER_STOCK_TABLE_VERSION_NUMBER	= 3;
			
	public static final String	name						= "tougu_table";												// 表名
	
	/**
	 * Becomes true only when onCreate builds the table through this instance, so a caller can tell
	 * a fresh database from an existing one.
	 */
	public boolean	firstCreateDB	= false;
	
	public TouguSQLHelper(Context context, int version) {
		super(context, name, null, version);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CTREATE_TABLE);
		firstCreateDB = true;
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtil.debug("UserStockSQLHelper", "onUpgrade: " + oldVersion + " --> " + newVersion);
	}
	
}
