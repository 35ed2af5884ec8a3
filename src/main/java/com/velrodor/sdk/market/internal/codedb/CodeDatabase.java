/*
 * Maintains the SDK's local code database: a prebuilt SQLite file is unpacked from a zipped asset,
 * then opened through CodeDbHelper for config lookups, batch saves and searches. The constructor
 * first runs checkDatabaseVersion, which deletes the file once while MarketConfigStore lacks the
 * rebuild key, and then copyCodeDatabase, which extracts the asset only when no file exists; that
 * order is what lays down a fresh copy. The corruption handler deletes the damaged files and
 * extracts the asset again. saveCodeEntities stores rows with a weight and pinyin abbreviations,
 * and queryCodeEntitiesByCode builds the filters that queryCodeEntities runs and maps back to
 * CodeEntity objects.
 */
package com.velrodor.sdk.market.internal.codedb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Pair;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.sdk.market.internal.MarketConfig;
import com.velrodor.sdk.market.internal.MarketManager;
import com.velrodor.sdk.market.internal.convert.StringUtils;
import com.velrodor.sdk.market.internal.quote.CodeEntity;
import com.velrodor.sdk.market.internal.service.BaseService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipInputStream;

public final class CodeDatabase {
    private static CodeDatabase sInstance;

    /**
     * Context from ActivityUtils.getAppContext, used to open the asset and by the error handler to
     * delete the database and extract it again.
     */
    private Context mContext;
    private CodeDbHelper mDbHelper;
    /**
     * Passed to CodeDbHelper; on corruption it removes the database files and unpacks the bundled
     * copy again.
     */
    private final DatabaseErrorHandler mErrorHandler = new DatabaseErrorHandler() {
        // Empty paths are ignored and errors swallowed, so one failed deletion does not stop the
        // rest of the cleanup.
        private void deleteDatabaseQuietly(String path) {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            try {
                mContext.deleteDatabase(path);
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onCorruption(SQLiteDatabase sqLiteDatabase) {
            final boolean opened = sqLiteDatabase.isOpen();
            if (opened) {
                // If the database is open, then close it to release all locks.
                List<Pair<String, String>> attachedDbs = null;
                // The attached list is read from the open connection before close; if that read
                // fails, only the main file path is deleted below.
                try {
                    try {
                        attachedDbs = sqLiteDatabase.getAttachedDbs();
                    } catch (Exception ignored) {
                    }
                    try {
                        sqLiteDatabase.close();
                    } catch (Exception ignored) {
                    }
                } finally {
                    if (attachedDbs != null) {
                        // Delete all files of this corrupt database and/or attached databases
                        for (Pair<String, String> p : attachedDbs) {
                            deleteDatabaseQuietly(p.second);
                        }
                    } else {
                        // Delete this database file
                        deleteDatabaseQuietly(sqLiteDatabase.getPath());
                    }
                }
            } else {
                // Delete the database file
                deleteDatabaseQuietly(sqLiteDatabase.getPath());
            }
            // With the file deleted, copyCodeDatabase finds no destination and extracts the asset
            // again; if the deletion failed, the existing file is left as it is.
            copyCodeDatabase(mContext);
        }
    };

    /**
     * Double-checked lazy creation; the context of the first call is the one kept, and later
     * arguments are ignored.
     */
    public static CodeDatabase getInstance(Context context) {
        if (sInstance == null) {
            synchronized (CodeDatabase.class) {
                if (sInstance == null) {
                    sInstance = new CodeDatabase(context);
                }
            }
        }
        return sInstance;
    }

    private CodeDatabase(Context context) {
        mContext = ActivityUtils.getAppContext(context);
        // Must run before copyCodeDatabase: a file deleted here is replaced by the copy from the
        // asset on the next line.
        checkDatabaseVersion();
        copyCodeDatabase(mContext);
        mDbHelper = new CodeDbHelper(mContext, mErrorHandler);
    }

    /**
     * An existing file, valid or not, is kept; otherwise only the first entry of the zip asset is
     * written, in 4096-byte chunks, to the database path. Errors are printed, not thrown, and an
     * archive with no entries creates no file.
     */
    private void copyCodeDatabase(Context context) {
        File destFile = context.getDatabasePath("up_sdk_market_code.db");
        if (destFile.exists()) {
            return;
        }
        ZipInputStream zis = null;
        FileOutputStream fos = null;
        try {
            zis = new ZipInputStream(context.getAssets().open("up_market_dat.zip"));
            if (zis.getNextEntry() != null) {
                fos = new FileOutputStream(destFile);
                byte[] data = new byte[4096];
                int count;
                while ((count = zis.read(data)) != -1) {
                    fos.write(data, 0, count);
                }
                fos.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
            if (zis != null) {
                try {
                    zis.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * The rebuild key in MarketConfigStore works as a one-time flag: while getConfig returns null,
     * the code database file is deleted and the key set to "1", so later constructions keep their
     * file. If storing the flag fails, the deletion repeats on the next construction.
     */
    private void checkDatabaseVersion() {
        String rebuildKeyValue = MarketConfigStore.getInstance(mContext).getConfig(MarketConfig.getRebuildKey());
        if (rebuildKeyValue == null) {
            try {
                mContext.deleteDatabase("up_sdk_market_code.db");
            } catch (Exception ignored) {
            }
            MarketConfigStore.getInstance(mContext).putConfig(MarketConfig.getRebuildKey(), "1");
        }
    }

    /**
     * Writes to the config table of the code database, which is separate from MarketConfigStore's
     * table. Returns false only when an exception escapes, such as failing to open the database.
     */
    public boolean putConfig(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        try {
            SQLiteDatabase database = mDbHelper.getWritableDatabase();
            database.replace("config", null, values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the first matching value, or null when the key is missing or the query fails.
     */
    public String getConfig(String key) {
        Cursor cursor = null;
        try {
            SQLiteDatabase database = mDbHelper.getReadableDatabase();
            cursor = database.query(false, "config",
                    new String[] {"value"},
                    "key=?",
                    new String[] {key}, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The weight is computed here and not taken from the entity. With empty pinyin, the two
     * derived pinyin columns are left out of the row.
     */
    private void insertCodeEntity(SQLiteDatabase database, CodeEntity entity) {
        ContentValues values = new ContentValues();
        values.put("setcode", entity.setCode);
        values.put("code", entity.code);
        values.put("normalized_code", entity.normalizedCode);
        values.put("name", entity.name);
        values.put("normalized_name", entity.normalizedName);
        values.put("pinyin", entity.pinyin);
        values.put("category", entity.category);
        values.put("unit", entity.unit);
        values.put("precise", entity.precise);
        values.put("status", entity.status);
        values.put("weight", calculateWeight(entity));
        values.put("used_name_id", entity.usedNameId);
        values.put("orig_category", entity.origCategory);
        if (!TextUtils.isEmpty(entity.pinyin)) {
            values.put("simple_pinyin", buildPinyinAbbreviation(entity.pinyin));
            values.put("normalized_pinyin", StringUtils.toHalfWidthLower(entity.pinyin));
        }
        database.replace("code_entity", null, values);
    }

    /**
     * Matches both set code and code, so the same code in another market stays.
     */
    private void deleteCodeEntity(SQLiteDatabase database, CodeEntity entity) {
        database.delete("code_entity",
                "setcode=" + entity.setCode + " AND code=?",
                new String[] {entity.code});
    }

    /**
     * Applies the whole batch in one transaction: empty codes are skipped, status 103 deletes, and
     * everything else inserts or replaces. Any exception ends the transaction without
     * setTransactionSuccessful, rolling back the whole batch, and returns false. Null or empty
     * input returns true without opening the database.
     */
    public boolean saveCodeEntities(List<CodeEntity> codeEntityList) {
        if (codeEntityList == null || codeEntityList.isEmpty()) {
            return true;
        }
        try {
            SQLiteDatabase database = mDbHelper.getWritableDatabase();
            database.beginTransaction();
            try {
            for (CodeEntity codeEntity : codeEntityList) {
                if (TextUtils.isEmpty(codeEntity.code)) {
                    continue;
                }
                // Entities with status 103 are removed from the table
                if (codeEntity.status == 103) {
                    deleteCodeEntity(database, codeEntity);
                } else {
                    insertCodeEntity(database, codeEntity);
                }
            }
            database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Splits the reading string on the star separator. For each non-empty reading it keeps the
     * first character of every piece that StringUtils.splitString returns for a space, and the
     * star stays between readings. Example: "ab cd☆ef gh" gives "ac☆eg" when splitString yields
     * the space-separated words.
     */
    private String buildPinyinAbbreviation(String pinyin) {
        StringBuilder stringBuilder = new StringBuilder();
        String[] pinyinArray = pinyin.split("☆");
        for (String py : pinyinArray) {
            if (!TextUtils.isEmpty(py)) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("☆");
                }
                String[] array = StringUtils.splitString(py, " ");
                for (String item : array) {
                    stringBuilder.append(item.charAt(0));
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Returns false without touching the database while the update manager's index service is null
     * or still loading. Otherwise it empties both tables and returns false only if a delete
     * throws.
     */
    public boolean clearAllData(Context context) {
        BaseService base = MarketManager.getInstance(context).getUpdateManager().getIndexService();
        if (base == null || base.isLoading()) {
            return false;
        }
        try {
            SQLiteDatabase database = mDbHelper.getWritableDatabase();
            database.delete("config", null, null);
            database.delete("code_entity", null, null);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Queries code_entity with the caller's selection, ordering and row limit and maps each row to
     * a CodeEntity. Returns an empty list, never null, when nothing matches or the query fails.
     * The order of the columns array fixes the cursor indices read below.
     */
    public List<CodeEntity> queryCodeEntities(String selection, String[] selectionArgs, String orderBy, int limit) {
        List<CodeEntity> result = new ArrayList<>();
        String[] columns = {
                "setcode", "code", "normalized_code", "name", "normalized_name", "pinyin", "category",
                "precise", "status", "used_name_id", "orig_category", "unit"
        };
        Cursor cursor = null;
        try {
            SQLiteDatabase database = mDbHelper.getReadableDatabase();
            cursor = database.query("code_entity", columns, selection, selectionArgs, null, null,
                    orderBy, String.valueOf(limit));
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CodeEntity item = new CodeEntity();
                    // The set code is also copied into market and marketId, as used_name_id is
                    // copied into kind and orig_category into type further down.
                    item.market = item.marketId = item.setCode = cursor.getInt(0);
                    item.code = cursor.getString(1);
                    item.normalizedCode = cursor.getString(2);
                    item.name = cursor.getString(3);
                    item.normalizedName = cursor.getString(4);
                    item.pinyin = cursor.getString(5);
                    // the code and the pinyin words are what buildSearchResults matches as alias and keywords
                    item.alias = item.normalizedCode;
                    item.keywords = item.pinyin;
                    item.category = cursor.getInt(6);
                    item.precise = cursor.getInt(7);
                    item.status = cursor.getInt(8);
                    item.kind = item.usedNameId = cursor.getInt(9);
                    item.type = item.origCategory = cursor.getInt(10);
                    item.unit = cursor.getInt(11);
                    result.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * A negative setCode searches all markets. Rows need used_name_id 10000 or 0, and ordering by
     * it descending with a limit of 1 picks a 10000 row over a 0 row. Example: setCode 1, code
     * "600000" and name "ab" give "setcode=1 AND code=? AND (used_name_id=10000 OR used_name_id=0)
     * AND (normalized_name LIKE ? OR ...)" with args {"600000", "%ab%", "%ab%", "%ab%", "%ab%"}.
     */
    public List<CodeEntity> queryCodeEntitiesByCode(int setCode, String code, String name) {
        String selection = "code=? AND (used_name_id=10000 OR used_name_id=0)";
        if (setCode >= 0) {
            selection = "setcode=" + setCode + " AND " + selection;
        }
        String[] selectionArgs = new String[] {code};
        // The name filter adds four placeholders, so the argument array is rebuilt with the code
        // first to keep the positions aligned.
        if (!TextUtils.isEmpty(name)) {
            selection = selection + " AND (normalized_name LIKE ? OR simple_pinyin LIKE ? OR normalized_pinyin LIKE ? OR name LIKE ?)";
            String pattern = "%" + name + "%";
            selectionArgs = new String[] {code, pattern, pattern, pattern, pattern};
        }
        return queryCodeEntities(selection,
                selectionArgs,
                "used_name_id DESC", 1);
    }

    // Each category group has a base weight; shorter names get a higher weight within a group
    private int calculateWeight(CodeEntity entity) {
        int result;
        // A null normalized name counts as length 0 and gets the full base weight.
        int nameLength = entity.normalizedName != null ? entity.normalizedName.length() : 0;
        // Checks run top to bottom and the first match wins, so the set-code checks placed between
        // category checks matter: a category 1 entity with set code 8 gets base 2000, not 1500.
        // Example: category 5, set code 1 and name length 4 give 1800 - 4 = 1796, and the same
        // entity with set code 2 gives 1196.
        returnLabel: {
            if (entity.category == 1 || entity.category == 3 || entity.category == 27) {
                result = 2000 - nameLength;
                break returnLabel;
            }
            if (entity.category == 6 || entity.category == 7 || entity.category == 8) {
                result = 1900 - nameLength;
                break returnLabel;
            }
            if (entity.category == 5) {
                if (entity.setCode == 0 || entity.setCode == 1) {
                    result = 1800 - nameLength;
                    break returnLabel;
                } else {
                    result = 1200 - nameLength;
                    break returnLabel;
                }
            }
            if (entity.category == 11) {
                result = 1700 - nameLength;
                break returnLabel;
            }
            if (entity.category == 12) {
                result = 1600 - nameLength;
                break returnLabel;
            }
            if (entity.setCode == 8) {
                result = 1500 - nameLength;
                break returnLabel;
            }
            if (entity.category == 2 || entity.category == 4) {
                result = 1400 - nameLength;
                break returnLabel;
            }
            if (entity.category == 17) {
                result = 1300 - nameLength;
                break returnLabel;
            }
            if (entity.category == 13) {
                result = 1100 - nameLength;
                break returnLabel;
            }
            if (entity.category == 14) {
                result = 1000 - nameLength;
                break returnLabel;
            }
            if (entity.category == 9) {
                result = 900 - nameLength;
                break returnLabel;
            }
            if (entity.setCode == 47) {
                result = 800 - nameLength;
                break returnLabel;
            }
            // Anything unmatched gets base 100, so a name longer than 100 characters gives a
            // negative weight.
            result = 100 - nameLength;
        }
        return result;
    }
}
