/*
 * Plugin named Storage that gives the page a string key-value store, with setItem, getItem and
 * removeItem actions, in the app-private SharedPreferences file UPHybridStorage.
 */
package com.velrodor.sdk.hybrid.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.velrodor.sdk.hybrid.HybridPlugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 存储插件，页面在本地保存键值对
 *
 */
public class StoragePlugin extends HybridPlugin {

    public StoragePlugin() {
        super("Storage");
    }

    @Override
    public boolean execute(String callbackId, String action, JSONObject args) throws JSONException {
        String key = args.optString("key");
        // A missing or empty key makes every action return false before the action name is
        // checked, the same result as an unknown action.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        SharedPreferences sp = context.getSharedPreferences("UPHybridStorage", Context.MODE_PRIVATE);
        if (TextUtils.equals(action, "setItem")) {
            // A missing value is stored as an empty string, because optString returns "" for an
            // absent key.
            sp.edit().putString(key, args.optString("value")).apply();
            sendResponse(callbackId, null);
        } else if (TextUtils.equals(action, "getItem")) {
            JSONObject json = new JSONObject();
            // An absent key reads back as "", so the page cannot tell a stored empty string from a
            // missing item.
            json.put("ret", sp.getString(key, ""));
            sendResponse(callbackId, json);
        } else if (TextUtils.equals(action, "removeItem")) {
            sp.edit().remove(key).apply();
            sendResponse(callbackId, null);
        } else {
            return false;
        }
        return true;
    }
}
