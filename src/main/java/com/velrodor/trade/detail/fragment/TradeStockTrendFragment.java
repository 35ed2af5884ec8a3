/*
 * Shows a minute-level price trend chart for one quote and keeps it fed from a market data client.
 * initView installs a MinuteChart as the main renderer and a TrendViceTitleRenderer as the only
 * secondary renderer on the trend view. setMarketData swaps the quote and restarts the request
 * only when the fragment is visible and the quote actually changed. Each accepted response is
 * merged into the accumulated minute list and pushed to the view. The merged list then sets the
 * start offset that the running request continues from.
 */
package com.velrodor.trade.detail.fragment;

import android.text.TextUtils;
import android.view.View;

import com.velrodor.market.indicator.MarketDataUtils;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.SampleSet;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.BaseChart;
import com.velrodor.sdk.marketui.indicator2.MinuteChart;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.detail.view.TrendViceTitleRenderer;

import java.util.List;

public class TradeStockTrendFragment extends TradeBaseFragment {

    /**
     * Quote whose label and marketId select the minute data to request; may be null until
     * setMarketData is called.
     */
    private MarketData mMarketData;

    private UPMarketUIStockTrendView mStockTrendView;

    private MarketClient mMarketAgent;

    /**
     * Accumulated minute samples merged across responses; replaced by the merge result and
     * emptied, not nulled, on restart.
     */
    private List<SampleSet> mMinuteDataList;

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_stock_trend_fragment;
    }

    @Override
    public void initView(View view) {
        mStockTrendView = view.findViewById(ViewIds.up_trade_stock_trend_view);
        mStockTrendView.setPaintFont(TypefaceUtil.getTypeface(getContext()));
        MinuteChart minuteRenderer = new MinuteChart(getContext(), mStockTrendView, 131);
        TrendViceTitleRenderer titleViceRenderer = new TrendViceTitleRenderer(getContext(), mStockTrendView);
        mStockTrendView.setRenders(minuteRenderer, new BaseChart[] {titleViceRenderer});
        mStockTrendView.setData(mMarketData);
        mStockTrendView.setLongClickEnabled(false);
        updateUIWithMarketData();
    }

    void setMarketData(MarketData marketData) {
        // A null on either side counts as a change, so the first quote assigned after none
        // triggers a refresh when visible.
        boolean isSameQuote = mMarketData != null && marketData != null && TextUtils.equals(mMarketData.label, marketData.label) && mMarketData.marketId == marketData.marketId;
        mMarketData = marketData;
        updateUIWithMarketData();
        if (isVisibleToUser() && !isSameQuote) {
            startRefreshData(0);
        }
    }

    @Override
    public void startRefreshData(int delayTime) {
        // Any request from the existing client is cancelled before a fresh one is issued.
        stopRefreshData();
        startRefreshMinuteData();
    }

    @Override
    public void stopRefreshData() {
        if (mMarketAgent != null) {
            mMarketAgent.cancelRequests();
        }
    }

    private void startRefreshMinuteData() {
        // Emptying the list makes getStartNo below return 0, so a restarted request begins from
        // offset 0.
        if (mMinuteDataList != null) {
            mMinuteDataList.clear();
        }
        // Without a quote or with an empty label nothing is requested, and the chart keeps its
        // previous data.
        if (mMarketData == null || TextUtils.isEmpty(mMarketData.label)) {
            return;
        }
        if (mMarketAgent == null) {
            mMarketAgent = new MarketClient(getContext());
        }
        StockSubscription subscription = new StockSubscription(mMarketData.marketId, mMarketData.label);
        subscription.setOffset(getStartNo(mMinuteDataList));
        mMarketAgent.monitorMinuteData(0, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                // Responses are applied only while the fragment is attached and only when flagged
                // as a first page.
                if (isAdded() && response.isFirstPage()) {
                    List<SampleSet> minuteSets = response.getSectorItems();
                    mMinuteDataList = MarketDataUtils.mergeKlines(mMinuteDataList, minuteSets, 1);
                    mStockTrendView.setMinuteDataAt(1, mMinuteDataList);
                    // continue the running request from the newest received item
                    mMarketAgent.updateStartNo(0, getStartNo(mMinuteDataList));
                }
            }
        });
    }

    private void updateUIWithMarketData() {
        if (mRootView != null && getContext() != null) {
            mStockTrendView.setData(mMarketData);
        }
    }

    /**
     * Returns the index of the last item in the last SampleSet, e.g. a final set holding 240 items
     * gives 239; a null or empty list, or an empty final set, gives 0.
     */
    private int getStartNo(List<SampleSet> sampleSets) {
        if (sampleSets != null && !sampleSets.isEmpty()) {
            SampleSet sampleSet = sampleSets.get(sampleSets.size() - 1);
            if (sampleSet.items != null && sampleSet.items.length != 0) {
                return sampleSet.items.length - 1;
            }
        }
        return 0;
    }
}
