/*
 * Caches trade login accounts grouped by account type, and keeps the history list, the last-login
 * list, the save-account flag, the timeout and the phone in the private "trade_data"
 * SharedPreferences file. Getters take the shared lock and read fields straight away. Methods that
 * change the account collections post a Runnable to a dedicated HandlerThread, so a getter called
 * just after putAccount may not yet see the change. Each posted Runnable runs under the same lock
 * and writes back to preferences any persisted list it changes; putAccount, removeAccount and
 * deleteAccount then broadcast the changed type. accountsByType and latestAccounts live only in
 * memory and start empty with each new instance.
 */
package com.velrodor.sdk.trade.internal;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeHistoryAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeLoginRsp;
import com.velrodor.sdk.trade.internal.codec.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 账户数据缓存类
 */
class TradeAccountStore {

    /**
     * Backing store for the history list, the last-login list, the flags and the per-account
     * login-failure times; every write uses apply(), so disk writes are asynchronous.
     */
    private final SharedPreferences prefs;
    /**
     * Bound to the looper of the thread started in the constructor, so posted mutations run one at
     * a time, in the order they were posted.
     */
    private final Handler handler;
    /**
     * Guards every field below, both for caller threads and for Runnables on the handler thread.
     */
    private final Object lock = new Object();
    /**
     * Used only to build and send the account-change broadcast.
     */
    private final Context context;

    // 最近登录的账号，每个类型保留一条
    private List<UPTradeHistoryAccountInfo> lastAccounts;
    // 历史登录的账号，仅在saveAccount开启时记录新账号
    private List<UPTradeHistoryAccountInfo> historyAccounts;
    /**
     * Per type, the full account objects with the most recently put one at index 0; null until the
     * first putAccount and never persisted.
     */
    private Map<String, List<UPTradeAccountInfo>> accountsByType;
    // 根据账号类型缓存账号
    private Map<String, UPTradeAccountInfo> latestAccounts;
    /**
     * Held in memory only; after a new instance it is null until setCurrentType is called.
     */
    private String currentType;
    /**
     * Milliseconds; defaults to 10 * 60 * 1000 = 600000 when the preference was never written.
     */
    private long timeout;
    private String phone;
    /**
     * Always set from getBoolean in the constructor, so the auto-unboxing in isSaveAccount and
     * putAccount never meets null.
     */
    private Boolean saveAccount;

    /**
     * Starts a new background thread and reads preferences on the calling thread, so each instance
     * owns its own thread.
     */
    TradeAccountStore(Context context) {
        this.context = context;

        HandlerThread thread = new HandlerThread("UPTrade_DataThread");
        thread.start();
        handler = new Handler(thread.getLooper());

        // 读取本地用户数据
        prefs = context.getSharedPreferences("trade_data", Context.MODE_PRIVATE);
        // The empty-string default means a missing key leaves historyAccounts null, and the
        // getters treat null and empty lists alike.
        String historyAccount = prefs.getString("trade_history_account", "");
        if (!TextUtils.isEmpty(historyAccount)) {
            historyAccounts = JsonUtil.fromJsonList(historyAccount, UPTradeHistoryAccountInfo.class);
        }

        String lastAccount = prefs.getString("trade_last_account_list", "");
        if (!TextUtils.isEmpty(lastAccount)) {
            lastAccounts = JsonUtil.fromJsonList(lastAccount, UPTradeHistoryAccountInfo.class);
        }

        // Saving history is on by default until setSaveAccount(false) is stored.
        saveAccount = prefs.getBoolean("trade_save_account", true);
        timeout = prefs.getLong("trade_timeout", 10 * 60 * 1000);
        phone = prefs.getString("trade_phone", "");
    }

    void setPhone(String phone) {
        synchronized (lock) {
            this.phone = phone;
            // The field is updated at once and the preference is written in the background, so
            // getPhone sees the new value immediately.
            prefs.edit().putString("trade_phone", this.phone).apply();
        }
    }

    long getTimeout() {
        synchronized (lock) {
            return timeout;
        }
    }

    /**
     * Returns the cached list itself rather than a copy, so later putAccount or deleteAccount runs
     * change what the caller holds; null when nothing is cached or the type is unknown.
     */
    List<UPTradeAccountInfo> getAccountsByType(String type) {
        synchronized (lock) {
            if (accountsByType != null && !accountsByType.isEmpty()) {
                return accountsByType.get(type);
            }
            return null;
        }
    }

    boolean isSaveAccount() {
        synchronized (lock) {
            return saveAccount;
        }
    }

    /**
     * Only drops the in-memory entries for the type; the history and last-login lists and their
     * preferences stay as they are. It broadcasts even when nothing was removed.
     */
    void removeAccount(final String type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (latestAccounts != null && !latestAccounts.isEmpty()) {
                        latestAccounts.remove(type);
                    }

                    if (accountsByType != null && !accountsByType.isEmpty()) {
                        accountsByType.remove(type);
                    }

                    broadcastAccountChange(type);
                }
            }
        });
    }

    void setCurrentType(String type) {
        synchronized (lock) {
            currentType = type;
        }
    }

    void recordLoginFailure(String type, String khdm) {
        synchronized (lock) {
            // Key is prefix + type + "_" + khdm with no separator after the prefix, e.g. type "A",
            // khdm "123" gives "trade_login_failedA_123"; the value is the wall-clock time in ms.
            prefs.edit().putLong("trade_login_failed" + type + "_" + khdm, System.currentTimeMillis()).apply();
        }
    }

    void setSaveAccount(boolean saveAccount) {
        synchronized (lock) {
            this.saveAccount = saveAccount;
            prefs.edit().putBoolean("trade_save_account", this.saveAccount).apply();
        }
    }

    /**
     * Returns the first entry whose type matches; putAccount keeps at most one entry per type, so
     * this is that type's single last login.
     */
    UPTradeHistoryAccountInfo getLastAccount(String type) {
        synchronized (lock) {
            if (lastAccounts == null || lastAccounts.isEmpty()) {
                return null;
            }
            for (int i = 0; i < lastAccounts.size(); i++) {
                if (TextUtils.equals(type, lastAccounts.get(i).type)) {
                    return lastAccounts.get(i);
                }
            }
            return null;
        }
    }

    /**
     * Reads only the in-memory latestAccounts, so after a new instance this is false for every
     * type until putAccount runs.
     */
    boolean hasAccount(String type) {
        return getLatestAccount(type) != null;
    }

    /**
     * Builds a new filtered list in stored order, newest first; null only when there is no history
     * at all, and an empty list when no entry has this type.
     */
    List<UPTradeHistoryAccountInfo> getHistoryAccounts(String type) {
        synchronized (lock) {
            if (historyAccounts == null || historyAccounts.isEmpty()) {
                return null;
            }
            List<UPTradeHistoryAccountInfo> accounts = new ArrayList<>();
            for (int i = 0; i < historyAccounts.size(); i++) {
                if (TextUtils.equals(historyAccounts.get(i).type, type)) {
                    accounts.add(historyAccounts.get(i));
                }
            }
            return accounts;
        }
    }

    String getPhone() {
        synchronized (lock) {
            return phone;
        }
    }

    void setTimeout(long timeout) {
        synchronized (lock) {
            this.timeout = timeout;
            prefs.edit().putLong("trade_timeout", this.timeout).apply();
        }
    }

    /**
     * Returns 0 when no failure was ever recorded for this type and khdm pair.
     */
    long getLoginFailureTime(String type, String khdm) {
        synchronized (lock) {
            return prefs.getLong("trade_login_failed" + type + "_" + khdm, 0);
        }
    }

    /**
     * A null info is dropped on the caller thread before anything is posted; otherwise all five
     * caches and both persisted lists are updated in one locked Runnable.
     */
    void putAccount(final String type, final UPTradeAccountInfo info, final boolean isDropOut) {
        if (info == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    // 更新某一个类型的最新账号
                    if (latestAccounts == null) {
                        latestAccounts = new HashMap<>(1);
                    }
                    latestAccounts.put(type, info);

                    // 缓存到账号数据
                    if (accountsByType == null) {
                        accountsByType = new HashMap<>(1);
                    }
                    List<UPTradeAccountInfo> accountInfos = accountsByType.get(type);
                    if (accountInfos == null) {
                        accountInfos = new ArrayList<>(1);
                    }
                    // Removing then inserting at 0 moves an equal entry to the front instead of
                    // duplicating it, e.g. [B, A] plus A gives [A, B]; which entry counts as equal
                    // depends on UPTradeAccountInfo.equals.
                    accountInfos.remove(info);
                    accountInfos.add(0, info);
                    accountsByType.put(type, accountInfos);

                    // 缓存历史账号
                    if (historyAccounts == null) {
                        historyAccounts = new ArrayList<>(1);
                    }
                    // Fields are copied from head and from the first dlxx entry only when those
                    // parts are present; otherwise they keep their defaults.
                    UPTradeHistoryAccountInfo historyAccountInfo = new UPTradeHistoryAccountInfo();
                    if (info.head != null) {
                        historyAccountInfo.type = type;
                        historyAccountInfo.khbz = info.head.khbz;
                        historyAccountInfo.khbzlx = info.head.khbzlx;
                        historyAccountInfo.khdm = info.head.khdm;
                    }
                    if (info.body != null && info.body.dlxx != null && !info.body.dlxx.isEmpty()) {
                        historyAccountInfo.khxm = info.body.dlxx.get(0).khxm;
                        historyAccountInfo.zjzh = info.body.dlxx.get(0).zjzh;
                    }
                    // The old equal entry is always removed but re-added only when saveAccount is
                    // on, so logging in again with saving off drops that account from history.
                    historyAccounts.remove(historyAccountInfo);
                    if (saveAccount) {
                        historyAccounts.add(0, historyAccountInfo);
                    }
                    // 保存到本地
                    String historyLocalCache = JsonUtil.toJson(historyAccounts);
                    prefs.edit().putString("trade_history_account", historyLocalCache).apply();

                    // 缓存最后登录的账号
                    if (lastAccounts == null) {
                        lastAccounts = new ArrayList<>(1);
                    }
                    // Collects every entry of this type and removes them together, which keeps at
                    // most one last-login entry per type.
                    List<UPTradeHistoryAccountInfo> newAccounts = new ArrayList<>();
                    for (int i = 0; i < lastAccounts.size(); i++) {
                        if (TextUtils.equals(lastAccounts.get(i).type, type)) {
                            newAccounts.add(lastAccounts.get(i));
                        }
                    }
                    lastAccounts.removeAll(newAccounts);
                    // A drop-out appends at the end, so getMostRecentAccount (index 0) keeps
                    // returning another type. E.g. [X(t1), Y(t2)] with a t2 drop-out gives [X,
                    // Y'], and a normal put gives [Y', X].
                    if (isDropOut) {
                        lastAccounts.add(historyAccountInfo);
                    } else {
                        lastAccounts.add(0, historyAccountInfo);
                    }

                    // The last-login list is persisted regardless of saveAccount.
                    String localCache = JsonUtil.toJson(lastAccounts);
                    prefs.edit().putString("trade_last_account_list", localCache).apply();
                    broadcastAccountChange(type);
                }
            }
        });
    }

    String getCurrentType() {
        synchronized (lock) {
            return currentType;
        }
    }

    /**
     * Matches accounts by the khbz and khbzlx pair within the type; only the first match is
     * removed from each list.
     */
    void deleteAccount(final String type, final String khbz, final String khbzlx, final boolean isHistory) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {

                    if (accountsByType != null && !accountsByType.isEmpty()) {
                        List<UPTradeAccountInfo> infos = accountsByType.get(type);
                        // 从账号缓存中移除
                        if (infos != null) {
                            for (int i = 0; i < infos.size(); i++) {
                                UPTradeAccountInfo info = infos.get(i);
                                if (info.head != null && TextUtils.equals(info.head.khbz, khbz) &&
                                        TextUtils.equals(info.head.khbzlx, khbzlx)) {
                                    // Breaking right after the removal avoids walking the list
                                    // after its indices have shifted.
                                    infos.remove(info);
                                    break;
                                }
                            }
                        }

                        // When the deleted account was the type's latest, the new head of its list
                        // is promoted, or the type is dropped if the list is now empty. This runs
                        // only when accountsByType held data.
                        if (latestAccounts != null && !latestAccounts.isEmpty()) {
                            UPTradeAccountInfo mostRecentAccountInfo = latestAccounts.get(type);
                            if (mostRecentAccountInfo != null && mostRecentAccountInfo.head != null &&
                                    TextUtils.equals(mostRecentAccountInfo.head.khbz, khbz) &&
                                    TextUtils.equals(mostRecentAccountInfo.head.khbzlx, khbzlx)
                                    && accountsByType != null && !accountsByType.isEmpty()) {
                                if (infos != null && !infos.isEmpty()) {
                                    latestAccounts.put(type, infos.get(0));
                                } else {
                                    latestAccounts.remove(type);
                                }
                            }
                        }
                    }

                    // 从历史账号中移除
                    if (isHistory && historyAccounts != null && !historyAccounts.isEmpty()) {
                        for (int j = 0; j < historyAccounts.size(); j++) {
                            UPTradeHistoryAccountInfo accountInfo = historyAccounts.get(j);
                            if (TextUtils.equals(accountInfo.khbz, khbz) && TextUtils.equals(accountInfo.khbzlx, khbzlx)) {
                                historyAccounts.remove(accountInfo);
                                break;
                            }
                        }
                        // 保存到本地
                        String historyLocalCache = JsonUtil.toJson(historyAccounts);
                        prefs.edit().putString("trade_history_account", historyLocalCache).apply();
                    }

                    // Sent whether or not anything was removed.
                    broadcastAccountChange(type);
                }
            }
        });
    }

    /**
     * Depends on UPTradeHistoryAccountInfo.equals to find the entry; lastAccounts is left alone
     * and nothing is broadcast.
     */
    void removeHistoryAccount(final UPTradeHistoryAccountInfo info) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (historyAccounts != null && !historyAccounts.isEmpty()) {
                        historyAccounts.remove(info);
                        // 保存到本地
                        String historyLocalCache = JsonUtil.toJson(historyAccounts);
                        prefs.edit().putString("trade_history_account", historyLocalCache).apply();
                    }
                }
            }
        });
    }

    /**
     * A null or empty token or utoken keeps the old value. Changes are in memory only, with no
     * preference write and no broadcast.
     */
    void updateAccountTokens(final String type, final String khbz, final String khbzlx, final String token, final String utoken) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (accountsByType != null && !accountsByType.isEmpty()) {
                        List<UPTradeAccountInfo> infos = accountsByType.get(type);
                        // 更新账号缓存中匹配的账号
                        if (infos != null) {
                            for (int i = 0; i < infos.size(); i++) {
                                UPTradeAccountInfo info = infos.get(i);
                                if (info.head != null && TextUtils.equals(info.head.khbz, khbz) &&
                                        TextUtils.equals(info.head.khbzlx, khbzlx)) {
                                    if (!TextUtils.isEmpty(token)) {
                                        info.head.token = token;
                                    }
                                    if (!TextUtils.isEmpty(utoken)) {
                                        info.head.utoken = utoken;
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    if (latestAccounts != null && !latestAccounts.isEmpty()) {
                        // putAccount stores the same object in both maps, so this often repeats
                        // the update above on the same head, which does no harm.
                        UPTradeAccountInfo mostRecentAccountInfo = latestAccounts.get(type);
                        if (mostRecentAccountInfo != null && mostRecentAccountInfo.head != null &&
                                TextUtils.equals(mostRecentAccountInfo.head.khbz, khbz) &&
                                TextUtils.equals(mostRecentAccountInfo.head.khbzlx, khbzlx)) {
                            if (!TextUtils.isEmpty(token)) {
                                mostRecentAccountInfo.head.token = token;
                            }
                            if (!TextUtils.isEmpty(utoken)) {
                                mostRecentAccountInfo.head.utoken = utoken;
                            }
                        }
                    }
                }
            }
        });
    }

    UPTradeAccountInfo getLatestAccount(String type) {
        synchronized (lock) {
            if (latestAccounts == null || latestAccounts.isEmpty()) {
                return null;
            }
            return latestAccounts.get(type);
        }
    }

    /**
     * Index 0 across all types, which putAccount sets to the last non-drop-out login.
     */
    UPTradeHistoryAccountInfo getMostRecentAccount() {
        synchronized (lock) {
            if (lastAccounts == null || lastAccounts.isEmpty()) {
                return null;
            }

            return lastAccounts.get(0);
        }
    }

    /**
     * A null or empty gdlb is ignored, so a list cannot be cleared this way. The list reference
     * itself is stored and is not copied.
     */
    void updateAccountGdlb(final String type, final String khbz, final String khbzlx, final ArrayList<UPTradeLoginRsp.GdlbBean> gdlb) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    if (accountsByType != null && !accountsByType.isEmpty()) {
                        List<UPTradeAccountInfo> infos = accountsByType.get(type);
                        // 更新账号缓存中匹配的账号
                        if (infos != null) {
                            for (int i = 0; i < infos.size(); i++) {
                                UPTradeAccountInfo info = infos.get(i);
                                if (info.head != null && TextUtils.equals(info.head.khbz, khbz) &&
                                        TextUtils.equals(info.head.khbzlx, khbzlx)) {
                                    if (gdlb != null && !gdlb.isEmpty() && info.body != null) {
                                        info.body.gdlb = gdlb;
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    if (latestAccounts != null && !latestAccounts.isEmpty()) {
                        UPTradeAccountInfo mostRecentAccountInfo = latestAccounts.get(type);
                        if (mostRecentAccountInfo != null && mostRecentAccountInfo.head != null &&
                                TextUtils.equals(mostRecentAccountInfo.head.khbz, khbz) &&
                                TextUtils.equals(mostRecentAccountInfo.head.khbzlx, khbzlx)) {
                            if (gdlb != null && !gdlb.isEmpty() && mostRecentAccountInfo.body != null) {
                                mostRecentAccountInfo.body.gdlb = gdlb;
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * setPackage limits delivery to receivers in this app; the reason extra is always "change",
     * and the type tells receivers which account group changed.
     */
    private void broadcastAccountChange(String type) {
        Intent intent = new Intent("TRADE_ACCOUNT_STATE_CHANGE_ACTION");
        intent.putExtra("change_reason", "change");
        intent.putExtra("account_type", type);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
