/*
 * Runs a two-stage callback. First, onResult(List) receives the stored footprints and subscribes
 * to their quotes through the fragment's mMonitor, with this object as the DataCallback. Then each
 * onResult(ResponseBundle) builds a quote map and deliver posts it to the main thread. The first
 * delivery also hands the footprint list to the fragment; later deliveries only update quotes.
 * refreshAll is passed unchanged to every quote update.
 */
package com.velrodor.user.footprint;

import android.os.Handler;
import android.os.Looper;

import com.velrodor.common.footprint.db.FootprintStore;
import com.velrodor.common.footprint.model.FootprintItem;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 足迹查询回调：按本地足迹请求行情，足迹与以"setCode_code"为键的行情一同交回UserFootprintInfoFragment
 */
class FootprintQueryCallback implements FootprintStore.FootprintQueryCallback, DataCallback {
    // 与UserFootprintInfoFragment.TAG_OPTIONAL相同，滚动时按此tag更换请求的股票
    private static final int TAG_QUOTE = 0;

    /**
     * Held strongly; every use on the main thread is guarded by isAdded.
     */
    private final UserFootprintInfoFragment fragment;
    private final boolean refreshAll;
    /**
     * Bound to the main looper, so fragment methods always run on the UI thread whatever thread
     * the callbacks arrive on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    // 本次查询到的足迹，第一次行情到达时交给界面
    private List<FootprintItem> items;

    FootprintQueryCallback(UserFootprintInfoFragment fragment, boolean refreshAll) {
        this.fragment = fragment;
        this.refreshAll = refreshAll;
    }

    @Override
    public void onResult(List<FootprintItem> items) {
        // A null result is treated like an empty one.
        this.items = items == null ? new ArrayList<FootprintItem>() : items;
        if (this.items.isEmpty()) {
            // With nothing to show, no subscription is started, but an empty delivery still lets
            // the fragment show an empty list.
            deliver(new HashMap<String, MarketData>());
            return;
        }
        StockSubscription param = new StockSubscription();
        for (FootprintItem item : items) {
            param.add(item.setCode, item.code);
        }
        fragment.mMonitor.startMonitorStocks(TAG_QUOTE, param, this);
    }

    @Override
    public void onResult(ResponseBundle response) {
        Map<String, MarketData> hqMap = new HashMap<>();
        // A failed response yields an empty map, but it is still delivered, so the footprints are
        // shown without quotes.
        List<MarketData> headers = response.isSuccessful() ? response.getHeaders() : null;
        if (headers != null) {
            for (MarketData data : headers) {
                // For example, marketId 1 and symbol2 "600000" give the key "1_600000", the same
                // form as a footprint's setCode_code.
                hqMap.put(data.marketId + "_" + data.symbol2, data);
            }
        }
        deliver(hqMap);
    }

    private void deliver(final Map<String, MarketData> hqMap) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached between the post and the run; in that case
                // the update is dropped.
                if (fragment.isAdded()) {
                    // 每次查询只交一次行，之后到达的行情只更新它们
                    if (items != null) {
                        fragment.setFootprints(items);
                        // items is read and cleared only inside runnables on the main thread, so
                        // the list is handed over exactly once per query.
                        items = null;
                    }
                    fragment.updateFootprintHq(hqMap, refreshAll);
                }
            }
        });
    }
}
