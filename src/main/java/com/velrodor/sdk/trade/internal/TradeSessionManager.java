/*
 * Runs a single, process-wide trade session. Account state lives in a local content provider that
 * is reached through callProvider. Network requests and token refreshes run on a dedicated work
 * thread. Each request is serialized to JSON, completed from the current account's head, and
 * posted as message 1 to workHandler, which passes it to TradeNetwork; results return through
 * onSuccess or onError and notifyResult posts them to the main thread. A successful login is
 * stored in the provider and starts a per-account RefreshTask that renews the token every third of
 * the configured timeout. Connectivity and address broadcasts arrive on the work thread and either
 * rerun failed refreshes or close the request queue.
 */
package com.velrodor.sdk.trade.internal;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.app.info.NetworkUtils;
import com.velrodor.base.encrypt.UPSM;
import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeBaseReq;
import com.velrodor.sdk.trade.data.UPTradeHistoryAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeLoginReq;
import com.velrodor.sdk.trade.data.UPTradeLoginRsp;
import com.velrodor.sdk.trade.data.UPTradeRefreshTokenReq;
import com.velrodor.sdk.trade.data.UPTradeRefreshTokenRsp;
import com.velrodor.sdk.trade.internal.address.AddressRequester;
import com.velrodor.sdk.trade.internal.address.AddressStore;
import com.velrodor.sdk.trade.internal.address.UPTradeAddress;
import com.velrodor.sdk.trade.internal.codec.JsonUtil;
import com.velrodor.sdk.trade.internal.network.TradeNetwork;
import com.velrodor.taf.util.Log2;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles messages on the work thread, where what 1 dispatches a request, 2 schedules an account
 * refresh, 3 stores a refreshed token and 4 closes the request queue. As TradeNetwork's listener
 * it receives request outcomes.
 */
public class TradeSessionManager implements Handler.Callback, TradeRequestListener {
    /**
     * Created lazily by getInstance. Once it exists, the Context passed to later calls is ignored.
     */
    private static TradeSessionManager sharedInstance;
    private final Context appContext;
    private final Handler mainHandler;
    private final Handler workHandler;
    /**
     * Built on the work looper. It sends requests and reports back through this object's onSuccess
     * and onError.
     */
    private final TradeNetwork requestQueue;
    private final AddressRequester addressCache;
    /**
     * Cached authority URI of the trade provider, filled on the first successful getProviderUri.
     */
    private Uri providerUri;
    /**
     * Pending token refresh tasks keyed by getAccountKey. It is read and changed only from code
     * running on workHandler: scheduleAccountRefresh, and scheduleRefreshes, which runs from the
     * receiver that is registered on workHandler.
     */
    private HashMap<String, RefreshTask> pendingRefreshes;
    private BroadcastReceiver connectivityReceiver;

    private TradeSessionManager(Context context) {
        // Keeps the application context, so the singleton holds no reference to an Activity.
        appContext = ActivityUtils.getApplicationContext(context);
        mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread workThread = new HandlerThread("UPTrade_WorkThread");
        // The thread must be started before getLooper, which waits until the thread's looper
        // exists.
        workThread.start();
        Looper workLooper = workThread.getLooper();
        // This object is the handler's callback, so every message sent to workHandler goes to
        // handleMessage on the work thread.
        workHandler = new Handler(workLooper, this);
        requestQueue = new TradeNetwork(appContext, this, workLooper);
        addressCache = new AddressRequester(appContext);
        pendingRefreshes = new HashMap<>();
        // Runs last because registration passes workHandler, which has to exist by then.
        registerConnectivityReceiver(appContext);
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls build one instance.
     */
    public static TradeSessionManager getInstance(Context context) {
        if (sharedInstance == null) {
            synchronized (TradeSessionManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new TradeSessionManager(context);
                }
            }
        }
        return sharedInstance;
    }

    /**
     * Registered on the application context and never unregistered, so the receiver lives for the
     * life of the process.
     */
    private void registerConnectivityReceiver(Context context) {
        if (connectivityReceiver == null) {
            connectivityReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // A connectivity change matters only when the network is available again. At
                    // that point, refreshes that failed and a failed address request are retried.
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action) && NetworkUtils.isNetworkAvailable(context)) {
                        scheduleRefreshes();
                    } else if ("ACTION_ADDRESS_UPDATE".equals(action) && intent.getBooleanExtra("reconnect", true)) {
                        requestRefreshAll();
                    }
                }
            };
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            intentFilter.addAction("ACTION_ADDRESS_UPDATE");
            // Not exported: only the system's and this app's own broadcasts arrive. Below 33 the
            // app's signature permission stands in for the flag.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(connectivityReceiver, intentFilter, null, workHandler, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(connectivityReceiver, intentFilter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", workHandler);
            }
        }
    }

    public UPTradeAddress getSecondaryAddress() {
        // Returns the stored address at index 1, with no fallback of the kind getPrimaryAddress
        // uses.
        return AddressStore.getAddress(appContext, 1);
    }

    // Prefers the custom address, then the network layer's current one, then the default one.
    public UPTradeAddress getPrimaryAddress() {
        UPTradeAddress address = AddressStore.getSpecifiedAddress(appContext, 0);
        if (address != null) {
            return address;
        }
        UPTradeAddress current = requestQueue.getCurrentAddress();
        if (current != null) {
            return current;
        }
        return AddressStore.getAddress(appContext, 0);
    }

    public void refreshAddress() {
        // Delegates to AddressRequester. scheduleRefreshes also restarts it when hasFailed reports
        // a failure.
        addressCache.start();
    }

    public void setTradeSaveAccount(Context context, boolean save) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("save_account", save);
        // Like every provider call here, this one fails quietly, because callProvider swallows
        // errors and returns null.
        callProvider(context, "set_trade_save_account", bundle);
    }

    public boolean isTradeSaveAccount(Context context) {
        Bundle res = callProvider(context, "is_trade_save_account", null);
        if (res != null) {
            // The class loader is set so that values in the returned Bundle are resolved with the
            // SDK's classes. The getters below follow the same pattern and read the reply under
            // the keys "boolean", "string", "long", "data" or "list".
            res.setClassLoader(TradeSessionManager.class.getClassLoader());
            return res.getBoolean("boolean");
        }
        // The default is false when the provider call fails or returns nothing.
        return false;
    }

    public List<UPTradeHistoryAccountInfo> getHistoryAccounts(Context context, String ywlx) {
        Bundle bundle = new Bundle();
        bundle.putString("type", ywlx);
        Bundle res = callProvider(context, "trade_get_history_account", bundle);
        if (res != null) {
            res.setClassLoader(TradeSessionManager.class.getClassLoader());
            return res.getParcelableArrayList("list");
        }
        return null;
    }

    public void deleteHistoryAccount(Context context, UPTradeHistoryAccountInfo info) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("account_info", info);
        callProvider(context, "trade_delete_history", bundle);
    }

    public void deleteAccount(Context context, String ywlx, String khbz, String khbzlx, boolean deleteHistory) {
        Bundle bundle = new Bundle();
        bundle.putString("type", ywlx);
        bundle.putString("khbz", khbz);
        bundle.putString("khbzlx", khbzlx);
        bundle.putBoolean("deleteHistory", deleteHistory);
        callProvider(context, "trade_delete_account", bundle);
    }

    public void logoutAllAccounts(Context context) {
        // Checks and logs out only the "ptjy" and "rzrq" types. Each logout is a separate provider
        // call.
        if (isTradeLogin(context, "ptjy")) {
            logout(context, "ptjy");
        }
        if (isTradeLogin(context, "rzrq")) {
            logout(context, "rzrq");
        }
    }

    public void broadcastLogin(Context context, String ywlx, UPTradeAccountInfo accountInfo) {
        // Stores the account as a primary login, so link_account is false.
        broadcastLoginAccount(context, ywlx, accountInfo, true);
    }

    public boolean isTradeLogin(Context context, String ywlx) {
        Bundle bundle = new Bundle();
        bundle.putString("type", ywlx);
        Bundle res = callProvider(context, "is_trade_login", bundle);
        if (res != null) {
            res.setClassLoader(TradeSessionManager.class.getClassLoader());
            return res.getBoolean("boolean");
        }
        return false;
    }

    public void resetTimeoutForAccount(Context context, String ywlx) {
        UPTradeAccountInfo accountInfo = getCurrentAccount(context, ywlx);
        // Does nothing if no current account exists for ywlx or if that account has no head.
        if (accountInfo != null && accountInfo.head != null) {
            resetTradeTimeout(context, ywlx, accountInfo.head.khbzlx, accountInfo.head.khbz);
        }
    }

    /**
     * Called from refreshToken when the refresh reply carries result code "MT0B000004". After
     * that, isTradeTimeout is expected to report this account as timed out, which stops further
     * refreshes.
     */
    private void setTradeAlreadyTimeout(Context context, String ywlx, String khbzlx, String khbz) {
        Bundle bundle = new Bundle();
        bundle.putString("type", ywlx);
        bundle.putString("khbzlx", khbzlx);
        bundle.putString("khbz", khbz);
        callProvider(context, "set_trade_already_timeout", bundle);
    }

    public void resetTradeTimeout(Context context, String ywlx, String khbzlx, String khbz) {
        Bundle bundle = new Bundle();
        bundle.putString("type", ywlx);
        bundle.putString("khbzlx", khbzlx);
        bundle.putString("khbz", khbz);
        callProvider(context, "reset_trade_timeout", bundle);
    }

    private void requestRefreshAll() {
        // Hands the request-queue close to the work thread as message 4, so it runs in order with
        // queued requests.
        workHandler.obtainMessage(4).sendToTarget();
    }

    private void flushRequests() {
        requestQueue.close();
    }

    public void setTradeTimeout(Context context, long timeout) {
        Bundle bundle = new Bundle();
        bundle.putLong("timeout", timeout);
        callProvider(context, "set_trade_timeout", bundle);
    }

    public void updateTradePhone(Context context, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        callProvider(context, "update_trade_phone", bundle);
    }

    public String getTradePhone(Context context) {
        Bundle res = callProvider(context, "get_trade_phone", null);
        if (res != null) {
            res.setClassLoader(TradeSessionManager.class.getClassLoader());
            return res.getString("string");
        }
        return null;
    }

    public void updateTradeGdlb(Context context, String ywlx, String khbz, String khbzlx, ArrayList<UPTradeLoginRsp.GdlbBean> gdlb) {
        Bundle bundle = new Bundle();
        bundle.putString("type", ywlx);
        bundle.putString("khbzlx", khbzlx);
        bundle.putString("khbz", khbz);
        bundle.putParcelableArrayList("gdlb", gdlb);
        callProvider(context, "update_trade_gdlb", bundle);
    }

    public void updateTraceInfo(Context context, String traceInfo) {
        Bundle bundle = new Bundle();
        bundle.putString("trace_info", traceInfo);
        callProvider(context, "update_trace_info", bundle);
    }

    public String getTraceInfo(Context context) {
        Bundle res = callProvider(context, "get_trace_info", null);
        if (res != null) {
            res.setClassLoader(TradeSessionManager.class.getClassLoader());
            return res.getString("string");
        }
        return null;
    }

    public long getTradeTimeout(Context context) {
        Bundle res = callProvider(context, "get_trade_timeout", null);
        if (res != null) {
            res.setClassLoader(TradeSessionManager.class.getClassLoader());
            return res.getLong("long");
        }
        // The default is 0 when the provider call fails. A zero timeout makes every timeout / 3
        // refresh delay zero.
        return 0;
    }

    public boolean isTradeTimeout(Context context, String ywlx, String khbzlx, String khbz) {
        Bundle bundle = new Bundle();
        bundle.putString("type", ywlx);
        bundle.putString("khbzlx", khbzlx);
        bundle.putString("khbz", khbz);
        Bundle res = callProvider(context, "is_trade_timeout", bundle);
        if (res != null) {
            res.setClassLoader(TradeSessionManager.class.getClassLoader());
            return res.getBoolean("boolean");
        }
        return false;
    }

    /**
     * Reached only from handleMessage case 3 on the work thread. Either token may be an empty
     * string.
     */
    private void updateTradeToken(Context context, String ywlx, String khbzlx, String khbz, String token, String utoken) {
        Bundle bundle = new Bundle();
        bundle.putString("type", ywlx);
        bundle.putString("khbzlx", khbzlx);
        bundle.putString("khbz", khbz);
        bundle.putString("token", token);
        bundle.putString("utoken", utoken);
        callProvider(context, "update_trade_token", bundle);
    }

    public void logout(Context context, String ywlx) {
        Bundle bundle = new Bundle();
        bundle.putString("type", ywlx);
        callProvider(context, "trade_logout", bundle);
    }

    public UPTradeAccountInfo getCurrentAccount(Context context, String ywlx) {
        Bundle bundle = new Bundle();
        bundle.putString("type", ywlx);
        Bundle res = callProvider(context, "trade_get_current_account", bundle);
        if (res != null) {
            res.setClassLoader(TradeSessionManager.class.getClassLoader());
            return res.getParcelable("data");
        }
        return null;
    }

    public UPTradeHistoryAccountInfo getLastAccount(Context context) {
        Bundle res = callProvider(context, "trade_get_last_account", new Bundle());
        if (res != null) {
            res.setClassLoader(TradeSessionManager.class.getClassLoader());
            return res.getParcelable("data");
        }
        return null;
    }

    public List<UPTradeAccountInfo> getMultiAccounts(Context context, String ywlx) {
        Bundle bundle = new Bundle();
        bundle.putString("type", ywlx);
        Bundle res = callProvider(context, "trade_get_multi_account", bundle);
        if (res != null) {
            res.setClassLoader(TradeSessionManager.class.getClassLoader());
            return res.getParcelableArrayList("list");
        }
        return null;
    }

    public void login(String ywlx, String khbzlx, String khbz, String pwd, final TradeCallback<UPTradeAccountInfo> secondaryCallback) {
        // Reads the trace info and timeout from the provider and sends them with the credentials.
        // Passing true to doLogin marks this as a primary login.
        UPTradeLoginReq req = TradeRequestFactory.createLoginReq(appContext, ywlx, khbz, khbzlx, pwd, getTraceInfo(appContext), String.valueOf(getTradeTimeout(appContext)), true);
        doLogin(ywlx, req, secondaryCallback, true);
    }

    /**
     * Sends the login with an empty khdm, because no session exists yet. The callback given to
     * postRequest runs on the main thread through notifyResult, and it posts the caller's result
     * to the main thread again.
     */
    private void doLogin(final String ywlx, final UPTradeLoginReq req, final TradeCallback<UPTradeAccountInfo> secondaryCallback, final boolean primary) {
        String data = JsonUtil.toJson(req);
        String apiPath = req.getApiPath(ywlx);
        postRequest("", apiPath, data, 3, new TradeCallback<String>() {
            @Override
            public void onResult(TradeResult<String> tradeResult) {
                TradeResult<UPTradeAccountInfo> result = new TradeResult<>();
                result.setCode(tradeResult.getCode());
                if (tradeResult.isSuccess()) {
                    // A success with an empty body leaves the result with its code and neither
                    // data nor an exception.
                    if (!TextUtils.isEmpty(tradeResult.getData())) {
                        UPTradeLoginRsp rsp = JsonUtil.fromJson(tradeResult.getData(), UPTradeLoginRsp.class);
                        if (rsp != null) {
                            UPTradeAccountInfo loginInfo = new UPTradeAccountInfo();
                            // Only the first dlxx entry is used. When dlxx is empty, the stored
                            // head is the request without any token fields.
                            if (rsp.dlxx != null && !rsp.dlxx.isEmpty()) {
                                req.token = rsp.dlxx.get(0).token;
                                req.khdm = rsp.dlxx.get(0).khdm;
                                req.zjzh = rsp.dlxx.get(0).zjzh;
                                req.yybdm = rsp.dlxx.get(0).yybdm;
                                req.utoken = rsp.dlxx.get(0).utoken;
                                req.khxm = rsp.dlxx.get(0).khxm;
                            }
                            loginInfo.head = req;
                            loginInfo.body = rsp;
                            result.setData(loginInfo);
                            // The account is stored only if the parsed body reports success.
                            // Either way, a token refresh is scheduled for it.
                            broadcastLoginAccount(appContext, ywlx, loginInfo, primary);
                            long timeout = getTradeTimeout(appContext);
                            // The first refresh comes after a third of the timeout. For example, a
                            // timeout of 900000 gives a delay of 300000 ms on workHandler.
                            scheduleTokenRefresh(timeout / 3, loginInfo);
                        } else {
                            result.setException(new Exception("json parse error : " + tradeResult.getData()));
                        }
                    }
                } else {
                    result.setException(tradeResult.getException());
                }
                notifyResult(secondaryCallback, result);
            }
        });
    }

    private void broadcastLoginAccount(Context context, String ywlx, UPTradeAccountInfo accountInfo, boolean primary) {
        // Skips storing the account unless the head, the body and body.isSuccess() are all present
        // and true.
        if (accountInfo != null && accountInfo.head != null && accountInfo.body != null && accountInfo.body.isSuccess()) {
            Bundle bundle = new Bundle();
            bundle.putString("type", ywlx);
            bundle.putBoolean("link_account", !primary);
            bundle.putParcelable("account_info", accountInfo);
            callProvider(context, "trade_login", bundle);
        }
    }

    /**
     * Sends already serialized data as is, after encryptPasswords completes it from the current
     * account. The raw string result goes to the caller on the main thread without being parsed.
     */
    public void sendSignedRequest(String ywlx, String apiPath, String data, final TradeCallback<String> secondaryCallback) {
        final UPTradeLoginReq head;
        UPTradeAccountInfo accountInfo = getCurrentAccount(appContext, ywlx);
        if (accountInfo != null) {
            head = accountInfo.head;
        } else {
            head = null;
        }
        data = encryptPasswords(data, head);
        // With no current account, khdm is empty and the data stays unchanged, because
        // encryptPasswords needs a head.
        postRequest(head == null ? "" : head.khdm, apiPath, data, 3, new TradeCallback<String>() {
            @Override
            public void onResult(TradeResult<String> result) {
                notifyResult(secondaryCallback, result);
            }
        });
    }

    public <T> void sendRequest(String ywlx, UPTradeBaseReq req, Class<T> rspClass, TradeCallback<T> secondaryCallback) {
        sendRequestInternal(ywlx, req, rspClass, false, secondaryCallback);
    }

    /**
     * Like sendSignedRequest, but it serializes req and parses the reply into rspClass. When
     * forceHttp is true, that choice is carried on the request, and dispatchRequest can also force
     * it through AddressStore.
     */
    public <T> void sendRequestInternal(String ywlx, UPTradeBaseReq req, final Class<T> rspClass, boolean forceHttp, final TradeCallback<T> secondaryCallback) {
        final UPTradeLoginReq head;
        String data = JsonUtil.toJson(req);
        String apiPath = req.getApiPath(ywlx);
        UPTradeAccountInfo accountInfo = getCurrentAccount(appContext, ywlx);
        if (accountInfo != null) {
            head = accountInfo.head;
        } else {
            head = null;
        }
        data = encryptPasswords(data, head);
        enqueueRequest(head == null ? "" : head.khdm, apiPath, data, 3, forceHttp, new TradeCallback<String>() {
            @Override
            public void onResult(TradeResult<String> tradeResult) {
                TradeResult<T> result = new TradeResult<>();
                result.setCode(tradeResult.getCode());
                if (tradeResult.isSuccess()) {
                    if (!TextUtils.isEmpty(tradeResult.getData())) {
                        // A reply that fails to parse becomes an exception that includes the raw
                        // text. An empty successful body gives no data and no exception.
                        T rsp = JsonUtil.fromJson(tradeResult.getData(), rspClass);
                        if (rsp != null) {
                            result.setData(rsp);
                        } else {
                            result.setException(new Exception("json parse error : " + tradeResult.getData()));
                        }
                    }
                } else {
                    result.setException(tradeResult.getException());
                }
                notifyResult(secondaryCallback, result);
            }
        });
    }

    /**
     * Returns the data unchanged when it is empty, when there is no head, or when it is not a JSON
     * object. Otherwise each listed field with a non-empty value is replaced by its UPSM.encrypt
     * output under the key from TradeConfigLoader. Session fields that are absent are then copied
     * from head, and fields the caller already set are kept.
     */
    private String encryptPasswords(String data, UPTradeLoginReq head) {
        if (!TextUtils.isEmpty(data) && head != null) {
            try {
                JSONObject object = new JSONObject(data);
                // optString returns an empty string for a missing key, so absent fields are
                // skipped rather than encrypted.
                String jymm = object.optString("jymm");
                if (!TextUtils.isEmpty(jymm)) {
                    object.putOpt("jymm", UPSM.encrypt(TradeConfigLoader.getPublicKey(appContext), jymm, 1, true));
                }
                String xjymm = object.optString("xjymm");
                if (!TextUtils.isEmpty(xjymm)) {
                    object.putOpt("xjymm", UPSM.encrypt(TradeConfigLoader.getPublicKey(appContext), xjymm, 1, true));
                }
                String zjmm = object.optString("zjmm");
                if (!TextUtils.isEmpty(zjmm)) {
                    object.putOpt("zjmm", UPSM.encrypt(TradeConfigLoader.getPublicKey(appContext), zjmm, 1, true));
                }
                String yhmm = object.optString("yhmm");
                if (!TextUtils.isEmpty(yhmm)) {
                    object.putOpt("yhmm", UPSM.encrypt(TradeConfigLoader.getPublicKey(appContext), yhmm, 1, true));
                }
                String xzjmm = object.optString("xzjmm");
                if (!TextUtils.isEmpty(xzjmm)) {
                    object.putOpt("xzjmm", UPSM.encrypt(TradeConfigLoader.getPublicKey(appContext), xzjmm, 1, true));
                }
                String yzjmm = object.optString("yzjmm");
                if (!TextUtils.isEmpty(yzjmm)) {
                    object.putOpt("yzjmm", UPSM.encrypt(TradeConfigLoader.getPublicKey(appContext), yzjmm, 1, true));
                }
                if (!object.has("sessionid")) {
                    // org.json's put with a null value removes the key, so a null head field
                    // leaves that key out of the JSON.
                    object.put("sessionid", head.sessionid);
                }
                if (!object.has("khbzlx")) {
                    object.put("khbzlx", head.khbzlx);
                }
                if (!object.has("khbz")) {
                    object.put("khbz", head.khbz);
                }
                if (!object.has("token")) {
                    object.put("token", head.token);
                }
                if (!object.has("yybdm")) {
                    object.put("yybdm", head.yybdm);
                }
                if (!object.has("lhxxn")) {
                    // Comes from the provider rather than from head, so it reflects the current
                    // trace info.
                    object.put("lhxxn", getTraceInfo(appContext));
                }
                if (!object.has("khdm")) {
                    object.put("khdm", head.khdm);
                }
                if (!object.has("zjzh")) {
                    object.put("zjzh", head.zjzh);
                }
                if (!object.has("rzfs")) {
                    object.put("rzfs", head.rzfs);
                }
                if (!object.has("ywlx")) {
                    object.put("ywlx", head.ywlx);
                }
                return object.toString();
            } catch (JSONException error) {
                // A parse failure leaves the request going out with the caller's original data.
                error.printStackTrace();
            }
        }
        return data;
    }

    private void postRequest(String khdm, String apiPath, String data, int flags, final TradeCallback<String> secondaryCallback) {
        enqueueRequest(khdm, apiPath, data, flags, false, secondaryCallback);
    }

    private void enqueueRequest(String khdm, String apiPath, String data, int flags, boolean forceHttp, final TradeCallback<String> secondaryCallback) {
        TradeRequest req = new TradeRequest(khdm, flags, apiPath, data, forceHttp, secondaryCallback);
        // Requests always leave through the work thread, so TradeNetwork is used from that one
        // thread only.
        workHandler.obtainMessage(1, req).sendToTarget();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                dispatchRequest((TradeRequest) msg.obj);
                break;
            case 2:
                Object[] params = (Object[]) msg.obj;
                // Runs scheduleAccountRefresh on the work thread, where pendingRefreshes is kept.
                scheduleAccountRefresh(appContext, (Long) params[0], (UPTradeAccountInfo) params[1]);
                break;
            case 3:
                Object[] obj = (Object[]) msg.obj;
                String accessToken = (String) obj[0];
                UPTradeAccountInfo account = (UPTradeAccountInfo) obj[1];
                String tokenId = (String) obj[2];
                // The token is stored only when at least one token is non-empty and the account
                // has a head. The head is changed in place, and it is the same object the
                // account's RefreshTask holds, so the next refresh sends the new token.
                if ((!TextUtils.isEmpty(accessToken) || !TextUtils.isEmpty(tokenId)) && account != null && account.head != null) {
                    updateTradeToken(appContext, account.head.ywlx, account.head.khbzlx, account.head.khbz, accessToken, tokenId);
                    account.head.token = accessToken;
                    account.head.utoken = tokenId;
                }
                break;
            case 4:
                flushRequests();
                break;
        }
        // Returns true for every what, including unknown ones, so the handler never falls through
        // to handleMessage defaults.
        return true;
    }

    @Override
    public void onSuccess(TradeRequest request, TradeResult<String> result) {
        // A request without a listener has its outcome dropped.
        if (request != null && request.listener != null) {
            notifyResult(request.listener, result);
        }
    }

    @Override
    public void onError(TradeRequest request, int code, Exception error) {
        if (request != null && request.listener != null) {
            TradeResult<String> result = new TradeResult<>();
            result.setCode(code);
            result.setException(error);
            notifyResult(request.listener, result);
        }
    }

    private void dispatchRequest(TradeRequest request) {
        if (request != null) {
            // Starts from the request's isSync flag. A true AddressStore.isForceHttp overrides it
            // to true, and the network layer then receives the final value.
            boolean forceHttp = request.isSync;
            if (AddressStore.isForceHttp(appContext)) {
                forceHttp = true;
            }
            requestQueue.send(request, forceHttp);
        }
    }

    /**
     * Any Throwable, including the SecurityException and RuntimeException from getProviderUri, is
     * printed and turned into a null return. Every caller therefore treats null as failure and
     * falls back to its default.
     */
    private Bundle callProvider(Context context, String method, Bundle bundle) {
        Bundle ret = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            ret = resolver.call(getProviderUri(context), method, null, bundle);
        } catch (Throwable error) {
            error.printStackTrace();
        }
        return ret;
    }

    /**
     * Looks the provider up by its class in this package and refuses it if it is exported or
     * multi-process. Only the first of several semicolon-separated authorities is used. Any other
     * lookup error returns the name-based URI without caching it, so the lookup is tried again on
     * the next call.
     */
    private Uri getProviderUri(Context context) {
        if (providerUri == null) {
            synchronized (TradeSessionManager.class) {
                if (providerUri == null) {
                    try {
                        PackageManager pm = context.getPackageManager();
                        ComponentName cn = new ComponentName(context.getPackageName(), UPTradeProvider.class.getName());
                        ProviderInfo pi = pm.getProviderInfo(cn, 0);
                        if (pi.exported) {
                            throw new SecurityException("UPTradeProvider MUST NOT be exported");
                        }
                        if (pi.multiprocess) {
                            throw new SecurityException("UPTradeProvider MUST NOT be multi-processed");
                        }
                        providerUri = Uri.parse("content://" + pi.authority.split(";")[0]);
                    } catch (SecurityException error) {
                        throw error;
                    } catch (PackageManager.NameNotFoundException error) {
                        throw new RuntimeException("UPTradeProvider not found");
                    } catch (Exception ignored) {
                        return Uri.parse("content://" + context.getPackageName() + ".UPTradeProvider");
                    }
                }
            }
        }
        return providerUri;
    }

    private void notifyResult(final TradeCallback<?> listener, final TradeResult<?> result) {
        // Callbacks always run on the main thread, whichever thread produced the result. A null
        // listener is ignored when the posted task runs.
        mainHandler.post(new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                if (listener != null) {
                    ((TradeCallback<Object>) listener).onResult((TradeResult<Object>) result);
                }
            }
        });
    }

    private void scheduleTokenRefresh(long delayMillis, UPTradeAccountInfo account) {
        if (account == null) {
            return;
        }
        // Sent as message 2 so that the map and task bookkeeping happen on the work thread, even
        // when called from main-thread callbacks.
        workHandler.obtainMessage(2, new Object[]{delayMillis, account}).sendToTarget();
    }

    private void scheduleAccountRefresh(Context context, long delayMillis, UPTradeAccountInfo account) {
        if (account == null || account.head == null) {
            return;
        }

        String key = getAccountKey(account);
        // A timed-out account has its pending task cancelled and removed, and no new one is
        // posted, which ends the refresh chain for that key.
        if (isTradeTimeout(context, account.head.ywlx, account.head.khbzlx, account.head.khbz)) {
            RefreshTask task = pendingRefreshes.remove(key);
            if (task != null) {
                workHandler.removeCallbacks(task);
            }
            return;
        }

        RefreshTask task = pendingRefreshes.get(key);
        if (task == null) {
            task = new RefreshTask(account);
            pendingRefreshes.put(key, task);
        }
        // Reuses one task per key with its failure count kept. The task gets the newest account
        // object, and any earlier delayed post of it is replaced by this one.
        task.account = account;
        workHandler.removeCallbacks(task);
        workHandler.postDelayed(task, delayMillis);
    }

    private void scheduleRefreshes() {
        if (!pendingRefreshes.isEmpty()) {
            List<RefreshTask> tasks = new ArrayList<>(pendingRefreshes.values());
            for (int i = 0; i < tasks.size(); ++i) {
                RefreshTask task = tasks.get(i);
                // Only tasks that last failed are run again at once. Tasks whose last refresh
                // succeeded keep their scheduled delay.
                if (task.getFailures() > 0) {
                    workHandler.removeCallbacks(task);
                    workHandler.postDelayed(task, 0);
                }
            }
        }
        if (addressCache.hasFailed()) {
            addressCache.start();
        }
    }

    private void refreshToken(final Context context, final UPTradeAccountInfo account, final RefreshTask task) {
        // Stops before sending if the account is incomplete or the provider already marks it as
        // timed out.
        if (account == null || account.head == null || isTradeTimeout(context, account.head.ywlx, account.head.khbzlx, account.head.khbz)) {
            return;
        }
        UPTradeRefreshTokenReq req = TradeRequestFactory.createRefreshTokenReq(account.head.khbzlx, account.head.khbz, account.head.token, account.head.yybdm, getTraceInfo(context), getTradeTimeout(context) + "", account.head.utoken);
        String data = JsonUtil.toJson(req);
        String apiPath = req.getApiPath(account.head.ywlx);
        // This callback runs on the main thread. It only counts failures and sends messages to
        // workHandler, and the stored token changes through message 3.
        postRequest(account.head.khdm, apiPath, data, 3, new TradeCallback<String>() {
            @Override
            public void onResult(TradeResult<String> result) {
                String accessToken = "";
                String tokenId = "";
                if (result.isSuccess() && !TextUtils.isEmpty(result.getData())) {
                    UPTradeRefreshTokenRsp rsp = JsonUtil.fromJson(result.getData(), UPTradeRefreshTokenRsp.class);
                    if (rsp != null) {
                        if (rsp.isSuccess() && rsp.gxjg != null && !rsp.gxjg.isEmpty()) {
                            accessToken = rsp.gxjg.get(0).token;
                            tokenId = rsp.gxjg.get(0).utoken;
                        } else if (TextUtils.equals(rsp.getResultCode(), "MT0B000004")) {
                            setTradeAlreadyTimeout(context, account.head.ywlx, account.head.khbzlx, account.head.khbz);
                            return;
                        }
                    }
                }
                // A failed call, an unparsable body, or a reply without gxjg all count as
                // failures.
                if (TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(tokenId)) {
                    task.incrementFailures();
                    Log2.info("UPTradeSDK", "refreshToken failed key = %s", getAccountKey(account) + " failedTimes = " + task.getFailures());
                    // The first five consecutive failures retry every 10000 ms. From the sixth on,
                    // retries fall back to timeout / 3, for example 300000 ms for a timeout of
                    // 900000.
                    if (task.getFailures() <= 5) {
                        scheduleTokenRefresh(10000L, account);
                    } else {
                        scheduleTokenRefresh(getTradeTimeout(context) / 3, account);
                    }

                } else {
                    // Sends the new tokens through message 3 before the next refresh is scheduled.
                    // Because both messages go to the same work queue in order, the token is
                    // stored before the next scheduling step runs.
                    workHandler.obtainMessage(3, new Object[]{accessToken, account, tokenId}).sendToTarget();
                    task.resetFailures();
                    Log2.info("UPTradeSDK", "refreshToken success key = %s", getAccountKey(account));
                    scheduleTokenRefresh(getTradeTimeout(context) / 3, account);
                }
            }
        });
    }

    private String getAccountKey(UPTradeAccountInfo account) {
        // Plain concatenation with no separator. For example, ywlx "a", khbzlx "b" and khbz "c"
        // give "abc".
        return account.head.ywlx + account.head.khbzlx + account.head.khbz;
    }

    /**
     * Runnable posted on workHandler for one account key. It keeps its consecutive failure count
     * between runs and across account updates from scheduleAccountRefresh.
     */
    class RefreshTask implements Runnable {
        private UPTradeAccountInfo account;
        /**
         * Counts consecutive failed refreshes. It drives the backoff in refreshToken and the
         * immediate retry in scheduleRefreshes, and it is reset to 0 on success.
         */
        private int failedTimes;

        private RefreshTask(UPTradeAccountInfo account) {
            this.account = account;
            failedTimes = 0;
        }

        void incrementFailures() {
            ++failedTimes;
        }

        int getFailures() {
            return failedTimes;
        }

        void resetFailures() {
            failedTimes = 0;
        }

        @Override
        public void run() {
            // Runs on the work thread and uses whichever account scheduleAccountRefresh set most
            // recently.
            refreshToken(appContext, account, this);
        }
    }
}
