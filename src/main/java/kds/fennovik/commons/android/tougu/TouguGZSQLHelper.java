/*
 * Creates and versions the local tougu_gz_table database and holds the SQL strings the controller
 * runs against it. The table keeps an autoincrement _id plus the text columns groupid, sfgz and
 * gzrs.
 */
package kds.fennovik.commons.android.tougu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import common.mobile.base.log.LogUtil;

/**
 * 利用SQLiteOpenHelper帮助类打开数据库连接
 */
public class TouguGZSQLHelper extends SQLiteOpenHelper {

	/**
	 * Passed as the database version. Raising it makes onUpgrade run, and because that only logs,
	 * the existing table and rows are kept as they are.
	 */
	public static final int USER_STOCK_TABLE_VERSION_NUMBER = 3;
	/**
	 * Passed to SQLiteOpenHelper as the database file name, which here matches the table name.
	 */
	public static final String name = "tougu_gz_table";//表名
	/**
	 * Set to true only in onCreate, that is, when this helper instance created the database file.
	 */
	public boolean firstCreateDB = false;//是否第一次建库
	
	public static final String CTREATE_TABLE = 
			"CREATE TABLE IF NOT EXISTS tougu_gz_table "
					+ "(_id INTEGER  primary key autoincrement,"
					+ "groupid VARCHAR,"
					+ "sfgz VARCHAR,"
					+ "gzrs VARCHAR)";
	
	public static final String SELECT_ALL = "select * from tougu_gz_table";
	public static final String SELECT_GROUP = "select * from tougu_gz_table where groupid=?";
	public static final String INSERT_DATA = "insert into tougu_gz_table (groupid,sfgz,gzrs) values(?,?,?)";
	public static final String UPDATE_ALL = "update tougu_gz_table set sfgz=?,gzrs=? where groupid=?";
	/**
	 * Both delete statements match rows by groupid.
	 */
	public static final String DELETE_FROM__ID = "delete from tougu_gz_table where groupid=?";
	public static final String DELETE_FROM_FROUP_ID = "delete from tougu_gz_table where groupid=?";
	public static final String DELETE_DATA = "delete from tougu_gz_table";
	
	public TouguGZSQLHelper(Context context,int USER_STOCK_TABLE_VERSION_NUMBER) {
		super(context, name, null, USER_STOCK_TABLE_VERSION_NUMBER);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CTREATE_TABLE);
		firstCreateDB = true;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtil.i("UserStockSQLHelper", "onUpgrade: "+oldVersion+" --> "+newVersion);
	}

}
