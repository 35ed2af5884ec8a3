/*
 * Stores SDK settings, server addresses and a list of hsgt stocks in the SQLite file managed by
 * MarketDatabaseHelper, behind a lazily created singleton. getConfig, putConfig and removeConfig
 * work on single key-value rows, and CodeDatabase keeps its rebuild flag here. saveAddresses and
 * saveHsgtStocks replace a whole group of rows (by test flag and address type, or by type) inside
 * one transaction, while saveAddress only updates the failed count of one existing row. Errors are
 * printed and turned into null, false, empty lists or no-ops rather than thrown.
 */
package com.velrodor.sdk.market.internal.codedb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.model.ServerAddress;
import com.velrodor.sdk.market.internal.convert.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class MarketConfigStore {
    private static MarketConfigStore sInstance = null;

    private MarketDatabaseHelper mHelper;

    /**
     * The first caller's context builds the helper; later contexts are ignored.
     */
    public static MarketConfigStore getInstance(Context context) {
        if (sInstance == null) {
            synchronized (MarketConfigStore.class) {
                if (sInstance == null) {
                    sInstance = new MarketConfigStore(context);
                }
            }
        }
        return sInstance;
    }

    private MarketConfigStore(Context context) {
        mHelper = new MarketDatabaseHelper(ActivityUtils.getAppContext(context));
    }

    /**
     * Returns null when the key is absent or the read fails, which CodeDatabase treats as an unset
     * rebuild flag.
     */
    public String getConfig(String key) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = mHelper.getReadableDatabase();
            cursor = db.query(false, MarketDatabaseHelper.TABLE_CONFIG,
                    new String[] {MarketDatabaseHelper.CONFIG_COLUMN_VALUE},
                    MarketDatabaseHelper.CONFIG_COLUMN_KEY + "=?",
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
     * Deleting a missing key changes nothing; errors are only printed.
     */
    public void removeConfig(String key) {
        try {
            SQLiteDatabase database = mHelper.getWritableDatabase();
            database.delete(MarketDatabaseHelper.TABLE_CONFIG, MarketDatabaseHelper.CONFIG_COLUMN_KEY + "=?", new String[]{ key });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * config.key is the primary key, so replace overwrites any stored value for that key. Returns
     * false only when an exception escapes.
     */
    public boolean putConfig(String key, String value) {
        ContentValues values = new ContentValues();
        values.put(MarketDatabaseHelper.CONFIG_COLUMN_KEY, key);
        values.put(MarketDatabaseHelper.CONFIG_COLUMN_VALUE, value);
        try {
            SQLiteDatabase database = mHelper.getWritableDatabase();
            database.replace(MarketDatabaseHelper.TABLE_CONFIG, null, values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Updates only failed_count, from sendCount, on the row matching ip, port, servant_name (from
     * serialNumber) and address_type (from activeTime). When no row matches, nothing is written.
     * The port goes into the clause as a number, and the other values are bound as arguments.
     */
    public void saveAddress(ServerAddress address) {
        if (address == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MarketDatabaseHelper.ADDR_COLUMN_FAILED_COUNT, address.sendCount);
        String widget = MarketDatabaseHelper.ADDR_COLUMN_IP + "=? AND " + MarketDatabaseHelper.ADDR_COLUMN_PORT + "=" + address.port +
                " AND " + MarketDatabaseHelper.ADDR_COLUMN_SERVANT_NAME + "=? AND " + MarketDatabaseHelper.ADDR_COLUMN_ADDRESS_TYPE + "=?";
        String[] args = new String[] {address.ip, address.serialNumber, String.valueOf(address.activeTime) };
        try {
            SQLiteDatabase database = mHelper.getWritableDatabase();
            database.update(MarketDatabaseHelper.TABLE_ADDRESS, values, widget, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears one group, keyed by test flag and address type. Exceptions are caught here, so
     * saveAddresses goes on inserting even if this delete failed.
     */
    private void deleteAddresses(SQLiteDatabase database, boolean isTest, int addressType) {
        String widget = MarketDatabaseHelper.ADDR_COLUMN_IS_TEST + "=" + (isTest ? 1 : 0) + " AND " + MarketDatabaseHelper.ADDR_COLUMN_ADDRESS_TYPE + " = " + addressType;
        try {
            database.delete(MarketDatabaseHelper.TABLE_ADDRESS, widget, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces one group. A null or empty list returns true and leaves the stored group untouched,
     * so it cannot clear the group. Entries with an empty ip are skipped. activeTime is stored as
     * address_type and state as station_type, and the market id sets go through
     * StringUtils.setToString. Any exception rolls the group back and returns false.
     */
    public boolean saveAddresses(List<ServerAddress> addrs, boolean isTest, int addressType) {
        if (addrs == null || addrs.isEmpty()) {
            return true;
        }
        try {
            SQLiteDatabase database = mHelper.getWritableDatabase();
            database.beginTransaction();
            try {
            deleteAddresses(database, isTest, addressType);
            for (ServerAddress addr : addrs) {
                if (TextUtils.isEmpty(addr.ip)) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put(MarketDatabaseHelper.ADDR_COLUMN_IP, addr.ip);
                values.put(MarketDatabaseHelper.ADDR_COLUMN_PORT,  addr.port);
                values.put(MarketDatabaseHelper.ADDR_COLUMN_SERVANT_NAME,  addr.serialNumber);
                values.put(MarketDatabaseHelper.ADDR_COLUMN_DISPLAY_NAME, addr.domainName);
                values.put(MarketDatabaseHelper.ADDR_COLUMN_IS_L2, addr.level2Type);
                values.put(MarketDatabaseHelper.ADDR_COLUMN_IS_TEST, isTest ? 1 : 0);
                values.put(MarketDatabaseHelper.ADDR_COLUMN_FAILED_COUNT, addr.sendCount);
                values.put(MarketDatabaseHelper.ADDR_COLUMN_ADDRESS_TYPE, addr.activeTime);
                values.put(MarketDatabaseHelper.ADDR_COLUMN_L1_MARKETS, StringUtils.setToString(addr.level1Ids));
                values.put(MarketDatabaseHelper.ADDR_COLUMN_L2_MARKETS, StringUtils.setToString(addr.level2Ids));
                values.put(MarketDatabaseHelper.ADDR_COLUMN_STATION_TYPE, addr.state);
                database.insert(MarketDatabaseHelper.TABLE_ADDRESS, null, values);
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
     * Reads one group back, and the order of the columns array fixes the cursor indices.
     * activeTime is set from the addressType argument, which selected the rows, rather than read
     * from a column. Returns an empty list when nothing matches or on error.
     */
    public List<ServerAddress> queryAddresses(boolean isTest, int addressType) {
        List<ServerAddress> result = new ArrayList<>();
        String[] columns = new String[] {
                MarketDatabaseHelper.ADDR_COLUMN_IP,
                MarketDatabaseHelper.ADDR_COLUMN_PORT,
                MarketDatabaseHelper.ADDR_COLUMN_SERVANT_NAME,
                MarketDatabaseHelper.ADDR_COLUMN_DISPLAY_NAME,
                MarketDatabaseHelper.ADDR_COLUMN_IS_L2,
                MarketDatabaseHelper.ADDR_COLUMN_FAILED_COUNT,
                MarketDatabaseHelper.ADDR_COLUMN_L1_MARKETS,
                MarketDatabaseHelper.ADDR_COLUMN_L2_MARKETS,
                MarketDatabaseHelper.ADDR_COLUMN_STATION_TYPE
        };
        Cursor cursor = null;
        try {
            SQLiteDatabase database = mHelper.getReadableDatabase();
            String wndget = MarketDatabaseHelper.ADDR_COLUMN_IS_TEST + "=" + ((isTest ? 1 : 0)) + " AND " + MarketDatabaseHelper.ADDR_COLUMN_ADDRESS_TYPE + " = " + addressType;
            cursor = database.query(MarketDatabaseHelper.TABLE_ADDRESS, columns, wndget, null, null,null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    ServerAddress address = new ServerAddress();
                    address.ip = cursor.getString(0);
                    address.port = cursor.getInt(1);
                    address.serialNumber = cursor.getString(2);
                    address.domainName = cursor.getString(3);
                    address.level2Type = cursor.getInt(4);
                    address.sendCount = cursor.getInt(5);
                    address.activeTime = addressType;
                    address.level1Ids = StringUtils.parseIntSet(cursor.getString(6));
                    address.level2Ids = StringUtils.parseIntSet(cursor.getString(7));
                    address.state = cursor.getInt(8);
                    result.add(address);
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
     * Deletes every row of one type; errors are printed and the caller's transaction continues.
     */
    private void deleteHsgtStocks(SQLiteDatabase database, int type) {
        String wndget = MarketDatabaseHelper.HSGT_COLUMN_TYPE + "=" + type;
        try {
            database.delete(MarketDatabaseHelper.TABLE_HSGT, wndget, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Replaces all stocks of one type, and an empty list returns true without clearing anything.
     * Stocks with an empty symbol2 are skipped, and marketId and symbol2 fill setcode and code.
     * The unique index on (setcode, code) spans all types, so a pair already stored under another
     * type makes insert return -1 instead of throwing: that stock is left out while the
     * transaction still commits.
     */
    public boolean saveHsgtStocks(int type, List<MarketData> stocks) {
        if (stocks == null || stocks.isEmpty()) {
            return true;
        }
        try {
            SQLiteDatabase database = mHelper.getWritableDatabase();
            database.beginTransaction();
            try {
            deleteHsgtStocks(database, type);
            for (MarketData stock : stocks) {
                if (TextUtils.isEmpty(stock.symbol2)) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put(MarketDatabaseHelper.HSGT_COLUMN_SETCODE, stock.marketId);
                values.put(MarketDatabaseHelper.HSGT_COLUMN_CODE, stock.symbol2);
                values.put(MarketDatabaseHelper.HSGT_COLUMN_NAME, stock.name);
                values.put(MarketDatabaseHelper.HSGT_COLUMN_TYPE, type);
                database.insert(MarketDatabaseHelper.TABLE_HSGT, null, values);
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
}
