/*
 * Defines and migrates the user module's SQLite database. It holds account credentials, session
 * tokens and rights, profile fields, and optional-list items with their groups and sync flags. A
 * fresh install runs onCreate, which builds every table directly in its version-6 shape. An older
 * database runs onUpgrade instead, which replays one step per version until it reaches 6. Both
 * paths must end with the same schema, so a column or index added in one must also be added in the
 * other.
 */
package com.velrodor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.velrodor.base.encrypt.KeyCipher;
import com.velrodor.base.encrypt.PasswordEncryptor;

/**
 * User module's db helper.
 */
public class UserDbHelper extends SQLiteOpenHelper {

    /**
     * Version 6 is the schema target, and step i in onUpgrade moves the database from i to i+1.
     * Raising this number therefore needs a matching onUpgrade case for the old value.
     */
    UserDbHelper(Context context) {
        super(context, "up_user.db", null, 6);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so running onCreate against a file that already
        // holds some of these tables leaves them untouched instead of failing.
        db.execSQL("CREATE TABLE IF NOT EXISTS optional_config (" +
                "uid TEXT PRIMARY KEY," +
                "version TEXT)");

        db.execSQL("CREATE TABLE IF NOT EXISTS user_account (" +
                "id INTEGER," +
                "uid TEXT," +
                "account TEXT," +
                "password TEXT," +
                "open_id TEXT," +
                "union_id TEXT," +
                "platform_name TEXT)");
        // No two user_account rows may share a non-null id, so SQLite rejects an insert that
        // repeats one unless the caller picks a conflict strategy.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS user_account_id ON user_account (id);");

        // Under SQLite affinity rules, the declared LONG columns get NUMERIC affinity and the
        // DOUBLE columns get REAL affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS optional (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "uid TEXT," +
                "platform TEXT," +
                "group_id INTEGER," +
                "position TEXT," +
                "status INTEGER," +
                "delete_time LONG," +
                "update_time LONG," +
                "create_time LONG," +
                "setcode INTEGER," +
                "code TEXT," +
                "name TEXT," +
                "category INTEGER," +
                "precise INTEGER," +
                "now_price DOUBLE," +
                "change_value DOUBLE," +//涨跌
                "change_ratio DOUBLE," +//涨跌幅
                "total_marketvalue DOUBLE," +//总市值
                "hasmargin_mark INTEGER," +
                "hassecurities_mark INTEGER," +
                "trade_status INTEGER," +
                "need_sync INTEGER)");
        // Allows one row per setcode and code within a given uid and group_id, so the same item
        // may sit in several groups but only once in each.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS optional_setcode_code ON optional (uid, group_id, setcode, code);");

        db.execSQL("CREATE TABLE IF NOT EXISTS optional_group (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "uid TEXT," +
                "group_id INTEGER," +
                "group_name TEXT," +
                "position TEXT," +
                "status INTEGER," +
                "delete_time LONG," +
                "update_time LONG," +
                "create_time LONG," +
                "need_sync INTEGER)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS optional_group_index ON optional_group (uid, group_id);");

        db.execSQL("CREATE TABLE IF NOT EXISTS user (" +
                "id INTEGER," +
                "cid TEXT," +
                "uid TEXT," +
                "rd TEXT," +
                "hqrights TEXT," +
                "login_time INTEGER," +
                "my_rights TEXT," +
                "token TEXT," +
                "refresh_token TEXT," +
                "token_refresh_time LONG," +
                "token_expire LONG," +
                "refresh_token_expire LONG)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS user_id ON user (id);");

        db.execSQL("CREATE TABLE IF NOT EXISTS user_info (" +
                "id INTEGER," +
                "Userid TEXT," +
                "Name TEXT," +
                "Sex TEXT," +
                "Phone TEXT," +
                "Email TEXT," +
                "Birthday TEXT," +
                "Stockage TEXT," +
                "Investtype TEXT," +
                "Province TEXT," +
                "City TEXT," +
                "Remarks TEXT," +
                "Createdate TEXT," +
                "Headpic TEXT," +
                "UserName TEXT," +
                "open_info TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS user_info_id ON user_info (id);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Applies each step from oldVersion up to newVersion - 1 in order. For example, upgrading
        // from 3 to 6 runs cases 3, 4 and 5, while a version with no case, such as 0, falls to
        // default and changes nothing.
        for (int i = oldVersion; i < newVersion; ++i) {
            switch (i) {
                case 1:
                    // 解密旧密码并用新的方式重新加密保存
                    Cursor c = null;
                    try {
                        c = db.query("user_account", new String[]{"password"}, null, null, null, null, null, null);
                        // Only the first row's password is read, and moveToFirst returns false on
                        // an empty table, which skips the conversion.
                        if (c != null && c.moveToFirst()) {
                            String oldPassword = c.getString(0);
                            if (!TextUtils.isEmpty(oldPassword)) {
                                // Decrypts with the earlier KeyCipher scheme before re-encrypting
                                // with PasswordEncryptor.
                                KeyCipher lp = new KeyCipher("CHANGEME");
                                String password = lp.decrypt(oldPassword);
                                ContentValues cv = new ContentValues(1);
                                cv.put("password", PasswordEncryptor.encrypt(password));
                                // The update has no WHERE clause, so every user_account row
                                // receives the value derived from the first row.
                                db.update("user_account", cv, null, null);
                            }
                        }
                    } catch (Exception e) {
                        // 转换失败时保留原数据
                    } finally {
                        // Closing in finally releases the cursor whether the conversion succeeds
                        // or throws.
                        if (c != null) {
                            c.close();
                        }
                    }
                    break;
                case 2:
                    // ALTER TABLE ADD leaves existing rows with NULL in the new column.
                    db.execSQL("ALTER TABLE user ADD login_time INTEGER;");
                    break;
                case 3:
                    db.execSQL("ALTER TABLE user ADD token TEXT;");
                    db.execSQL("ALTER TABLE user ADD refresh_token TEXT;");
                    db.execSQL("ALTER TABLE user ADD token_refresh_time LONG;");
                    db.execSQL("ALTER TABLE user ADD token_expire LONG;");
                    db.execSQL("ALTER TABLE user ADD refresh_token_expire LONG;");
                    db.execSQL("ALTER TABLE user_info ADD open_info TEXT;");
                    break;
                // Repeats the optional_group definition and index from onCreate. It then rebuilds
                // optional_setcode_code so it keys on uid and group_id as well as setcode and
                // code, and empties optional_config.
                case 4:
                    db.execSQL("CREATE TABLE IF NOT EXISTS optional_group (" +
                            "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                            "uid TEXT," +
                            "group_id INTEGER," +
                            "group_name TEXT," +
                            "position TEXT," +
                            "status INTEGER," +
                            "delete_time LONG," +
                            "update_time LONG," +
                            "create_time LONG," +
                            "need_sync INTEGER)");
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS optional_group_index ON optional_group (uid, group_id);");
                    // Dropping first lets the CREATE below take effect, because with IF NOT EXISTS
                    // alone an existing index of the same name would be kept unchanged.
                    db.execSQL("DROP INDEX IF EXISTS optional_setcode_code");
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS optional_setcode_code ON optional (uid, group_id, setcode, code);");
                    db.execSQL("DELETE FROM optional_config");
                    break;
                case 5:
                    // Adds the uid column that onCreate already declares for fresh installs.
                    db.execSQL("ALTER TABLE user_account ADD uid TEXT;");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
