/*
 * Serves a hybrid plugin named "TradeThird" that answers the web actions getAccount and
 * getAccountInfo with account data read through TradeApi as JSON, and pushes an "accountChange"
 * event to the page. One static receiver on the application context, shared by all instances
 * through a reference count, relays the app-wide TRADE_ACCOUNT_STATE_CHANGE_ACTION broadcast as a
 * local broadcast. Each instance's own local receiver turns that local broadcast into the page
 * event. onCreate2 registers and onDestroy unregisters, so the two calls must pair up. When
 * getAccount starts a login, its callback is held and answered in onResume2.
 */
package com.velrodor.common.webview.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.common.setting.LoginHelper;
import com.velrodor.sdk.hybrid.HybridPlugin;
import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeGrxxcxRsp;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeThirdPlugin extends HybridPlugin {
    /**
     * Set only by getAccount when it starts a login, and consumed and cleared in onResume2. A
     * second such request before resuming overwrites the first, so only the latest callback is
     * answered.
     */
    private String pendingCallbackId;
    private String pendingAccountType;
    /**
     * Shared by every instance and counts registrations of the static receiver. Example: two
     * plugins created gives 2 with one registration; destroying one gives 1 and the receiver
     * stays; destroying the other gives 0 and it is unregistered.
     */
    private static int receiverRefCount = 0;
    private BroadcastReceiver accountChangeReceiver;

    /**
     * Static so that one receiver object can be registered once for all instances and unregistered
     * with the same reference in unregisterGlobalReceiver.
     */
    private static BroadcastReceiver loginChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.equals(action, "TRADE_ACCOUNT_STATE_CHANGE_ACTION")) {
                // Only change_reason and account_type are copied into the local broadcast; other
                // extras of the incoming intent are dropped.
                Intent localBrodcast = new Intent("com.velrodor.common.webView.plugin.ACTION_TRADE_LOGIN_CHANGE");
                localBrodcast.putExtra("change_reason", intent.getStringExtra("change_reason"));
                localBrodcast.putExtra("account_type", intent.getStringExtra("account_type"));
                LocalBroadcastManager.getInstance(context).sendBroadcast(localBrodcast);
            }
        }
    };

    public TradeThirdPlugin() {
        super("TradeThird");
    }

    private void registerGlobalReceiver() {
        // Registers only on the first instance; later instances just raise the count.
        if (receiverRefCount == 0) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("TRADE_ACCOUNT_STATE_CHANGE_ACTION");
            // Registered on the application context because unregisterGlobalReceiver removes it
            // through the same application context, and the two must match.
            com.velrodor.app.info.ActivityUtils.registerNotExportedReceiver(context.getApplicationContext(), loginChangeReceiver, intentFilter);
        }
        receiverRefCount++;
    }

    private void registerLocalReceiver() {
        // Guards against a second registration when onCreate2 runs again, which would otherwise
        // leave the first receiver registered with no reference kept to it.
        if (accountChangeReceiver != null) {
            return;
        }
        accountChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                // Only the reason "change" produces a page event; any other reason, or a missing
                // one, is ignored.
                if (TextUtils.equals(action, "com.velrodor.common.webView.plugin.ACTION_TRADE_LOGIN_CHANGE") && TextUtils.equals(intent.getStringExtra("change_reason"), "change")) {
                    String accountType = intent.getStringExtra("account_type");
                    notifyAccountChange(accountType);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velrodor.common.webView.plugin.ACTION_TRADE_LOGIN_CHANGE");
        LocalBroadcastManager.getInstance(context).registerReceiver(accountChangeReceiver, intentFilter);
    }

    private void unregisterGlobalReceiver() {
        // Relies on each call being matched by an earlier registerGlobalReceiver, so the count
        // reaches 0 exactly when the last instance goes away.
        receiverRefCount--;
        if (receiverRefCount == 0) {
            context.getApplicationContext().unregisterReceiver(loginChangeReceiver);
        }
    }

    private void unregisterLocalReceiver() {
        if (accountChangeReceiver != null) {
            // Cleared after unregistering so a later registerLocalReceiver can create a fresh
            // receiver.
            LocalBroadcastManager.getInstance(context).unregisterReceiver(accountChangeReceiver);
            accountChangeReceiver = null;
        }
    }

    @Override
    public void onCreate2() {
        super.onCreate2();
        registerGlobalReceiver();
        registerLocalReceiver();
    }

    @Override
    public void onResume2() {
        super.onResume2();
        // Answers the request held while login ran. The account is read again here, so a login
        // that did not complete yields null through buildAccountJson and null is sent.
        if (!TextUtils.isEmpty(pendingCallbackId)) {
            JSONObject json = buildAccountJson(pendingAccountType);
            sendResponse(pendingCallbackId, json);
            pendingAccountType = null;
            pendingCallbackId = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterGlobalReceiver();
        unregisterLocalReceiver();
    }

    private void notifyAccountChange(String accountType) {
        JSONObject json = new JSONObject();
        try {
            json.put("accountType", accountType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The event is fired even if put threw, carrying an empty object in that case.
        fireEvent("accountChange", json);
    }

    @Override
    public boolean execute(String callbackId, String action, JSONObject args) throws JSONException {
        Log.d("TradeThird", "callbackId : " + callbackId + " action: " + action);
        Log.d("TradeThird", "args : " + args.toString());
        if (TextUtils.equals(action, "getAccount")) {
            // optBoolean gives false and optString gives an empty string when a key is absent.
            boolean needLogin = args.optBoolean("needLogin");
            String type = args.optString("type");
            UPTradeAccountInfo accountInfo = TradeApi.getAccount(context, type);
            // A login is started only when the page asked for one and no account head is present;
            // otherwise the reply is sent at once, and it may be null.
            if (needLogin && (accountInfo == null || accountInfo.head == null)) {
                pendingAccountType = type;
                pendingCallbackId = callbackId;
                // A type of "rzrq" opens the login as "credit"; any other type, including an empty
                // one, opens it as "normal".
                LoginHelper.startLogin(context, TextUtils.equals(type, "rzrq") ? "credit" : "normal");
            } else {
                sendResponse(callbackId, buildAccountJson(type));
            }
        } else if (TextUtils.equals(action, "getAccountInfo")) {
            String type = args.optString("type");
            // The reply is sent later from this callback, not before execute returns true. A
            // failed result, missing data or an empty fhxx list all reply with null, and only the
            // first fhxx entry is used.
            TradeApi.queryPersonalInfo(context, type, new TradeCallback<UPTradeGrxxcxRsp>() {
                @Override
                public void onResult(TradeResult<UPTradeGrxxcxRsp> res) {
                    if (res != null && res.isSuccess() && res.getData() != null) {
                        UPTradeGrxxcxRsp rsp = res.getData();
                        if (rsp.fhxx != null && !rsp.fhxx.isEmpty()) {
                            sendResponse(callbackId, buildFhxxJson(rsp.fhxx.get(0)));
                        } else {
                            sendResponse(callbackId, null);
                        }
                    } else {
                        sendResponse(callbackId, null);
                    }
                }
            });
        } else {
            return false;
        }
        return true;
    }

    private JSONObject buildAccountJson(String accountType) {
        // The account is looked up again on every call, not cached, so the result reflects the
        // state at call time.
        UPTradeAccountInfo accountInfo = TradeApi.getAccount(context, accountType);
        JSONObject json = null;
        if (accountInfo != null && accountInfo.head != null) {
            json = new JSONObject();
            try {
                // Each null or empty field is written as an empty string, so the page always sees
                // every key once an account head exists.
                json.put("sessionid", TextUtils.isEmpty(accountInfo.head.sessionid) ? "" : accountInfo.head.sessionid);
                json.put("khbzlx", TextUtils.isEmpty(accountInfo.head.khbzlx) ? "" : accountInfo.head.khbzlx);
                json.put("khbz", TextUtils.isEmpty(accountInfo.head.khbz) ? "" : accountInfo.head.khbz);
                json.put("jymm", TextUtils.isEmpty(accountInfo.head.jymm) ? "" : accountInfo.head.jymm);
                json.put("token", TextUtils.isEmpty(accountInfo.head.token) ? "" : accountInfo.head.token);
                json.put("yybdm", TextUtils.isEmpty(accountInfo.head.yybdm) ? "" : accountInfo.head.yybdm);
                json.put("lhxxn", TextUtils.isEmpty(accountInfo.head.lhxxn) ? "" : accountInfo.head.lhxxn);
                json.put("khdm", TextUtils.isEmpty(accountInfo.head.khdm) ? "" : accountInfo.head.khdm);
                json.put("zjzh", TextUtils.isEmpty(accountInfo.head.zjzh) ? "" : accountInfo.head.zjzh);
                json.put("utoken", TextUtils.isEmpty(accountInfo.head.utoken) ? "" : accountInfo.head.utoken);
                json.put("khxm", TextUtils.isEmpty(accountInfo.head.khxm) ? "" : accountInfo.head.khxm);
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSONException discards the whole object, so the caller gets null rather than a
                // partly filled result.
                json = null;
            }
        }
        return json;
    }

    private JSONObject buildFhxxJson(UPTradeGrxxcxRsp.FhxxBean bean) {
        JSONObject json = null;
        if (bean != null) {
            json = new JSONObject();
            try {
                json.put("khxm", TextUtils.isEmpty(bean.khxm) ? "" : bean.khxm);
                json.put("xb", TextUtils.isEmpty(bean.xb) ? "" : bean.xb);
                json.put("khbz", TextUtils.isEmpty(bean.khbz) ? "" : bean.khbz);
                json.put("zjzh", TextUtils.isEmpty(bean.zjzh) ? "" : bean.zjzh);
                json.put("lxfs", TextUtils.isEmpty(bean.lxfs) ? "" : bean.lxfs);
                json.put("yx", TextUtils.isEmpty(bean.yx) ? "" : bean.yx);
                // khrq, zjjsrq and dqrq are written as they are, without the empty-string fallback
                // the other fields get.
                json.put("khrq", bean.khrq);
                json.put("zjjsrq", bean.zjjsrq);
                json.put("dqrq", bean.dqrq);
                json.put("yybdm", TextUtils.isEmpty(bean.yybdm) ? "" : bean.yybdm);
                json.put("zjlb", TextUtils.isEmpty(bean.zjlb) ? "" : bean.zjlb);
                json.put("zjhm", TextUtils.isEmpty(bean.zjhm) ? "" : bean.zjhm);
            } catch (JSONException e) {
                e.printStackTrace();
                // As in buildAccountJson, a failure while filling gives null instead of a partial
                // object.
                json = null;
            }
        }
        return json;
    }
}
