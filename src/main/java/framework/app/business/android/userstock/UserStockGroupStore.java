/*
 * Keeps groups and their stock codes in a private SQLite database through one lazily created
 * static helper. The last chosen group per stock goes to SharedPreferences instead. user_group
 * holds names and a sort index, and group_stock links codes to groups by name, so the tables are
 * tied only through the name text. Every method reaches the writable database through db(), so any
 * Context works and no open or close order is needed.
 */
package framework.app.business.android.userstock;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The watchlist groups (自选股分组), in the order the user sorted them, and which stocks each holds.
 */
public class UserStockGroupStore {
	private static Helper helper;

	private static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			// The application context lets the static helper outlive the Activity that first
			// created it.
			super(context.getApplicationContext(), "kds_userstock_group.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE user_group (_id INTEGER PRIMARY KEY AUTOINCREMENT, groupName TEXT UNIQUE,"
					+ " sort INTEGER)");
			// No key or uniqueness here: the same code can be linked to a group twice, which
			// moveGroupStocks cleans up for its target group.
			db.execSQL("CREATE TABLE group_stock (stockCode TEXT, groupName TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/**
	 * synchronized so two threads cannot each create a helper on first use.
	 */
	private static synchronized SQLiteDatabase db(Context context) {
		if (helper == null) {
			helper = new Helper(context);
		}
		return helper.getWritableDatabase();
	}

	public static List<String> getGroupNames(Context context) {
		List<String> names = new ArrayList<String>();
		// _id breaks ties, so groups with equal sort values stay in creation order.
		Cursor c = db(context).rawQuery("SELECT groupName FROM user_group ORDER BY sort, _id", null);
		try {
			while (c.moveToNext()) {
				names.add(c.getString(0));
			}
		} finally {
			c.close();
		}
		return names;
	}

	/** Stores the order of the names given. */
	public static void saveGroupNames(Context context, List<String> groupNames) {
		for (int i = 0; i < groupNames.size(); i++) {
			ContentValues v = new ContentValues();
			v.put("sort", i);
			// A name not in the table matches no row and is skipped, and groups left out of the
			// list keep their old sort value. Example: [B, A] gives B sort 0 and A sort 1.
			db(context).update("user_group", v, "groupName = ?", new String[]{groupNames.get(i)});
		}
	}

	/** A new group goes last. */
	public static void addGroup(Context context, String groupName) {
		ContentValues v = new ContentValues();
		v.put("groupName", groupName);
		// The sort index is the current count, e.g. 3 existing groups give sort 3. A duplicate
		// name breaks the UNIQUE constraint, and insert then returns -1 without adding a row.
		v.put("sort", getGroupNames(context).size());
		db(context).insert("user_group", null, v);
	}

	public static void deleteGroup(Context context, String groupName) {
		// Only the group row is removed; its group_stock links remain until moved or deleted
		// separately.
		db(context).delete("user_group", "groupName = ?", new String[]{groupName});
	}

	/** The id of the group, -1 when there is none of that name. */
	public static int getGroupId(Context context, String groupName) {
		Cursor c = db(context).rawQuery("SELECT _id FROM user_group WHERE groupName = ?", new String[]{groupName});
		try {
			return c.moveToFirst() ? c.getInt(0) : -1;
		} finally {
			c.close();
		}
	}

	public static boolean isStockInGroup(Context context, String stockCode, String groupName) {
		Cursor c = db(context).rawQuery("SELECT 1 FROM group_stock WHERE stockCode = ? AND groupName = ?",
				new String[]{stockCode, groupName});
		try {
			return c.moveToFirst();
		} finally {
			c.close();
		}
	}

	/**
	 * Adds a row even if the link already exists; isStockInGroup lets callers check first.
	 */
	public static void addStockToGroup(Context context, String stockCode, String groupName) {
		ContentValues v = new ContentValues();
		v.put("stockCode", stockCode);
		v.put("groupName", groupName);
		db(context).insert("group_stock", null, v);
	}

	/** Remembers the group last chosen for the stock. */
	public static void saveStockGroupId(Context context, String stockCode, int groupId) {
		// Stored in SharedPreferences keyed by stock code rather than in the database, so
		// deleteGroup does not clear it.
		context.getSharedPreferences("userstock_group", Context.MODE_PRIVATE).edit().putInt(stockCode, groupId).apply();
	}

	/** Moves the stocks of one group into another (a group being deleted into 全部); index -1: appended. */
	public static void moveGroupStocks(Context context, String fromGroup, String toGroup, int index) {
		ContentValues v = new ContentValues();
		v.put("groupName", toGroup);
		// First every link of fromGroup is renamed to toGroup.
		db(context).update("group_stock", v, "groupName = ?", new String[]{fromGroup});
		// Then, for each stock code in toGroup, all rows but the lowest rowid are removed, so a
		// stock that was in both groups is listed once. Example: X in toGroup at rowid 2 and in
		// fromGroup at rowid 5 leaves only rowid 2. Duplicates already present in toGroup go too.
		db(context).delete("group_stock", "groupName = ? AND rowid NOT IN"
				+ " (SELECT MIN(rowid) FROM group_stock WHERE groupName = ? GROUP BY stockCode)",
				new String[]{toGroup, toGroup});
	}
}
