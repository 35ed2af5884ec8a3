/*
 * Every call resolves the account type, builds the key type + khbzlx + khbz and dispatches on the
 * method name while holding the activeTimes lock. Durable values go to a TradeAccountStore built
 * on first use, while activity stamps and trace info stay in fields of this object. Login and
 * token updates stamp activity times, and is_trade_login needs both a stored account and a stamp
 * younger than the store's timeout.
 */
package com.velrodor.sdk.trade.internal;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeHistoryAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeLoginRsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the trade session state of the process (accounts through TradeAccountStore, login activity
 * times, trace info) and answers TradeSessionManager's call() methods. Not exported.
 */
public class UPTradeProvider extends ContentProvider {
    private TradeAccountStore store;
    /**
     * Only update_trace_info and get_trace_info touch this field, and it is never handed to the
     * store, so it starts null in every new process.
     */
    private String traceInfo;
    /** Last activity time per account key; a key marked timed out maps to -1. */
    private final Map<String, Long> activeTimes = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Synchronized so that concurrent call() invocations build only one store, which is given the
     * application context rather than the provider's.
     */
    private synchronized TradeAccountStore store() {
        if (store == null) {
            store = new TradeAccountStore(getContext().getApplicationContext());
        }
        return store;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Giving the Bundle the provider's class loader lets it unparcel the SDK's own classes,
        // such as the account_info and gdlb values read below.
        if (extras != null) {
            extras.setClassLoader(UPTradeProvider.class.getClassLoader());
        }
        // Missing extras act as an empty Bundle, so every getter below returns its default: null
        // for strings, false for booleans and 0 for numbers.
        Bundle in = extras != null ? extras : new Bundle();
        Bundle out = new Bundle();
        // The native trade screens name no account type (""): they act for the type logged in last
        String type = TextUtils.isEmpty(in.getString("type")) && store().getCurrentType() != null ? store().getCurrentType() : in.getString("type");
        // String concatenation turns a null part into "null". Type "A", khbzlx "1" and khbz "88"
        // give "A188", and with no khbz the key is "A1null".
        String key = type + in.getString("khbzlx") + in.getString("khbz");
        // Holding this lock across the whole switch, store calls included, makes the methods run
        // one at a time.
        synchronized (activeTimes) {
            switch (method) {
                case "set_trade_save_account":
                    store().setSaveAccount(in.getBoolean("save_account"));
                    break;
                case "is_trade_save_account":
                    out.putBoolean("boolean", store().isSaveAccount());
                    break;
                case "trade_get_history_account":
                    List<UPTradeHistoryAccountInfo> history = store().getHistoryAccounts(type);
                    // putParcelableArrayList takes an ArrayList, so the store's list is copied,
                    // and a null list is passed on as null.
                    out.putParcelableArrayList("list", history == null ? null : new ArrayList<>(history));
                    break;
                case "trade_delete_history":
                    store().removeHistoryAccount((UPTradeHistoryAccountInfo) in.getParcelable("account_info"));
                    break;
                case "trade_delete_account":
                    store().deleteAccount(type, in.getString("khbz"), in.getString("khbzlx"), in.getBoolean("deleteHistory"));
                    break;
                case "is_trade_login":
                    UPTradeAccountInfo current = store().getLatestAccount(type);
                    // The timeout check uses the key of the account actually stored, not the
                    // request's khbz fields, so the caller need only send the type.
                    out.putBoolean("boolean", current != null && current.head != null
                            && !isTimeout(type + current.head.khbzlx + current.head.khbz));
                    break;
                case "set_trade_already_timeout":
                    // -1 is below any elapsedRealtime stamp, and isTimeout treats negative stamps
                    // as timed out until the next reset, token update or login.
                    activeTimes.put(key, -1L);
                    break;
                case "reset_trade_timeout":
                    // elapsedRealtime counts from boot and is not moved by wall-clock changes.
                    activeTimes.put(key, SystemClock.elapsedRealtime());
                    break;
                case "is_trade_timeout":
                    out.putBoolean("boolean", isTimeout(key));
                    break;
                case "set_trade_timeout":
                    store().setTimeout(in.getLong("timeout"));
                    break;
                case "get_trade_timeout":
                    out.putLong("long", store().getTimeout());
                    break;
                case "update_trade_phone":
                    store().setPhone(in.getString("phone"));
                    break;
                case "get_trade_phone":
                    out.putString("string", store().getPhone());
                    break;
                case "update_trace_info":
                    traceInfo = in.getString("trace_info");
                    break;
                case "get_trace_info":
                    out.putString("string", traceInfo);
                    break;
                case "update_trade_gdlb":
                    ArrayList<UPTradeLoginRsp.GdlbBean> gdlb = in.getParcelableArrayList("gdlb");
                    store().updateAccountGdlb(type, in.getString("khbz"), in.getString("khbzlx"), gdlb);
                    break;
                case "update_trade_token":
                    store().updateAccountTokens(type, in.getString("khbz"), in.getString("khbzlx"), in.getString("token"), in.getString("utoken"));
                    // A token update counts as activity and restarts the account's idle time.
                    activeTimes.put(key, SystemClock.elapsedRealtime());
                    break;
                case "trade_login":
                    UPTradeAccountInfo info = in.getParcelable("account_info");
                    if (info != null && info.head != null) {
                        // The key is built like the one above, but from the head fields of the
                        // account being logged in.
                        activeTimes.put(type + info.head.khbzlx + info.head.khbz, SystemClock.elapsedRealtime());
                    }
                    // Set before putAccount, so that later calls with an empty type resolve to
                    // this login's type.
                    store().setCurrentType(type);
                    store().putAccount(type, info, in.getBoolean("link_account"));
                    // The store takes the account on its own thread: answer once it holds it, so that a
                    // check right after the login sees it
                    while (info != null && store().getLatestAccount(type) != info) {
                        Thread.yield();
                    }
                    break;
                case "trade_logout":
                    // This removes the account but leaves its activeTimes entry. is_trade_login
                    // still turns false, because it needs a stored account.
                    store().removeAccount(type);
                    break;
                case "trade_get_current_account":
                    out.putParcelable("data", store().getLatestAccount(type));
                    break;
                case "trade_get_last_account":
                    // Passes no type to the store, unlike trade_get_current_account.
                    out.putParcelable("data", store().getMostRecentAccount());
                    break;
                case "trade_get_multi_account":
                    List<UPTradeAccountInfo> accounts = store().getAccountsByType(type);
                    out.putParcelableArrayList("list", accounts == null ? null : new ArrayList<>(accounts));
                    break;
                default:
                    // Unknown methods fall through to ContentProvider's default call, which
                    // returns null.
                    return super.call(method, arg, extras);
            }
        }
        return out;
    }

    /** An account never seen active, marked timed out, or idle longer than the timeout has timed out. */
    private boolean isTimeout(String key) {
        Long time = activeTimes.get(key);
        return time == null || time < 0 || SystemClock.elapsedRealtime() - time > store().getTimeout();
    }

    /**
     * Only call() is served, and the table operations return null or 0.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
