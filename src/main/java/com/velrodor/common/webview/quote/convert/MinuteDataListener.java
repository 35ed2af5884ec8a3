/*
 * Collects minute chart data from one or more first-page responses into a single UPStockMinuteBean
 * and hands it to a Callback once the expected number of responses has arrived. Each response
 * updates the shared bean's header fields, computes the minute count and axis labels from the
 * trading sessions while they are still missing, and rebuilds the minute list from its sample
 * sets. The same bean instance is reused and delivered again on every completed round, so a
 * consumer that keeps it will see later changes.
 */
package com.velrodor.common.webview.quote.convert;

import android.content.Context;

import com.velrodor.common.webview.quote.Callback;
import com.velrodor.common.webview.stock.model.UPStockMinuteBean;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.model.SampleSet;
import com.velrodor.sdk.marketui.util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

public class MinuteDataListener implements DataCallback {
    /**
     * First-page responses counted in the current round, reset to 0 after each delivery.
     */
    private int receivedCount = 0;
    /**
     * Responses per round; StockDataLoader passes 2 for its two minute requests.
     */
    private int expectedCount = 1;
    /**
     * Created once per listener and updated across responses and rounds rather than recreated.
     */
    private UPStockMinuteBean minuteData;
    private Callback<UPStockMinuteBean> callback;
    private Context context;

    public MinuteDataListener(Context context, int setCode, String code, int expectedCount,
                              Callback<UPStockMinuteBean> callback) {
        this.expectedCount = expectedCount;
        this.minuteData = new UPStockMinuteBean();
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResult(ResponseBundle bundle) {
        // Other pages are ignored completely and do not count toward the round.
        if (bundle.isFirstPage()) {
            receivedCount++;
            MarketData marketData = bundle.getFirstHeader();
            List<SampleSet> list = bundle.getSectorItems();
            if (marketData != null) {
                minuteData.name = marketData.name;
                minuteData.code = marketData.symbol2;
                minuteData.longName = String.valueOf(marketData.market);
                minuteData.setCode = marketData.marketId;
                minuteData.category = marketData.category;
                minuteData.nowPrice = marketData.nowPrice;
                minuteData.changeValue = marketData.changeValue;
                minuteData.changeRatio = marketData.changeRatio;
                minuteData.yClosePrice = marketData.price;
                minuteData.precise = marketData.type;
                minuteData.highPrice = marketData.lowPrice;
                minuteData.lowPrice = marketData.closePrice;
                minuteData.isStFlag = marketData.stFlag ? 1:0;

                // Sessions are loaded only while the count or the labels are missing, so once both
                // are set later responses skip the lookup; a null or empty session array leaves
                // them unset and the lookup runs again on the next response.
                if (minuteData.minuteCount <= 0 || minuteData.xAxisLabels == null || minuteData.xAxisLabels.isEmpty()) {
                    short[][] sessions = MarketApi.loadSessions(context, marketData.marketId, marketData.symbol2, marketData.origCategory);
                    if (sessions != null && sessions.length > 0) {
                        minuteData.minuteCount = ChartUtils.totalMinutes(sessions, true);
                        minuteData.xAxisLabels = buildAxisLabels(sessions);
                    }
                }
            }
            if (list != null && !list.isEmpty()) {
                SampleSet sampleSet;
                for (int i =0; i< list.size(); i++) {
                    sampleSet = list.get(i);
                    // Runs after the header block, so a sample set's ratio replaces the
                    // yClosePrice taken from the header; with several sets, each overwrites date,
                    // yClosePrice and minuteArray, so the last set is what remains.
                    minuteData.date = sampleSet.count;
                    minuteData.yClosePrice = sampleSet.ratio;
                    // A fresh list for each set, so a set with null items leaves minuteArray
                    // empty.
                    minuteData.minuteArray = new ArrayList<>();

                    if (sampleSet.items != null) {
                        for (SampleSet.Sample sample : sampleSet.items) {
                            UPStockMinuteBean.MinuteItem item = new UPStockMinuteBean.MinuteItem();
                            item.minutes = sample.weight;
                            item.nowPrice = sample.open;
                            item.avgPrice = sample.close;
                            item.nowVol = sample.volume;
                            item.buyVol = sample.amount;
                            item.sellVol = sample.turnover;
                            item.dealAmount = sample.average;
                            item.holdVol = sample.timestamp;
                            minuteData.minuteArray.add(item);
                        }
                    }
                }
            }
            // With expectedCount 2, the first response only updates the bean and the second
            // delivers it and restarts the count: responses 1 and 2 deliver, 3 waits, 4 delivers.
            if (expectedCount == receivedCount) {
                receivedCount = 0;
                if (callback != null) {
                    callback.onResult(minuteData);
                }
            }
        }
    }

    /**
     * Builds labels from session boundaries: the first start, each join as
     * "previousEnd/nextStart", and the last end. Sessions [a,b] and [c,d] give [a, "b/c", d], so n
     * sessions give n+1 labels, and each session row needs at least two entries.
     */
    private List<String> buildAxisLabels(short[][] sessions) {
        List<String> labels = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < sessions.length; i++) {
            if (i == 0) {
                labels.add(ChartUtils.formatMinuteOfDay(sessions[i][0]));
            } else {
                sb.append("/").append(ChartUtils.formatMinuteOfDay(sessions[i][0]));
                labels.add(sb.toString());
                sb.setLength(0);
            }
            // The end of a session that is not the last is held in sb until the next pass appends
            // "/" and the following start to it.
            if (i == sessions.length - 1) {
                labels.add(ChartUtils.formatMinuteOfDay(sessions[i][1]));
            } else {
                sb.append(ChartUtils.formatMinuteOfDay(sessions[i][1]));
            }
        }
        return labels;

    }
}
