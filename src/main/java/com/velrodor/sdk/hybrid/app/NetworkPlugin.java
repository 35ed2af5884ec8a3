/*
 * Plugin named Network that answers two page queries, getType and isConnected, using NetworkUtils.
 * It replies with a JSON object whose ret field holds the answer and returns false for any other
 * action.
 */
package com.velrodor.sdk.hybrid.app;

import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.velrodor.app.info.NetworkUtils;
import com.velrodor.sdk.hybrid.HybridPlugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络插件，页面查询当前网络状态
 *
 */
public class NetworkPlugin extends HybridPlugin {

    public NetworkPlugin() {
        super("Network");
    }

    @Override
    public boolean execute(String callbackId, String action, JSONObject args) throws JSONException {
        if (TextUtils.equals(action, "getType")) {
            int type = NetworkUtils.getNetworkType(context);
            JSONObject json = new JSONObject();
            // none：无网络，wifi：无线局域网，mobile：其他网络
            json.put("ret", type < 0 ? "none" : type == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile");
            sendResponse(callbackId, json);
        } else if (TextUtils.equals(action, "isConnected")) {
            JSONObject json = new JSONObject();
            // ret is 0 when a network is available and -1 otherwise, matching the 0/-1 convention
            // of response codes.
            json.put("ret", NetworkUtils.isNetworkAvailable(context) ? 0 : -1);
            sendResponse(callbackId, json);
        } else {
            return false;
        }
        return true;
    }
}
