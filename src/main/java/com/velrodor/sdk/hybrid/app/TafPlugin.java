/*
 * Plugin named Taf that answers getGuid and getXua, each with a JSON object whose ret field holds
 * a TafConfig value: the GUID string or the channel.
 */
package com.velrodor.sdk.hybrid.app;

import android.text.TextUtils;

import com.velrodor.taf.TafConfig;
import com.velrodor.sdk.hybrid.HybridPlugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TAF插件，页面获取设备GUID与渠道信息
 *
 */
public class TafPlugin extends HybridPlugin {

    public TafPlugin() {
        super("Taf");
    }

    @Override
    public boolean execute(String callbackId, String action, JSONObject args) throws JSONException {
        // The reply object is created before the action is known but is sent only for the two
        // handled actions.
        JSONObject json = new JSONObject();
        if (TextUtils.equals(action, "getGuid")) {
            json.put("ret", TafConfig.getGuidString(context));
        } else if (TextUtils.equals(action, "getXua")) {
            json.put("ret", TafConfig.getChannel(context));
        } else {
            return false;
        }
        sendResponse(callbackId, json);
        return true;
    }
}
