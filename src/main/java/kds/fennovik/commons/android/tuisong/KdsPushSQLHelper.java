/*
 * Opens the SQLite database named kds_push_table and holds the SQL text for its single table,
 * which KdsPushSQLController runs. The table has an auto-increment _id plus type, extra and
 * message_value text columns. onCreate builds the table when the database is first created and
 * records that in firstCreateDB; onUpgrade only logs the version change and leaves the schema as
 * it is.
 */
package kds.fennovik.commons.android.tuisong;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import common.mobile.base.log.LogUtil;

public class KdsPushSQLHelper extends SQLiteOpenHelper {

    /**
     * The controller passes this as the schema version; raising it calls onUpgrade, which changes
     * nothing.
     */
    public static final int USER_STOCK_TABLE_VERSION_NUMBER = 3;

    /**
     * IF NOT EXISTS lets the statement run against a database that already has the table without
     * failing.
     */
    public static final String CTREATE_TABLE="CREATE TABLE IF NOT EXISTS kds_push_table (_id INTEGER  primary key autoincrement,type VARCHAR,extra VARCHAR,message_value VARCHAR)";
    public static final String DELETE_DATA="delete from kds_push_table"; // 删除表中全部数据
    public static final String DELETE_FROM__ID = "delete from kds_push_table where _id=?";
    public static final String DELETE_FROM_TYPE = "delete from kds_push_table where type=?";
    public static final String INSERT_DATA="insert into kds_push_table (type,extra,message_value) values(?,?,?)";
    public static final String SELECT_ALL = "select * from kds_push_table";
    public static final String SELECT_TYPE = "select * from kds_push_table where type=?";
    public static final String UPDATE_ALL = "update kds_push_table set extra=?,message_value=? where type=?";

    /**
     * Used as the database name, and it matches the table name.
     */
    public static final String name="kds_push_table";

    public boolean firstCreateDB = false;

    public KdsPushSQLHelper(Context context,int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CTREATE_TABLE);
        firstCreateDB = true;

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtil.info("KdsPushSQLHelper", "onUpgrade: " + oldVersion + " --> " + newVersion);
    }

}
