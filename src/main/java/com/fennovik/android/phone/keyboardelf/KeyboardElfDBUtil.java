/*
 * Reads the prebuilt KeyBoardElf stock-code database. copyDbFile first copies the asset of that
 * name into the app's databases folder, and checkDbExist tells whether that copy exists. Every
 * query opens the file read-only, reads all rows into string arrays, and closes the cursor and
 * database before returning, so no handle is held between calls. When the file is missing, each
 * query returns an empty array instead of failing. The shared instance carries one switch, set by
 * setIsSearchHSAgu, that narrows the prefix and suffix searches to A shares.
 */
package com.fennovik.android.phone.keyboardelf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fennovik.common.android.base.OriginalContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The keyboard-elf stock code database (table KeyBoardElf), shipped as an asset and copied to the
 * app's databases folder on the first start.
 */
public class KeyboardElfDBUtil {
    private static final String DB_NAME = "KeyBoardElf";
    private static KeyboardElfDBUtil instance;
    /**
     * Belongs to the singleton, so once set it applies to every later search and searchLast call
     * until it is reset.
     */
    private boolean searchHSAgu;

    public static synchronized KeyboardElfDBUtil getInstance() {
        if (instance == null) {
            instance = new KeyboardElfDBUtil();
        }
        return instance;
    }

    public static boolean checkDbExist(String dbName, String packageName) {
        // Looks in the databases folder of the application context, with dbName as the file name.
        return OriginalContext.getContext().getDatabasePath(dbName).isFile();
    }

    /** Copies the asset of that name into the databases folder; false when it cannot. */
    public static boolean copyDbFile(Context context, String dbName, String packageName) {
        File target = context.getDatabasePath(dbName);
        // The databases folder may not exist yet on a fresh install; mkdirs creates it.
        target.getParentFile().mkdirs();
        try {
            InputStream in = context.getAssets().open(dbName);
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buf = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at the end of the stream.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return true;
        } catch (Exception e) {
            // Removes a partly written copy, so checkDbExist does not report a truncated file as
            // present.
            target.delete();
            return false;
        }
    }

    /** The market ids a stock code is listed under; none when the database is missing. */
    public String[] searchMarketId(String stockCode) {
        List<String> ids = new ArrayList<String>();
        File db = OriginalContext.getContext().getDatabasePath(DB_NAME);
        if (!db.isFile()) {
            return new String[0];
        }
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // A code can be listed in several markets, so this may return more than one id, in row
        // order.
        Cursor c = sql.rawQuery("SELECT marketId FROM KeyBoardElf WHERE stockCode = ?", new String[]{stockCode});
        try {
            while (c.moveToNext()) {
                ids.add(c.getString(0));
            }
        } finally {
            c.close();
            sql.close();
        }
        return ids.toArray(new String[0]);
    }

    /** The rows (stockName, stockCode, marketId, codeType) of a code in a market; none when the database is missing. */
    public String[][] search(String stockCode, short marketId) {
        List<String[]> rows = new ArrayList<String[]>();
        File db = OriginalContext.getContext().getDatabasePath(DB_NAME);
        if (!db.isFile()) {
            return new String[0][];
        }
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = sql.rawQuery("SELECT stockName, stockCode, marketId, codeType FROM KeyBoardElf WHERE stockCode = ? AND marketId = ?",
                new String[]{stockCode, String.valueOf(marketId)});
        try {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)});
            }
        } finally {
            c.close();
            sql.close();
        }
        return rows.toArray(new String[0][]);
    }

    /** Limits search/searchLast to Shanghai and Shenzhen A shares (markets 1 and 2, code type 1). */
    public void setIsSearchHSAgu(boolean hsAgu) {
        searchHSAgu = hsAgu;
    }

    /** Rows whose code or pinyin starts with key. */
    public String[][] search(String key) {
        // Example: key "60" matches codes starting with "60"; key "pa" becomes "PA%" for the
        // pinyin column, while the code pattern keeps the key's own case.
        return query("(stockCode LIKE ? OR py LIKE ?)", key + "%", key.toUpperCase() + "%");
    }

    /** Rows whose code ends with key. */
    public String[][] searchLast(String key) {
        // Example: key "001" becomes "%001", which matches any code that ends in 001.
        return query("stockCode LIKE ?", "%" + key);
    }

    /** Rows {stockCode, stockName, py, codeType, marketId, "", "", ""}; the last three are for the caller's quote flags. */
    private String[][] query(String where, String... args) {
        List<String[]> rows = new ArrayList<String[]>();
        File db = OriginalContext.getContext().getDatabasePath(DB_NAME);
        if (!db.isFile()) {
            return new String[0][];
        }
        if (searchHSAgu) {
            where += " AND marketId IN (1, 2) AND codeType = 1";
        }
        SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = sql.rawQuery("SELECT stockCode, stockName, py, codeType, marketId FROM KeyBoardElf WHERE " + where
                + " ORDER BY stockCode", args);
        try {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), "", "", ""});
            }
        } finally {
            c.close();
            sql.close();
        }
        return rows.toArray(new String[0][]);
    }
}
