/*
 * Runs the level-2 login for one l2Type: it reads the cached plugin entry, builds a user-login
 * request from it, and turns the server's answer into cache changes and app-local broadcasts.
 * Tokens arrive through saveAndNotify, which stores them and hands the token to the callback;
 * clearAndNotify wipes the entry and asks the callback to flush. The LoginCallback owner does all
 * sending, so this class does no network work itself. The owner calls hasToken to decide whether
 * level-2 requests may go out.
 */
package com.velrodor.sdk.market.internal.handler;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.velrodor.base.encrypt.KeyCipher;
import com.velrodor.sdk.market.internal.LoginRequestFactory;
import com.velrodor.sdk.market.internal.MarketRequest;
import com.velrodor.sdk.market.internal.UPMarketDataCache;
import com.velrodor.sdk.market.internal.convert.SdkLog;
import com.velrodor.taf.protocol.HQSys.HQSysRequestFactory;

final class L2LoginHelper {
    private final Context context;
    private final LoginCallback callback;
    private final int l2Type;

    public L2LoginHelper(Context context, L2LoginHelper.LoginCallback callback, int l2Type) {
        this.context = context;
        this.callback = callback;
        this.l2Type = l2Type;
    }

    void saveAndNotify(String type, String path, String token, String title) {
        UPMarketDataCache.putPlugin(l2Type, type, path, token, title);
        callback.postText(token);
    }

    /**
     * True only when an entry exists and its path, the value decoded as the login token below, is
     * non-empty.
     */
    boolean hasToken() {
        UPMarketDataCache.PluginEntry entry = UPMarketDataCache.getPluginEntry(l2Type);
        return entry != null && !TextUtils.isEmpty(entry.path);
    }

    void clearAndNotify() {
        UPMarketDataCache.clearPluginCache(l2Type);
        callback.postFlush();
    }

    void requestL2Login() {
        SdkLog.debug(context, "UPMarketSDKUser", "---doL2Login---");
        UPMarketDataCache.PluginEntry pluginEntry = UPMarketDataCache.getPluginEntry(l2Type);
        // With no cached entry the md5 is an empty string, and name and token stay null.
        String md5 = pluginEntry == null ? "" : pluginEntry.md5;
        byte[] name = null;
        byte[] token = null;

        // Both decodes share one try, so a failure while decrypting the name also skips the token
        // decode; the request is still built and dispatched with whatever was decoded.
        try {
            if (pluginEntry != null && pluginEntry.name != null && pluginEntry.title != null) {
                // The title is decrypted with a KeyCipher made from the entry's name, then line
                // breaks are stripped before the Base64 decode into the name bytes.
                name = Base64.decode(new KeyCipher(pluginEntry.name).decrypt(pluginEntry.title.trim()).replaceAll("\r|\n", ""), 0);
            }
            if (pluginEntry != null && pluginEntry.path != null) {
                token = Base64.decode(pluginEntry.path, 0);
                SdkLog.debug(context, "UPMarketSDKUser", "L2 login token loaded");
            }
        } catch (Exception e) {
            SdkLog.error(context, "UPMarketSDKUser", e.getMessage());
        }

        MarketRequest request = LoginRequestFactory.buildUserLogin(context, l2Type, name, token, md5, null);
        callback.dispatch(request);
    }

    void handleLoginResponse(HQSysRequestFactory.UserLoginResult userLoginResult) {
        // The entry is read before any clearAndNotify call, so the broadcasts below still carry
        // the token that was in use.
        UPMarketDataCache.PluginEntry l2Entry = UPMarketDataCache.getPluginEntry(l2Type);

        if (userLoginResult != null && userLoginResult.response != null) {
            // 0: 登录成功, 3: 被踢下线
            if (userLoginResult.response.eStatus == 0) {
                SdkLog.debug(context, "UPMarketSDKUser", "---L2 login success---");
                sendBroadcast("velrodor.sdk.market.ACTION_L2_LOGIN_SUCCESS", l2Entry);
            } else if (userLoginResult.response.eStatus == 3) {
                SdkLog.debug(context, "UPMarketSDKUser", "receive L2 kick off msg, switch to L1 !");
                clearAndNotify();
                sendBroadcast("velrodor.sdk.market.ACTION_L2_KICK_OFF", l2Entry);
            } else {
                SdkLog.error(context, "UPMarketSDKUser", "---L2 login failed--- status=" + userLoginResult.response.eStatus);
                clearAndNotify();
                sendBroadcast("velrodor.sdk.market.ACTION_L2_LOGIN_FAILED", l2Entry);
            }
        } else {
            // A null result or response, which is what a failed login request produces, only logs;
            // the cache and listeners are left as they were.
            SdkLog.error(context, "UPMarketSDKUser", "---L2 login failed---");
        }
    }

    private void sendBroadcast(String action, UPMarketDataCache.PluginEntry pluginEntry) {
        Intent intent = new Intent(action);
        // Limiting the intent to this app's package keeps other apps from receiving it; l2_type is
        // always attached, the token only when one is cached.
        intent.setPackage(context.getPackageName());
        if (pluginEntry != null && !TextUtils.isEmpty(pluginEntry.path)) {
            intent.putExtra("token", pluginEntry.path);
        }
        intent.putExtra("l2_type", l2Type);
        context.sendBroadcast(intent);
    }

    /**
     * Implemented by the handler that owns this helper: postText receives a newly saved token,
     * dispatch receives the built login request, and postFlush follows every cache clear.
     */
    public interface LoginCallback {
        void postText(String text);

        void dispatch(MarketRequest request);

        void postFlush();
    }
}
