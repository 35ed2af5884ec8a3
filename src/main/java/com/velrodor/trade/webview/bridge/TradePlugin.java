/*
 * Bridges a web page to the native trade, account and news services under the plugin name "Trade",
 * and drives a native amount keyboard for that page. The page calls execute with an action name
 * and a callbackId. Most actions answer through sendResponse with a JSON object whose payload sits
 * under "ret", and the asynchronous ones answer later from their callbacks. Keyboard input and
 * account changes travel the other way as fireEvent events named "keyboardClick" and
 * "accountChange". onCreate2 registers the broadcast receivers and builds the keyboard, and
 * onDestroy undoes that and sets isDestroyed, which every asynchronous callback checks before it
 * answers. Account-state broadcasts reach each live instance in two hops: a shared static receiver
 * re-sends them as a local broadcast, and a per-instance receiver filters that broadcast before
 * raising the event.
 */
package com.velrodor.trade.webview.bridge;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.base2.ui.widget.MessageDialog;
import com.velrodor.common.widget.CommonProgressDialog;
import com.velrodor.news.api.NewsApi;
import com.velrodor.news.api.callback.NewsListCallback;
import com.velrodor.news.api.model.NewsItem;
import com.velrodor.news.api.model.NewsListResult;
import com.velrodor.sdk.hybrid.HybridPlugin;
import com.velrodor.sdk.trade.data.UPTradeAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeHistoryAccountInfo;
import com.velrodor.sdk.trade.data.UPTradeLoginRsp;
import com.velrodor.sdk.trade.internal.codec.JsonUtil;
import com.velrodor.taf.util.Log2;
import com.velrodor.trade.TradeDimenRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.amount.AmountKeyboardHelper;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.trade.detail.TradeSuitabilityConfirmActivity;
import com.velrodor.user.api.UserFacade;
import com.velrodor.user.model.UserRights;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AmountListener so that keyboard callbacks (amount, value key, function key) come back
 * here and are forwarded to the page as "keyboardClick" events with a "number", "value" or "func"
 * field.
 */
public class TradePlugin extends HybridPlugin implements AmountKeyboardHelper.AmountListener {
    /**
     * Set only by the openProtocol action and read in onActivityResult2. If openProtocol is called
     * twice before the first result arrives, the result is sent to the latest callbackId.
     */
    private String callbackId;
    /**
     * Reset to false in onCreate2 and set to true at the end of onDestroy. Asynchronous callbacks
     * return early when it is true, so they send no response, and the dismiss helpers skip calling
     * dismiss.
     */
    private boolean isDestroyed;
    private AmountKeyboardHelper keyboard;
    /**
     * Starts false, so timeout notifications are dropped until resumeLoginCheck runs. It gates
     * only the "timeout" reason in loginChangeReceiver.
     */
    private boolean accountCheckEnabled;

    /**
     * Holds at most one loading dialog at a time. showLoading reuses it while it is showing, and
     * dismissLoading drops the reference.
     */
    private CommonProgressDialog loadingDialog;
    private MessageDialog popup;
    /**
     * Host-supplied observer told where the page's input sits when the keyboard is shown, and told
     * when function key 9 is pressed. It is cleared in onDestroy.
     */
    private KeyboardVisibilityListener keyboardListener;

    public interface KeyboardVisibilityListener {
        /**
         * clickY is the page's "inputOffset" argument, passed through unchanged from the
         * showKeyboard action.
         */
        void onKeyboardShow(double clickY);
        void onKeyboardHide();
    }

    /**
     * Can be set at any time. A null listener simply stops the show and hide notifications.
     */
    public void setKeyboardListener(KeyboardVisibilityListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public TradePlugin() {
        super("Trade");
    }

    /**
     * The reference is cleared even when no dismiss happens, for example after destroy or when the
     * popup is not showing, so a later call starts from null.
     */
    private void dismissPopup(){
        if(popup != null && popup.isShowing() && !isDestroyed) {
            popup.dismiss();
        }
        popup = null;
    }

    /**
     * keyboard is only assigned in onCreate2, so this, and every keyboard action that reaches it,
     * must run after onCreate2.
     */
    private void hideKeyboard(){
        keyboard.dismissKeyboard();
    }

    /**
     * Skips dismiss once destroyed but still clears the reference, so the next showLoading builds
     * a fresh dialog.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing() && !isDestroyed) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    /**
     * Shared by every instance. It counts how many live plugins have asked for
     * accountChangeReceiver, so the system registration happens only on the 0→1 step and removal
     * only on the 1→0 step. Example: two plugins registered gives 2, destroying one gives 1 (the
     * receiver stays), destroying the other gives 0 (the receiver is removed).
     */
    private static int registerCount = 0;

    /**
     * Static and registered on the application context, so one registration serves all instances
     * regardless of which activity created it.
     */
    private static BroadcastReceiver accountChangeReceiver = new BroadcastReceiver() {

        // Re-sends the system-level account change as an in-process local broadcast and copies the
        // four extras unchanged, including null ones, so each instance's loginChangeReceiver can
        // apply its own filtering.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (TextUtils.equals(intent.getAction(), "TRADE_ACCOUNT_STATE_CHANGE_ACTION")) {
                Intent loginChangeIntent = new Intent("com.velrodor.trade.plugin.ACTION_TRADE_LOGIN_CHANGE");
                loginChangeIntent.putExtra("change_reason", intent.getStringExtra("change_reason"));
                loginChangeIntent.putExtra("account_type", intent.getStringExtra("account_type"));
                loginChangeIntent.putExtra("account_khbzlx", intent.getStringExtra("account_khbzlx"));
                loginChangeIntent.putExtra("account_khbz", intent.getStringExtra("account_khbz"));
                LocalBroadcastManager.getInstance(context).sendBroadcast(loginChangeIntent);
            }
        }
    };

    /**
     * Per-instance receiver. A null value means it is not registered, which registerLoginReceiver
     * and unregisterLoginReceiver both rely on.
     */
    private BroadcastReceiver loginChangeReceiver;

    private void registerAccountReceiver(){
        if(registerCount == 0){
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("TRADE_ACCOUNT_STATE_CHANGE_ACTION");
            // From API 33 a runtime receiver must declare whether it is exported.
            // RECEIVER_NOT_EXPORTED limits it to broadcasts sent from within this app; below 33
            // the app's signature permission stands in for the flag.
            if (Build.VERSION.SDK_INT >= 33) {
                // The filter matches only the bare action "TRADE_ACCOUNT_STATE_CHANGE_ACTION", so
                // any other action sent here is never delivered.
                context.getApplicationContext().registerReceiver(accountChangeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.getApplicationContext().registerReceiver(accountChangeReceiver, intentFilter, context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
        }
        // Incremented on every call, even when registration is skipped, so that each onDestroy's
        // decrement has a matching increment.
        registerCount++;
    }

    private void registerLoginReceiver() {
        // Guards against registering a second receiver for this instance, which would raise
        // "accountChange" twice per broadcast.
        if (loginChangeReceiver != null) {
            return;
        }
        loginChangeReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }

                if (TextUtils.equals(intent.getAction(), "com.velrodor.trade.plugin.ACTION_TRADE_LOGIN_CHANGE")) {
                    String changeReason = intent.getStringExtra("change_reason");
                    String accountType = intent.getStringExtra("account_type");
                    String khbzlx = intent.getStringExtra("account_khbzlx");
                    String khbz = intent.getStringExtra("account_khbz");
                    // A "timeout" reason is forwarded only while checks are enabled and the saved
                    // account of that type matches both khbz and khbzlx. This drops timeouts for
                    // another account or while paused. Any other reason, including a null one, is
                    // always forwarded.
                    if (TextUtils.equals(changeReason, "timeout")) {
                        // Qualified with TradePlugin.this because the onReceive parameter named
                        // context shadows the plugin's field.
                        UPTradeAccountInfo accountInfo = TradeApi.getAccount(TradePlugin.this.context, accountType);
                        if (accountCheckEnabled && accountInfo != null && accountInfo.head != null
                                && TextUtils.equals(accountInfo.head.khbz, khbz)
                                && TextUtils.equals(accountInfo.head.khbzlx, khbzlx)) {
                            notifyAccountChange(changeReason, accountType, khbzlx, khbz);
                        }
                    } else {
                        notifyAccountChange(changeReason, accountType, khbzlx, khbz);
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velrodor.trade.plugin.ACTION_TRADE_LOGIN_CHANGE");
        // Registered with LocalBroadcastManager, so it only sees broadcasts sent inside this
        // process, such as the relay above.
        LocalBroadcastManager.getInstance(context).registerReceiver(loginChangeReceiver, intentFilter);
    }

    /**
     * A dialog that exists but is not showing is replaced, not reused.
     */
    private void showLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        loadingDialog = new CommonProgressDialog(context);
        loadingDialog.show();
    }

    private void unregisterAccountReceiver(){
        // Decrements before testing, so it must pair with one earlier registerAccountReceiver. An
        // unmatched call would drive the count below zero and the shared receiver would never be
        // removed.
        registerCount--;
        if(registerCount == 0){
            context.getApplicationContext().unregisterReceiver(accountChangeReceiver);
        }
    }

    private void unregisterLoginReceiver() {
        if (loginChangeReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(loginChangeReceiver);
            loginChangeReceiver = null;
        }
    }

    /**
     * Hiding the keyboard here uses the keyboard built in onCreate2, so this must not be called
     * earlier.
     */
    public void pauseLoginCheck(){
        accountCheckEnabled = false;
        hideKeyboard();
    }

    public void resumeLoginCheck(){
        accountCheckEnabled = true;
    }

    /**
     * Amounts arrive as a long and are sent unchanged under "number".
     */
    @Override
    public void onAmountInputChange(long amount) {
        sendAmount(amount);
    }

    @Override
    public void onFunctionKeyClick(int actionType) {
        // Function key 9 also tells the host the keyboard is gone, before the page gets its "func"
        // event.
        if (actionType == 9) {
            if (keyboardListener != null) {
                keyboardListener.onKeyboardHide();
            }
        }
        sendFunctionKey(actionType);
    }

    @Override
    public void onValueKeyClick(String val) {
        sendKeyboardValue(val);
    }

    /**
     * The ordering matters: receivers are registered before the keyboard exists. context must be
     * an Activity, because the window used by AmountKeyboardHelper comes from a cast.
     */
    @Override
    public void onCreate2() {
        super.onCreate2();
        isDestroyed = false;
        registerAccountReceiver();
        registerLoginReceiver();
        Window window = ((Activity) context).getWindow();
        keyboard = new AmountKeyboardHelper(context, window);
        keyboard.setListener(this);
    }

    /**
     * isDestroyed is set only after the dismiss calls, because dismissPopup and dismissLoading
     * skip dismissing once it is true. Detaching the keyboard listener stops further
     * "keyboardClick" events from this instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterAccountReceiver();
        unregisterLoginReceiver();
        dismissPopup();
        dismissLoading();
        keyboard.setListener((AmountKeyboardHelper.AmountListener) null);
        isDestroyed = true;
        keyboardListener = null;
    }

    /**
     * Builds the "accountChange" payload. With org.json, putting a null value removes the key, so
     * extras missing from the broadcast are simply absent from the event.
     */
    private void notifyAccountChange(String changeReason, String accountType, String khbzlx, String khbz) {
        JSONObject data = new JSONObject();
        try {
            data.put("reason", changeReason);
            data.put("accountType", accountType);
            data.put("khbzlx", khbzlx);
            data.put("khbz", khbz);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fireEvent("accountChange", data);
    }

    /**
     * Returns false only for an unrecognised action, which leaves it to the caller. Every matched
     * action returns true, including those that never call sendResponse (setAccount,
     * deleteAccount, logout, resetAccountTimeout, hideKeyboard, enableKeyboardConfirm, updateGdlb,
     * logFile).
     */
    @Override
    public boolean execute(String callbackId, String action, JSONObject args) throws JSONException {
        Log.d("Trade", "callbackId : " + callbackId + " action: " + action);
        // 登录参数中带有交易密码，不输出到日志
        if (!TextUtils.equals(action, "login")) {
            Log.d("Trade", "args : " + args.toString());
        }


        // Answers asynchronously from postRequest's callback, not here.
        if(TextUtils.equals(action,"postRequest")) {
            String type = args.optString("type");
            String url = args.optString("url");
            String param = args.optString("param");
            postRequest(type, url, param, callbackId);
        } else if(TextUtils.equals(action,"openProtocol")) {
            // Stored so that onActivityResult2, which has no callbackId of its own, knows where to
            // send the protocol result.
            this.callbackId = callbackId;
            String url = args.optString("url");
            String tag = args.optString("tag");
            String cancel = args.optString("cancel");
            String ok = args.optString("ok");
            String title = args.optString("title");

            Intent intent = new Intent(context, TradeSuitabilityConfirmActivity.class);
            TradeSuitabilityConfirmActivity.ProtocolBean protocolBean = new TradeSuitabilityConfirmActivity.ProtocolBean();
            protocolBean.cancel = cancel;
            protocolBean.url = url;
            protocolBean.ok = ok;
            protocolBean.title = title;
            intent.putExtra("TRADE_KEY", protocolBean);
            // Request code 101 is the value onActivityResult2 checks, so the two must stay in
            // step.
            startActivityForResult2(callbackId, intent, 101);

        } else if(TextUtils.equals(action,"getAccount")) {
            String type = args.optString("type");
            List<UPTradeAccountInfo> accountList = TradeApi.getAccounts(context,type);
            // A null or empty list is reported as the empty string, not an empty array, so the
            // page must accept both shapes of "ret".
            if(accountList == null || accountList.isEmpty()){
                JSONObject data = new JSONObject();
                data.put("ret","");
                sendResponse(callbackId,data);
            } else{
                //存在 调用sendResponse()返回数据
                JSONArray jsonArray = new JSONArray(JsonUtil.toJson(accountList));
                // The list is serialised by JsonUtil and re-parsed so that it can be embedded as a
                // real JSON array, not a quoted string.
                JSONObject data = new JSONObject();
                data.put("ret",jsonArray);
                sendResponse(callbackId,data);
            }
        } else if(TextUtils.equals(action,"setAccount")) {
            String type = args.optString("type");
            String accountInfo = args.optString("account");
            // An empty or missing "account" is ignored, and no response is sent either way.
            if(!TextUtils.isEmpty(accountInfo)){
                UPTradeAccountInfo account = JsonUtil.fromJson(accountInfo, UPTradeAccountInfo.class);
                TradeApi.saveAccount(context, type, account);
            }
        } else if(TextUtils.equals(action,"deleteAccount")) {
            String type = args.optString("type");
            String khbz = args.optString("khbz");
            String khbzlx = args.optString("khbzlx");
            boolean deleteHistoryAccount = args.optBoolean("deleteHistory");
            // The "deleteHistory" flag is false when absent, via optBoolean. No response is sent.
            TradeApi.saveCredentials(context, type, khbz, khbzlx, deleteHistoryAccount);
        } else if(TextUtils.equals(action,"getHistoryAccount")) {
            String type = args.optString("type");
            List<UPTradeHistoryAccountInfo> historyAccountList = TradeApi.getHistoryAccounts(context,type);
            if(historyAccountList == null || historyAccountList.isEmpty()){
                JSONObject data = new JSONObject();
                data.put("ret","");
                sendResponse(callbackId,data);
            } else{
                //存在 调用sendResponse()返回数据
                JSONArray jsonArray = new JSONArray(JsonUtil.toJson(historyAccountList));
                JSONObject data = new JSONObject();
                data.put("ret",jsonArray);
                sendResponse(callbackId,data);
            }
        } else if(TextUtils.equals(action,"login")) {
            String type = args.optString("type");
            String khbz = args.optString("khbz");
            String khbzlx = args.optString("khbzlx");
            String jymm = args.optString("jymm");
            loginAccount(type, khbz, khbzlx, jymm, callbackId);
        } else if(TextUtils.equals(action,"logout")) {
            String type = args.optString("type");
            // Handled synchronously with no response. The page learns of any change only through a
            // later "accountChange" event.
            TradeApi.deleteAccount(context, type);
        } else if(TextUtils.equals(action,"resetAccountTimeout")) {
            String type = args.optString("type");
            TradeApi.clearAccount(context, type);
        } else if(TextUtils.equals(action,"isAccountTimeout")) {
            String type = args.optString("type");
            String khbzlx = args.optString("khbzlx");
            String khbz = args.optString("khbz");
            // The boolean returned by checkPassword for this type and account is sent back as
            // "ret".
            boolean ret = TradeApi.checkPassword(context, type, khbzlx, khbz);
            JSONObject data = new JSONObject();
            data.put("ret",ret);
            sendResponse(callbackId,data);
        } else if(TextUtils.equals(action,"showKeyboard")) {
            // Missing fields fall back to defaults: type and tradeType become 0, amount and
            // inputOffset become NaN, confirmEnable becomes true and random becomes false.
            int type = args.optInt("type");
            int tradeType = args.optInt("tradeType");
            String confirmText = args.optString("confirmText");
            boolean confirmEnable = args.optBoolean("confirmEnable", true);
            double amount = args.optDouble("amount");
            double postion = args.optDouble("inputOffset");
            boolean random = args.optBoolean("random");
            showKeyboard(context, type, tradeType, confirmText, confirmEnable, amount, postion, random);
        } else if(TextUtils.equals(action,"hideKeyboard")) {
            hideKeyboard();
        } else if(TextUtils.equals(action,"enableKeyboardConfirm")) {
            boolean enable = args.optBoolean("enable", true);
            setConfirmEnabled(enable);
        } else if(TextUtils.equals(action,"getKeyboardHeight")) {
            int height = 0;
            Resources resources = context.getResources();
            if (resources != null) {
                // Adds the container and title heights in pixels, then converts to dp, rounded to
                // the nearest whole number. Example: 600 px + 120 px = 720 px at density 3.0 gives
                // 240.0 + 0.5, which becomes 240; at density 2.75 it gives 261.8 + 0.5, which
                // becomes 262.
                int pxHeight = resources.getDimensionPixelOffset(TradeDimenRes.up_common_keyboard_container_height)
                        + resources.getDimensionPixelOffset(TradeDimenRes.up_common_keyboard_title_height);
                height = (int) (pxHeight / resources.getDisplayMetrics().density + 0.5f);
            }
            JSONObject data = new JSONObject();
            data.put("ret",height);
            sendResponse(callbackId,data);
        } else if(TextUtils.equals(action,"getBriefList")) {
            int type = args.optInt("type");
            // A missing or zero count becomes 20 inside loadNewsList.
            int count = args.optInt("count");
            loadNewsList(context, callbackId, type, count);
        } else if(TextUtils.equals(action,"getProtocolList")) {
            JSONArray jsonArray = args.optJSONArray("typeList");
            // A missing or empty "typeList" starts no request and sends no response. Entries that
            // are not numbers become 0 through optInt.
            if(jsonArray != null && jsonArray.length() > 0){
                int[] typeList = new int[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    typeList[i] = jsonArray.optInt(i);
                }
                loadNewsListByTypes(context, callbackId, typeList);
            }
        } else if(TextUtils.equals(action,"isSupportIfaa")) {
            JSONObject data = new JSONObject();
            // Always reports -1 regardless of arguments.
            data.put("ret", -1);
            sendResponse(callbackId,data);
        } else if(TextUtils.equals(action,"checkIfaaStatus")) {
            String type = args.optString("type");
            String khbz = args.optString("khbz");
            String khbzlx = args.optString("khbzlx");
        } else if(TextUtils.equals(action,"registerIfaa")) {
            String type = args.optString("type");
            String khbz = args.optString("khbz");
            String khbzlx = args.optString("khbzlx");
        } else if(TextUtils.equals(action,"unregisterIfaa")) {
            String type = args.optString("type");
            String khbz = args.optString("khbz");
            String khbzlx = args.optString("khbzlx");
        } else if(TextUtils.equals(action,"authIfaa")) {
            String type = args.optString("type");
            String khbz = args.optString("khbz");
            String khbzlx = args.optString("khbzlx");
        } else if(TextUtils.equals(action,"updateGdlb")) {
            String type = args.optString("type");
            String khbz = args.optString("khbz");
            String khbzlx = args.optString("khbzlx");
            String gdlbStr  = args.optString("gdlb");

            // An empty "gdlb" string, or one that parses to an empty list, saves nothing. No
            // response is sent.
            if(!TextUtils.isEmpty(gdlbStr)){
                //把json字符串转化成List<GdlbBean>集合
                ArrayList<UPTradeLoginRsp.GdlbBean> gdlbBeanList = (ArrayList<UPTradeLoginRsp.GdlbBean>) JsonUtil.fromJsonList(gdlbStr, UPTradeLoginRsp.GdlbBean.class);
                if(!gdlbBeanList.isEmpty()){
                    TradeApi.saveShareholderList(context, type, khbz, khbzlx, gdlbBeanList);
                }
            }
        } else if(TextUtils.equals(action,"logFile")) {
            String log = args.optString("log");
            Log2.info("UPTradeSDK", "TradPlugin h5 log : " + log);
        } else {
            // 如果没有读取到匹配的，返回false
            return false;
        }
        // 收到匹配的指令，返回true
        return true;
    }

    /**
     * Drops empty values after escaping, so the page never gets a "value" event with an empty
     * string.
     */
    private void sendKeyboardValue(String val) {
        val = escapeValue(val);
        if (TextUtils.isEmpty(val)) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("value", val);
            fireEvent("keyboardClick", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only request code 101 with a non-null result Intent is answered. resultCode is not checked,
     * and a result with no data sends nothing to callbackId.
     */
    @Override
    public void onActivityResult2(String action, int requestCode, int resultCode, Intent data) throws JSONException {
        if (requestCode == 101 && data != null) {
            // The serializable result is turned into JSON text by JsonUtil and parsed back so that
            // it nests as an object under "ret".
            TradeSuitabilityConfirmActivity.ProtocolResultBean protocolResultBean = (TradeSuitabilityConfirmActivity.ProtocolResultBean) data.getSerializableExtra("TRADE_KEY");
            String str = JsonUtil.toJson(protocolResultBean);
            JSONObject obj = new JSONObject(str);
            JSONObject res = new JSONObject();
            res.put("ret",obj);
            sendResponse(callbackId, res);
        }
    }

    /**
     * Passes action types 1 to 11 through unchanged. Any other value, such as 0 or 12, is sent as
     * func 0.
     */
    private void sendFunctionKey(int actionType) {
        JSONObject data = new JSONObject();
        int type = 0;
        switch (actionType) {
            case 1:
                type = 1;
                break;
            case 2:
                type = 2;
                break;
            case 3:
                type = 3;
                break;
            case 4:
                type = 4;
                break;
            case 5:
                type = 5;
                break;
            case 6:
                type = 6;
                break;
            case 7:
                type = 7;
                break;
            case 8:
                type = 8;
                break;
            case 9:
                type = 9;
                break;
            case 10:
                type = 10;
                break;
            case 11:
                type = 11;
                break;
        }
        try {
            data.put("func", type);
            fireEvent("keyboardClick", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendAmount(long amount) {
        JSONObject data = new JSONObject();
        try {
            data.put("number", amount);
            fireEvent("keyboardClick", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the exact one-character strings backslash and single quote are changed, becoming a
     * doubled backslash and backslash-quote. Longer strings containing them pass through
     * untouched.
     */
    private String escapeValue(String value) {
        switch (value) {
            case "\\":
                value = "\\\\";
                break;
            case "'":
                value = "\\'";
                break;
        }
        return value;
    }


    /**
     * Types 0 to 10 are used directly as the keyboard mode, and any other type, for example 11 or
     * -1, falls back to mode 0. Only modes 5 and 6 receive availableAmount. The page's "random"
     * flag is what reaches setKeyboardDisabled, and clickY is passed only to the host listener.
     */
    private void showKeyboard(Context context, int type, int tradeType, String btnText, boolean isBtnEnable, double availableAmount, double clickY, boolean isSecurity) {
        switch (type) {
            case 0:
                keyboard.setMode(0, tradeType, btnText, isBtnEnable);
                break;
            case 1:
                keyboard.setMode(1, tradeType, btnText, isBtnEnable);
                break;
            case 2:
                keyboard.setMode(2, tradeType, btnText, isBtnEnable);
                break;
            case 3:
                keyboard.setMode(3, tradeType, btnText, isBtnEnable);
                break;
            case 4:
                keyboard.setMode(4, tradeType, btnText, isBtnEnable);
                break;
            case 5:
                keyboard.setMode(5, tradeType, btnText, isBtnEnable);
                keyboard.setAvailableAmount(availableAmount);
                break;
            case 6:
                keyboard.setMode(6, tradeType, btnText, isBtnEnable);
                keyboard.setAvailableAmount(availableAmount);
                break;
            case 7:
                keyboard.setMode(7, tradeType, btnText, isBtnEnable);
                break;
            case 8:
                keyboard.setMode(8, tradeType, btnText, isBtnEnable);
                break;
            case 9:
                keyboard.setMode(9, tradeType, btnText, isBtnEnable);
                break;
            case 10:
                keyboard.setMode(10, tradeType, btnText, isBtnEnable);
                break;
            default:
                keyboard.setMode(0, tradeType, btnText, isBtnEnable);
                break;
        }
        keyboard.setKeyboardDisabled(isSecurity);
        if (keyboardListener != null) {
            keyboardListener.onKeyboardShow(clickY);
        }
    }

    /**
     * Uses the keyboard from onCreate2, so it has the same precondition as hideKeyboard.
     */
    private void setConfirmEnabled(boolean enabled) {
        keyboard.refreshConfirmButton(enabled);
    }

    /**
     * 转发 H5 发起的请求，结果通过 callbackId 返回
     */
    private void postRequest(String type,String url, String param, String callbackId) {
        // The request parameters are logged only at debug level, separately from the info-level
        // summary line.
        Log2.info("UPTradeSDK", "TradPlugin postRequest type : " + type + "  url : " + url + " callbackId : " + callbackId);
        Log2.debug("UPTradeSDK", "TradPlugin postRequest param : " + param);

        // Answers exactly once per callback unless the plugin is destroyed first, in which case
        // the page gets no response.
        TradeApi.requestSmsCode(context, type, url, param, new TradeCallback<String>() {
            @Override
            public void onResult(TradeResult<String> result) {
                if(isDestroyed) {
                    return;
                }
                try {
                    if (result.isSuccess()) {
                        String json = result.getData();
                        JSONObject obj = new JSONObject();
                        // A successful but empty body is reported as "ret" equal to the empty
                        // string.
                        if (TextUtils.isEmpty(json)) {
                            Log2.info("UPTradeSDK", "TradPlugin postRequest success url : " + url + "  result is null");
                            obj.put("ret", "");
                            sendResponse(callbackId, obj);
                        } else {
                            try {
                                obj.put("ret", new JSONObject(json));
                                Log2.info("UPTradeSDK", "TradPlugin postRequest success url : " + url);
                                sendResponse(callbackId, obj);
                            } catch (JSONException ex) {
                                // A body that is not a JSON object, for example an array or plain
                                // text, is still answered as a normal response, with "ret" set to
                                // an error string that includes the raw text.
                                obj.put("ret", "json parse error : " + json);
                                Log2.info("UPTradeSDK", "TradPlugin postRequest success url : " + url + "  json parse error : " + json);
                                sendResponse(callbackId, obj);
                            }
                        }
                    } else {
                        // Any failure is reported in the same shape as a server reply:
                        // {"ret":{"cljg":[{"code":-1000,"message":<network error text>}]}}. The
                        // real exception only goes to the log.
                        JSONObject cljgObj = new JSONObject();
                        cljgObj.put("code", -1000);
                        cljgObj.put("message", context.getString(TradeStringRes.up_trade_request_network_error));

                        JSONArray cljgArray = new JSONArray();
                        cljgArray.put(0, cljgObj);
                        JSONObject errorObj = new JSONObject().put("cljg", cljgArray);

                        JSONObject resObj = new JSONObject();
                        resObj.put("ret", errorObj);
                        sendResponse(callbackId, resObj);
                        Log2.info("UPTradeSDK", "TradPlugin postRequest failed url : " + url + "  error : " + result.getException());
                    }
                } catch (JSONException e) {
                    // Only a JSONException thrown while building the success or failure payload
                    // reaches here, and it is reported through sendError.
                    Log2.info("UPTradeSDK", "TradPlugin postRequest failed url : " + url + "  message : " + e.getMessage());
                    sendError(callbackId, e.getMessage());
                }
            }
        });
    }

    /**
     * If khbz, khbzlx or jymm is empty, it returns before showing the loading dialog and sends no
     * response. type is not checked.
     */
    private void loginAccount(String type, String khbz, String khbzlx, String jymm, String callbackId) {
        if(TextUtils.isEmpty(khbz) || TextUtils.isEmpty(khbzlx) || TextUtils.isEmpty(jymm)){
            return;
        }
        showLoading();

        TradeApi.login(context, type, khbz, khbzlx, jymm, new TradeCallback<UPTradeAccountInfo>() {
            @Override
            public void onResult(TradeResult<UPTradeAccountInfo> result) {
                // Skipping dismissLoading here is fine, because onDestroy has already dismissed
                // the dialog.
                if (isDestroyed) {
                    return;
                }
                dismissLoading();
                try {
                    if (result.isSuccess()) {
                        UPTradeAccountInfo info = result.getData();
                        JSONObject obj = new JSONObject();
                        // A successful result with null data is answered as "ret" equal to the
                        // empty string.
                        obj.put("ret", info == null ? "" : new JSONObject(JsonUtil.toJson(result.getData())));
                        sendResponse(callbackId, obj);
                    } else {
                        // Unlike postRequest, failures use the call's own code and wrap "cljg" one
                        // level deeper under "body":
                        // {"ret":{"body":{"cljg":[{"code":<code>,"message":<network error
                        // text>}]}}}.
                        JSONObject cljgObj = new JSONObject();
                        cljgObj.put("code", result.getCode());
                        cljgObj.put("message", context.getString(TradeStringRes.up_trade_request_network_error));

                        JSONArray cljgArray = new JSONArray();
                        cljgArray.put(0, cljgObj);
                        JSONObject errorObj = new JSONObject().put("cljg", cljgArray);
                        JSONObject bodyObj = new JSONObject().put("body",errorObj);

                        JSONObject resObj = new JSONObject();
                        resObj.put("ret", bodyObj);
                        sendResponse(callbackId, resObj);
                    }
                } catch (JSONException e) {
                    sendError(callbackId, e.getMessage());
                }
            }
        });
    }

    private void loadNewsList(Context context, String callbackId,int type, int count) {
        // Without a logged-in user an empty token is sent. A missing count, which arrives as 0, is
        // replaced by 20.
        UserRights user = UserFacade.getAccount(context);
        NewsApi.loadNews(context, user != null ? user.token : "", type, "-1", 0,
                count == 0 ? 20 : count, "-1", new NewsListCallback() {
                    @Override
                    public void onResult(NewsListResult result) {
                        if(isDestroyed) {
                            return;
                        }
                        try {
                            if(result.isSuccess()) {
                                // Success with no items and a failed request both answer with
                                // "ret" set to the empty string, so the page cannot tell them
                                // apart.
                                if (result.getNews() == null || result.getNews().isEmpty()) {
                                    JSONObject obj = new JSONObject();
                                    obj.put("ret", "");
                                    sendResponse(callbackId, obj);
                                    return;
                                }
                                JSONArray jsonArray = new JSONArray();
                                for(int i = 0; i < result.getNews().size(); i++) {
                                    NewsItem item = result.getNews().get(i);
                                    // Copies six fields per item. The item's mediaFileUrl is
                                    // exposed to the page as "pdfUrl".
                                    JSONObject newsObj = new JSONObject();
                                    newsObj.put("title", item.title);
                                    newsObj.put("summary", item.summary);
                                    newsObj.put("timestamp", item.timestamp);
                                    newsObj.put("newsId", item.newsId);
                                    newsObj.put("pdfUrl", item.mediaFileUrl);
                                    newsObj.put("toUrl", item.toUrl);
                                    jsonArray.put(newsObj);
                                }
                                JSONObject obj = new JSONObject();
                                obj.put("ret", jsonArray);
                                // A JSONException while building this payload is caught with
                                // nothing sent, so the page gets no response for that call.
                                sendResponse(callbackId, obj);

                            } else {
                                JSONObject obj = new JSONObject();
                                obj.put("ret", "");
                                sendResponse(callbackId, obj);
                            }
                        } catch (JSONException e) {
                        }

                    }
                });

    }

    /**
     * Same response shape as loadNewsList, but the request is keyed by the whole typeList with no
     * count.
     */
    private void loadNewsListByTypes(Context context, String callbackId, int[] typeList) {
        UserRights user = UserFacade.getAccount(context);

        NewsApi.loadNewsByIntIds(context, user != null ? user.token : "", typeList, new NewsListCallback() {
            @Override
            public void onResult(NewsListResult result) {
                if(isDestroyed) {
                    return;
                }
                try {
                    if(result.isSuccess()) {
                        // Empty and failed results both yield "ret" equal to the empty string,
                        // matching loadNewsList.
                        if (result.getNews() == null || result.getNews().isEmpty()) {
                            JSONObject obj = new JSONObject();
                            obj.put("ret", "");
                            sendResponse(callbackId, obj);
                            return;
                        }
                        JSONArray jsonArray = new JSONArray();
                        for(int i = 0; i < result.getNews().size(); i++) {
                            NewsItem item = result.getNews().get(i);
                            JSONObject newsObj = new JSONObject();
                            newsObj.put("title", item.title);
                            newsObj.put("summary", item.summary);
                            newsObj.put("timestamp", item.timestamp);
                            newsObj.put("newsId", item.newsId);
                            newsObj.put("pdfUrl", item.mediaFileUrl);
                            newsObj.put("toUrl", item.toUrl);
                            jsonArray.put(newsObj);
                        }
                        JSONObject obj = new JSONObject();
                        obj.put("ret", jsonArray);
                        sendResponse(callbackId, obj);
                    } else {
                        JSONObject obj = new JSONObject();
                        obj.put("ret", "");
                        sendResponse(callbackId, obj);
                    }
                } catch (JSONException e) {
                }
            }
        });
    }

}
