/*
 * Merges every registered monitor into one subscription, sent under request id 1000 with mode 6.
 * Each response is fanned back out to the monitors whose own subscriptions contain the returned
 * items. Adding or removing a monitor rebuilds the merged subscription from the map and resends
 * it. When the last monitor goes, request 1000 is cancelled.
 */
package com.velrodor.sdk.market.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.velrodor.app.info.ActivityUtils;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.sdk.market.internal.convert.SdkLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorManager {

    private static MonitorManager instance;
    /**
     * Monitors are keyed by the caller's key, and adding an existing key replaces its entry.
     */
    private Map<String, MonitorEntry> monitors = new HashMap<>();
    /**
     * Gives each monitor a new bundle holding only the items it subscribed to. A monitor with no
     * matching item or no listener gets no call.
     */
    private final DataCallback dataListener = new DataCallback() {
        @Override
        public void onResult(ResponseBundle result) {
            if (!monitors.isEmpty()) {
                // Iterates a copy of the values, so a listener that adds or removes monitors
                // during its callback does not disturb the loop.
                List<MonitorEntry> monitorList = new ArrayList<>(monitors.values());
                for (MonitorEntry entry : monitorList) {
                    List<MarketData> filteredList = new ArrayList<>();
                    if (result.getHeaders() != null) {
                        for (MarketData data : result.getHeaders()) {
                            if (entry.request.contains(data.mode, data.label)) {
                                filteredList.add(data);
                            }
                        }
                    }
                    if (entry.listener != null && !filteredList.isEmpty()) {
                        ResponseBundle newResult = new ResponseBundle(result.client);
                        newResult.setHeaders(filteredList);
                        entry.listener.onResult(newResult);

                        // Debug hint: a monitor still registered for a destroyed Activity shows a
                        // toast and writes a log line. isDestroyed needs API 17, and activity is
                        // set only when MarketApi was initialized at registration.
                        if (Build.VERSION.SDK_INT >= 17 && MarketApi.isInitialized() &&
                                entry.activity != null && entry.activity.isDestroyed()) {
                            String toastText = "stockHq Monitor未关闭!:" + entry.activity;
                            Toast.makeText(entry.activity, toastText, Toast.LENGTH_SHORT).show();
                            SdkLog.log(entry.activity, "[DEBUG]",toastText);
                        }
                    }
                }
            }
        }
    };

    private final RequestScheduler quoteClient;

    private MonitorManager(Context context) {
        quoteClient = new RequestScheduler(ActivityUtils.getAppContext(context));
    }

    /**
     * Unknown keys are ignored. If monitors remain, the narrowed subscription is resent under the
     * same id; if none remain, the request is cancelled.
     */
    public void removeMonitor(String key) {
        MonitorEntry entry = monitors.get(key);
        if (entry == null) return;
        monitors.remove(key);
        StockSubscription newRequest = buildMergedRequest();
        if (newRequest != null) {
            quoteClient.requestWithMode(1000, 6, newRequest, dataListener, 1);
        } else {
            quoteClient.cancelRequest(1000);
        }
    }

    public static MonitorManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MonitorManager.class) {
                if (instance == null) {
                    instance = new MonitorManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Only type 6 is accepted, and any other type is ignored. The full merged subscription is
     * resent on every add.
     */
    public void addMonitor(String key, int type, StockSubscription params, Context context, DataCallback callback) {
        if (type == 6) {
            monitors.put(key, new MonitorEntry(params, context, callback));
            StockSubscription newRequest = buildMergedRequest();
            quoteClient.requestWithMode(1000, 6, newRequest, dataListener, 1);
        }
    }

    /**
     * Keys are collected first because removeMonitor changes the map, which would break iteration
     * over its keySet.
     */
    public void removeMonitorsWithPrefix(String prefix) {
        List<String> keysToRemove = new ArrayList<>();
        for (String key : monitors.keySet()) {
            if (key.startsWith(prefix)) {
                keysToRemove.add(key);
            }
        }
        for (String key : keysToRemove) {
            removeMonitor(key);
        }
    }

    /**
     * typeA starts at 2 and drops to the smallest value among the monitors; monitors with 2 and 1
     * give 1. Each (id, label) pair is added once. An empty map returns null, which removeMonitor
     * takes as the signal to cancel.
     */
    private StockSubscription buildMergedRequest() {
        if (monitors.isEmpty()) return null;
        StockSubscription result = new StockSubscription();
        result.setTypeA((byte) 2);
        for (MonitorEntry entry : monitors.values()) {
            if (entry.request.getTypeA() < result.getTypeA()) {
                result.setTypeA(entry.request.getTypeA());
            }
            for (int i = 0; i < entry.request.getIdCount(); i++) {
                if (!result.contains(entry.request.getIdAt(i), entry.request.getLabelAt(i))) {
                    result.add(entry.request.getIdAt(i), entry.request.getLabelAt(i));
                }
            }
        }
        return result;
    }

    /**
     * Holds one monitor's subscription and callback, plus the Activity used for the destroyed
     * check.
     */
    final class MonitorEntry {

        StockSubscription request;
        DataCallback listener;
        Activity activity;

        MonitorEntry(StockSubscription stockSubscription, Context context, DataCallback callback) {
            request = stockSubscription;
            listener = callback;
            if (MarketApi.isInitialized()) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
            }
        }
    }
}
