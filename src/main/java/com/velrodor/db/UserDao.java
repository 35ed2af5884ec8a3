/*
 * Keeps one user's local data in SQLite through a single shared UserDbHelper. It holds the session
 * in "user", the account in "user_account", the profile in "user_info", list entries in "optional"
 * with their groups in "optional_group", and a per-user version string in "optional_config".
 * Callers take the one instance from getInstance and then call the save, get, delete and clear
 * methods in any order. Database errors are caught inside these methods and become false, null, an
 * empty list or "-1", or are only printed.
 */
package com.velrodor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.velrodor.user.model.GroupSummary;
import com.velrodor.user.model.NamePair;
import com.velrodor.user.model.ProductInfo;
import com.velrodor.user.model.UserInfo2;
import com.velrodor.user.model.UserRights;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserDao {

    /**
     * Lazily created by getInstance and kept for the life of the process; all callers share it and
     * so share one UserDbHelper.
     */
    private static UserDao instance;

    /**
     * Set once in the constructor; every method opens its database through this helper instead of
     * holding a database object.
     */
    private UserDbHelper dbHelper;

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops a thread that waited on the lock from building a second UserDao after another
     * thread already built one.
     */
    public static UserDao getInstance(Context context) {
        if (instance == null) {
            synchronized (UserDao.class) {
                if (instance == null) {
                    instance = new UserDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to build one.
     */
    private UserDao(Context context) {
        Context appContext = context.getApplicationContext();
        // getApplicationContext can return null for some contexts, so the given context is used as
        // a fallback rather than passing null to the helper.
        if (null == appContext) {
            appContext = context;
        }
        dbHelper = new UserDbHelper(appContext);
    }

    /**
     * Returns true once replace has run and false only if opening the database or the call itself
     * throws. The replace means saving again for the same key overwrites that row instead of
     * adding one.
     */
    public boolean saveConfigVersion(String userId, String version) {
        final ContentValues cv = new ContentValues();
        // A null user is stored under the empty string, as every other uid lookup here does, so
        // null and "" always name the same rows.
        if (null == userId) {
            userId = "";
        }
        cv.put("uid", userId);
        cv.put("version", version);
        try {
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            // A null version is put as a SQL NULL; getConfigVersion would then return null rather
            // than "-1".
            db.replace("optional_config", null, cv);
            return true;
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Only rows saved with needSync true match, because saveStocks writes it as 1 and the
     * selection asks for the string "1".
     */
    public List<GroupSummary> getUnsyncedStocks(String userId) {
        if (null == userId) {
            userId = "";
        }
        return queryStocks("uid=? AND need_sync=?", new String[] { userId, "1" });
    }

    /**
     * Returns every group row for the user, synced or not, in the table's own order since no ORDER
     * BY is passed.
     */
    public List<ProductInfo> getGroups(String userId) {
        if (null == userId) {
            userId = "";
        }
        return queryGroups("uid=?", new String[] { userId });
    }

    /**
     * Same as getUnsyncedStocks without the need_sync filter.
     */
    public List<GroupSummary> getStocks(String userId) {
        if (null == userId) {
            userId = "";
        }
        return queryStocks("uid=?", new String[] { userId });
    }

    /**
     * Reads the first matching row only. For example, if no row exists for "u1", or the query
     * throws, the result is "-1".
     */
    public String getConfigVersion(String userId) {
        Cursor cursor = null;
        try {
            if (null == userId) {
                userId = "";
            }
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.query(false, "optional_config", new String[] { "version" }, "uid=?", new String[] { userId }, null, null, null, null);
            // moveToFirst is false on an empty result, which falls through to the "-1" default.
            if (null != cursor && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return "-1";
    }

    /**
     * Returns null when userId is null or empty, when no row matches, or when reading fails.
     * Callers can't tell these cases apart.
     */
    public UserInfo2 getUserProfile(String userId) {
        Cursor cursor = null;
        try {
            if (TextUtils.isEmpty(userId)) {
                return null;
            }
            // The getString indexes below follow this array's order: 0 is Userid and 14 is
            // open_info. Adding or moving a column means changing both lists.
            final String[] columns = new String[] { "Userid", "Name", "Sex", "Phone", "Email", "Birthday",
                    "Stockage", "Investtype", "Province", "City", "Remarks", "Createdate", "Headpic", "UserName", "open_info" };
            final SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.query("user_info", columns, "Userid=?", new String[] { userId }, null, null, null);
            if ((null != cursor) && cursor.moveToFirst()) {
                final UserInfo2 info = new UserInfo2();
                info.userId = cursor.getString(0);
                info.name = cursor.getString(1);
                info.sex = cursor.getString(2);
                info.phone = cursor.getString(3);
                info.email = cursor.getString(4);
                info.birthday = cursor.getString(5);
                info.stockAge = cursor.getString(6);
                info.investType = cursor.getString(7);
                info.province = cursor.getString(8);
                info.city = cursor.getString(9);
                info.remarks = cursor.getString(10);
                info.createDate = cursor.getString(11);
                info.headPic = cursor.getString(12);
                info.userName = cursor.getString(13);
                info.setOpenInfo(cursor.getString(14));
                return info;
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Deletes every profile row, not only the current user's.
     */
    public void clearUserProfile() {
        try {
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete("user_info", null, null);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads only the first account row: uid goes into name and account into code. Returns null
     * when the table is empty or the query fails.
     */
    public NamePair getUserAccount() {
        Cursor cursor = null;
        try {
            final SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.query("user_account", new String[] { "uid", "account" }, null, null, null, null, null);
            NamePair pair = null;
            if (null != cursor && cursor.moveToFirst()) {
                pair = new NamePair();
                pair.name = cursor.getString(0);
                pair.code = cursor.getString(1);
            }
            return pair;
        } catch (final Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Fields are filled from columns in the same pairing that saveUserSession writes, so a saved
     * session reads back unchanged. For example, rights.token goes to and comes from the "cid"
     * column, and rights.phone from "token".
     */
    public UserRights getUserSession() {
        Cursor cursor = null;
        UserRights rights = null;
        try {
            final SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.query(
                    "user",
                    new String[] { "cid", "uid", "rd", "hqrights", "my_rights", "token",
                            "refresh_token", "token_refresh_time", "token_expire", "refresh_token_expire" }, null, null, null, null, null);
            if ((null != cursor) && cursor.moveToFirst()) {
                rights = new UserRights();
                rights.token = cursor.getString(0);
                rights.uid = cursor.getString(1);
                rights.nick = cursor.getString(2);
                rights.extra = cursor.getString(3);
                // The stored text comes from toRightsJson in saveUserSession and is turned back
                // into rights here.
                rights.parseRights(cursor.getString(4));
                rights.phone = cursor.getString(5);
                rights.email = cursor.getString(6);
                rights.expireTime = cursor.getLong(7);
                rights.createTime = cursor.getLong(8);
                rights.updateTime = cursor.getLong(9);
            }
        } catch (final Exception ex) {
            // ignored, whatever was read so far is returned
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return rights;
    }

    /**
     * All three deletes use the same key. A throw part way through leaves the earlier deletes in
     * place, because they run outside a transaction.
     */
    public void deleteOptionalByUid(String accountCode) {
        try {
            if (null == accountCode) {
                accountCode = "";
            }
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete("optional", "uid=?", new String[] { accountCode });
            db.delete("optional_group", "uid=?", new String[] { accountCode });
            // Their version goes too: without it the next sync downloads the whole list again.
            db.delete("optional_config", "uid=?", new String[] { accountCode });
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Group version of getUnsyncedStocks; matches rows saved with enabled true, since saveGroups
     * writes enabled as need_sync.
     */
    public List<ProductInfo> getUnsyncedGroups(String userId) {
        if (null == userId) {
            userId = "";
        }
        return queryGroups("uid=? AND need_sync=?", new String[] { userId, "1" });
    }

    /**
     * Selection and args go straight to the query, so callers must pass as many args as the
     * selection has placeholders. Returns an empty list both when nothing matches and when the
     * query throws.
     */
    public List<GroupSummary> queryStocks(String selection, String[] selectionArgs) {
        final List<GroupSummary> groups = new ArrayList<>();
        Cursor cursor = null;
        try {
            final String[] columns = new String[] { "uid", "platform", "group_id", "position", "status", "delete_time",
                    "update_time", "create_time", "setcode", "code", "name", "category", "precise", "now_price",
                    "change_value", "change_ratio", "total_marketvalue", "hasmargin_mark", "hassecurities_mark", "trade_status",
                    "need_sync" };
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.query("optional", columns, selection, selectionArgs, null, null, null, null);
            // moveToFirst before the do-while keeps an empty cursor from producing a row; each
            // turn reads the current row, then moveToNext ends the loop after the last one.
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    final GroupSummary summary = new GroupSummary();
                    summary.uid = cursor.getString(0);
                    summary.platform = cursor.getString(1);
                    summary.groupId = cursor.getInt(2);
                    summary.position = cursor.getString(3);
                    summary.status = cursor.getInt(4);
                    summary.deleteTime = cursor.getLong(5);
                    summary.updateTime = cursor.getLong(6);
                    summary.createTime = cursor.getLong(7);
                    summary.marketId = cursor.getInt(8);
                    summary.code = cursor.getString(9);
                    summary.name = cursor.getString(10);
                    summary.category = cursor.getInt(11);
                    summary.precise = cursor.getInt(12);
                    summary.nowPrice = cursor.getDouble(13);
                    summary.changeValue = cursor.getDouble(14);
                    summary.changeRatio = cursor.getDouble(15);
                    summary.totalMarketValue = cursor.getDouble(16);
                    // Only the stored value 1 reads as true; 0, any other number or NULL (which
                    // getInt returns as 0) reads as false.
                    summary.hasMarginMark = (cursor.getInt(17) == 1);
                    summary.hasSecuritiesMark = (cursor.getInt(18) == 1);
                    summary.tradeStatus = cursor.getInt(19);
                    summary.needSync = (cursor.getInt(20) == 1);
                    groups.add(summary);
                } while (cursor.moveToNext());
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return groups;
    }

    /**
     * Returns null when there is no account row or the query fails. Otherwise it returns a map of
     * five entries keyed by the column names, taken from the first row only.
     */
    public Map<String, String> getAccountMap() {
        Cursor cursor = null;
        Map<String, String> map = null;
        try {
            final String[] columns = new String[]{"account", "password", "platform_name", "open_id", "union_id"};
            final SQLiteDatabase db = dbHelper.getReadableDatabase();
            cursor = db.query("user_account", columns, null, null, null, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                map = new HashMap<>(5);
                map.put("account", cursor.getString(0));
                map.put("password", cursor.getString(1));
                map.put("platform_name", cursor.getString(2));
                map.put("open_id", cursor.getString(3));
                map.put("union_id", cursor.getString(4));
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return map;
    }

    /**
     * Columns are mapped to ProductInfo fields in the same pairing saveGroups writes. For example,
     * uid goes to code, position to desc and need_sync to enabled. Read and save must change
     * together.
     */
    public List<ProductInfo> queryGroups(String selection, String[] selectionArgs) {
        final List<ProductInfo> groups = new ArrayList<>();
        Cursor cursor = null;
        try {
            final String[] columns = new String[] { "uid", "group_id", "group_name", "position", "status", "delete_time",
                    "update_time", "create_time", "need_sync" };
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            cursor = db.query("optional_group", columns, selection, selectionArgs, null, null, null, null);
            if (null != cursor && cursor.moveToFirst()) {
                do {
                    final ProductInfo info = new ProductInfo();
                    info.code = cursor.getString(0);
                    info.type = cursor.getInt(1);
                    info.name = cursor.getString(2);
                    info.desc = cursor.getString(3);
                    info.level = cursor.getInt(4);
                    info.startTime = cursor.getLong(5);
                    info.endTime = cursor.getLong(6);
                    info.updateTime = cursor.getLong(7);
                    info.enabled = cursor.getInt(8) == 1;
                    groups.add(info);
                } while (cursor.moveToNext());
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }
        return groups;
    }

    /**
     * A null or empty list returns true without opening the database.
     */
    public boolean saveGroups(List<ProductInfo> groups) {
        if (null == groups || groups.isEmpty()) {
            return true;
        }
        try {
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            // All replaces share one transaction. If any element throws, for example a null entry
            // in the list, endTransaction runs without setTransactionSuccessful and every row from
            // this call rolls back.
            db.beginTransaction();
            try {
            for (final ProductInfo group : groups) {
                final ContentValues cv = new ContentValues();
                cv.put("uid", group.code);
                cv.put("group_id", group.type);
                cv.put("group_name", group.name);
                cv.put("position", group.desc);
                cv.put("status", group.level);
                cv.put("delete_time", group.startTime);
                cv.put("update_time", group.endTime);
                cv.put("create_time", group.updateTime);
                cv.put("need_sync", group.enabled ? 1 : 0);
                db.replace("optional_group", null, cv);
            }
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return true;
        } catch (final Exception ex) {
            // The exception is dropped without printing, unlike most methods here; false is the
            // only signal.
            return false;
        }
    }

    /**
     * Written in one transaction like saveGroups, with booleans stored as 1 or 0 so that
     * queryStocks and the need_sync filters read them back.
     */
    public boolean saveStocks(List<GroupSummary> stocks) {
        if (null == stocks || stocks.isEmpty()) {
            return true;
        }
        try {
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            try {
            for (final GroupSummary stock : stocks) {
                final ContentValues cv = new ContentValues();
                cv.put("uid", stock.uid);
                cv.put("platform", stock.platform);
                cv.put("group_id", stock.groupId);
                cv.put("position", stock.position);
                cv.put("status", stock.status);
                cv.put("delete_time", stock.deleteTime);
                cv.put("update_time", stock.updateTime);
                cv.put("create_time", stock.createTime);
                cv.put("setcode", stock.marketId);
                cv.put("code", stock.code);
                cv.put("name", stock.name);
                cv.put("category", stock.category);
                cv.put("precise", stock.precise);
                cv.put("hasmargin_mark", stock.hasMarginMark ? 1 : 0);
                cv.put("hassecurities_mark", stock.hasSecuritiesMark ? 1 : 0);
                cv.put("trade_status", stock.tradeStatus);
                cv.put("need_sync", stock.needSync ? 1 : 0);
                db.replace("optional", null, cv);
            }
            db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            return true;
        } catch (final Exception e) {
            return false;
        }
    }

    /**
     * Every call writes all six values, so a null argument clears that column rather than keeping
     * its old value. The fixed id of 0 lets replace overwrite an earlier row when id is the
     * table's key.
     */
    private void insertAccount(final String uid, final String account, final String password, final String platformName, final String openId, final String unionId) {
        try {
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            final ContentValues cv = new ContentValues();
            cv.put("id", 0);
            cv.put("uid", uid);
            cv.put("account", account);
            cv.put("password", password);
            cv.put("platform_name", platformName);
            cv.put("open_id", openId);
            cv.put("union_id", unionId);
            db.replace("user_account", null, cv);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Blanks the login fields with empty strings, not NULL, on every row while keeping uid and
     * account. getAccountMap then returns "" for them.
     */
    public void clearAccountCredentials() {
        try {
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            final ContentValues cv = new ContentValues();
            cv.put("password", "");
            cv.put("platform_name", "");
            cv.put("open_id", "");
            cv.put("union_id", "");
            db.update("user_account", cv, null, null);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes every session row, so getUserSession returns null afterwards.
     */
    public void clearUserSession() {
        try {
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            db.delete("user", null, null);
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Because insertAccount overwrites the row, this clears any password and third-party ids saved
     * before.
     */
    public void saveAccount(String uid, String account) {
        insertAccount(uid, account, null, null, null, null);
    }

    /**
     * Writes a null account, so an account saved by saveAccount is replaced.
     */
    public void saveThirdPartyAccount(String uid, String platformName, String openId, String unionId) {
        insertAccount(uid, null, null, platformName, openId, unionId);
    }

    /**
     * A null rights, or any failure while writing, is caught and returns false. The fixed id of 0
     * makes each save replace the earlier session when id is the table's key.
     */
    public boolean saveUserSession(final UserRights rights) {
        try {
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            final ContentValues cv = new ContentValues();
            cv.put("id", 0);
            cv.put("cid", rights.token);
            cv.put("uid", rights.uid);
            cv.put("rd", rights.nick);
            cv.put("hqrights", rights.extra);
            cv.put("my_rights", rights.toRightsJson());
            cv.put("token", rights.phone);
            cv.put("refresh_token", rights.email);
            cv.put("token_refresh_time", rights.expireTime);
            cv.put("token_expire", rights.createTime);
            cv.put("refresh_token_expire", rights.updateTime);
            db.replace("user", null, cv);
            return true;
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    /**
     * Same single-row replace as saveUserSession. A null info makes the first field access throw,
     * which returns false without printing.
     */
    public boolean saveUserProfile(UserInfo2 info) {
        try {
            final SQLiteDatabase db = dbHelper.getWritableDatabase();
            final ContentValues cv = new ContentValues();
            cv.put("id", 0);
            cv.put("Userid", info.userId);
            cv.put("Name", info.name);
            cv.put("Sex", info.sex);
            cv.put("Phone", info.phone);
            cv.put("Email", info.email);
            cv.put("Birthday", info.birthday);
            cv.put("Stockage", info.stockAge);
            cv.put("Investtype", info.investType);
            cv.put("Province", info.province);
            cv.put("City", info.city);
            cv.put("Remarks", info.remarks);
            cv.put("Createdate", info.createDate);
            cv.put("Headpic", info.headPic);
            cv.put("UserName", info.userName);
            cv.put("open_info", info.getOpenInfo());
            db.replace("user_info", null, cv);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
