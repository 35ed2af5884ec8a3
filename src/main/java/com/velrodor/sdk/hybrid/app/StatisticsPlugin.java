/*
 * Plugin named Statistics that passes a page's click report, a required group and an optional
 * label list, to a StatReporter and then replies with an empty success.
 */
package com.velrodor.sdk.hybrid.app;

import android.text.TextUtils;

import com.velrodor.sdk.hybrid.HybridPlugin;
import com.velrodor.taf.model.StatReporter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计插件，页面上报点击等行为
 *
 */
public class StatisticsPlugin extends HybridPlugin {

    private StatReporter reporter;

    public StatisticsPlugin() {
        super("Statistics");
    }

    @Override
    public void onCreate2() {
        // The reporter is built from context here rather than in the constructor. execute uses it,
        // so onCreate2 must have run before the first reportClick.
        reporter = new StatReporter(context);
    }

    @Override
    public boolean execute(String callbackId, String action, JSONObject args) throws JSONException {
        if (TextUtils.equals(action, "reportClick")) {
            String group = args.optString("group");
            if (TextUtils.isEmpty(group)) {
                sendError(callbackId, "group is empty");
                return true;
            }
            JSONArray array = args.optJSONArray("labels");
            // labels stays null when the page sends no labels array. Each entry is read with
            // optString, so a non-string item such as 5 becomes "5".
            String[] labels = null;
            if (array != null) {
                labels = new String[array.length()];
                for (int i = 0; i < labels.length; i++) {
                    labels[i] = array.optString(i);
                }
            }
            reporter.reportClick(group, labels);
            sendResponse(callbackId, null);
            return true;
        }
        return false;
    }
}
