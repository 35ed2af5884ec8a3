/*
 * Shows a stock's money-flow chart and four main-net-inflow figures, with the mode chosen by the
 * integer type given to instance. Types 101 and 103 ask for history, 20 or 60 entries for the
 * stock, while 100 and 102 ask for live data. startRefreshData subscribes through the client built
 * in initView. When setOtherData has supplied a second symbol, it fetches that symbol as well and
 * adds its four net values into the first list, matched by count, before handing the list to the
 * chart. setData and initView both push data into the chart and the text views, and each skips the
 * part whose views are not yet there.
 */
package com.velrodor.market.stock.fragment;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.velrodor.app.info.ScreenUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.setting.TypefaceUtil;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketApi;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.PriceBands;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.capitalchart.MoneyFlowChartView;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.BaseChart;

import java.util.List;

/**
 * 个股资金流分时
 */
public class MarketStockMoneyTrendFragment extends MarketBaseFragment {
    /**
     * Chart mode, which stays 100 unless set through instance. isHistory treats 101 and 103 as
     * history. Type 101 also drops the text offsets and uses the history height dimension. Types
     * 102 and 103 build the client with the extra 60000 argument.
     */
    private int mType = 100;
    private UPMarketUIStockTrendView mTrendView;

    private TextView mMainNetIn3View;
    private TextView mMainNetIn5View;
    private TextView mMainNetIn10View;
    private TextView mMainNetIn20View;

    /**
     * Created in initView, so startRefreshData returns early until the view has been built.
     */
    private MarketClient mMonitor;

    /**
     * Optional second symbol whose flows are added into the main result; while it is null the
     * chart shows the stock's own flows unchanged.
     */
    private MarketData mOtherData;

    public static MarketStockMoneyTrendFragment instance(int type) {
        MarketStockMoneyTrendFragment instance = new MarketStockMoneyTrendFragment();
        instance.mType = type;
        return instance;
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_stock_money_trend_fragment;
    }

    @Override
    public void initView(View fragmentView) {
        if (mType == 102 || mType == 103) {
            mMonitor = new MarketClient(getContext(), 60000);
        } else {
            mMonitor = new MarketClient(getContext());
        }

        mTrendView = fragmentView.findViewById(MarketViewIds.up_market_stock_money_trend_view);
        mTrendView.setPaintFont(TypefaceUtil.getTypeface(getContext()));
        mTrendView.setRenders(new MoneyFlowChartView(getContext(), mType, mTrendView), new BaseChart[0]);
        mTrendView.setCrossLineTraceMainRender(true);
        mTrendView.setData(mData);

        // Type 101 starts the cross-line area at the view's top-left corner, leaving no room for
        // the left axis text or the top caption.
        int textLeftWidth = mType == 101 ? 0 : getResources().getDimensionPixelOffset(MarketDimens.up_market_trend_view_left_text_width);
        int textTopHeight = mType == 101 ? 0 : getResources().getDimensionPixelOffset(MarketDimens.up_market_trend_view_top_text_height);
        int trendMargin = getResources().getDimensionPixelOffset(MarketDimens.up_market_trend_view_margin_left);
        int viewHeight = mType == 101 ? MarketDimens.up_market_stock_money_history_main_trend_view_height :
                MarketDimens.up_market_stock_money_main_trend_view_height;
        // The right edge is the screen width minus the margin on both sides, and the bottom is the
        // chosen height minus the view's bottom padding; for a 1080 px screen and a 30 px margin
        // the right edge is 1020.
        Rect crossLineRect = new Rect(textLeftWidth, textTopHeight,
                ScreenUtils.getScreenWidth(getContext()) - trendMargin * 2,
                getResources().getDimensionPixelSize(viewHeight) - mTrendView.getPaddingBottom());
        mTrendView.setRenderRect(0, crossLineRect);

        mMainNetIn3View = fragmentView.findViewById(MarketViewIds.up_market_stock_money_flow_3_net_in);
        mMainNetIn5View = fragmentView.findViewById(MarketViewIds.up_market_stock_money_flow_5_net_in);
        mMainNetIn10View = fragmentView.findViewById(MarketViewIds.up_market_stock_money_flow_10_net_in);
        mMainNetIn20View = fragmentView.findViewById(MarketViewIds.up_market_stock_money_flow_20_net_in);

        // The views are bound at this point, so this fills the figures for data that arrived
        // before the view existed.
        updateMainNetInTextView(mData);
    }

    @Override
    public void setData(MarketData data) {
        super.setData(data);
        // Before initView the chart is null and is skipped; initView later pushes mData into it
        // itself.
        if (data != null && mTrendView != null) {
            mTrendView.setData(data);
        }

        updateMainNetInTextView(data);
    }

    public void setOtherData(MarketData otherData) {
        mOtherData = otherData;
    }

    @Override
    public void startRefreshData(int loadType) {
        // Needs both a symbol and the client from initView; otherwise nothing is requested.
        if (mData == null || mMonitor == null) {
            return;
        }
        StockSubscription sub = new StockSubscription(mData.marketId, mData.symbol2);
        // History requests ask for a count of entries, 60 for type 103 and 20 for type 101; live
        // requests ask with code 100 and no count.
        if (isHistory()) {
            sub.setSingleCode(1);
            sub.setCount(mType == 103 ? 60 : 20);
        } else {
            sub.setSingleCode(100);
        }
        mMonitor.requestDDE(mType, sub, new DataCallback() {
            @Override
            public void onResult(ResponseBundle responseBundle) {
                // The response can arrive after the fragment has been detached, and then the chart
                // and context are left alone.
                if (!isAdded()) {
                    return;
                }
                // Only the first page is drawn here; later pages are ignored.
                if (responseBundle.isFirstPage()) {
                    final List<PriceBands> result = responseBundle.getLevelItems();
                    // With a second symbol, nothing is drawn until its data arrives, and an empty
                    // main result ends the work before the second request is sent.
                    if (mOtherData != null) {
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        StockSubscription sub = new StockSubscription(mOtherData.marketId, mOtherData.symbol2);
                        if (isHistory()) {
                            sub.setSingleCode(1);
                            // For type 101 the second symbol asks for 30 entries while the main
                            // request asked for 20; type 103 asks for 60 in both.
                            sub.setCount(mType == 103 ? 60 : 30);
                        } else {
                            sub.setSingleCode(100);
                        }
                        MarketApi.fetchData(getContext(), sub, new DataCallback() {
                            @Override
                            public void onResult(ResponseBundle responseBundle) {
                                if (!isAdded()) {
                                    return;
                                }
                                if (responseBundle.isFirstPage()) {
                                    // Indexes the second list by count so each main entry finds
                                    // its partner in one lookup; when counts repeat, the last
                                    // entry put wins.
                                    SparseArray<PriceBands> priceMap = new SparseArray<>();
                                    List<PriceBands> indexResult = responseBundle.getLevelItems();
                                    if (indexResult != null) {
                                        for (PriceBands p : indexResult) {
                                            priceMap.put(p.count, p);
                                        }
                                    }
                                    // Adds the four net values in place into the main entries: two
                                    // entries with count 7 and main nets of 120 and 30 leave 150
                                    // in the main entry. Entries with no partner, or with a
                                    // missing upper block, stay as they were.
                                    for (PriceBands p : result) {
                                        PriceBands cur = priceMap.get(p.count);
                                        if (p.upper != null && cur != null && cur.upper != null) {
                                            p.upper.mainNet += cur.upper.mainNet;
                                            p.upper.superNet += cur.upper.superNet;
                                            p.upper.retailNet += cur.upper.retailNet;
                                            p.upper.largeNet += cur.upper.largeNet;
                                        }
                                    }
                                    // result is the merged main list, and the check above
                                    // guarantees it is not empty.
                                    mTrendView.setDynamicData(result, result.size());
                                }
                            }
                        });
                    } else {
                        // A null result clears the chart to zero entries.
                        mTrendView.setDynamicData(result, result == null ? 0 : result.size());
                    }
                }
            }
        });
    }

    @Override
    public void stopRefreshData() {
        // Cancels only the requests sent under this fragment's type.
        mMonitor.cancelAll(mType);
    }

    private boolean isHistory() {
        return mType == 101 || mType == 103;
    }

    private void updateMainNetInTextView(MarketData data) {
        // The 10-day view stands in for all four: if it is null, initView has not run yet.
        if (data == null || data.indexInfo == null || mMainNetIn10View == null) {
            return;
        }
        MarketData.IndexMetrics indexInfo = data.indexInfo;
        // The 3-, 5-, 10- and 20-day values are formatted as amounts with two decimals, then each
        // is colored according to its own value.
        mMainNetIn3View.setText(TextFormatUtils.formatUnitAmountTwoDecimals(indexInfo.net3));
        mMainNetIn5View.setText(TextFormatUtils.formatUnitAmountTwoDecimals(indexInfo.net5));
        mMainNetIn10View.setText(TextFormatUtils.formatUnitAmountTwoDecimals(indexInfo.net10));
        mMainNetIn20View.setText(TextFormatUtils.formatUnitAmountTwoDecimals(indexInfo.net20));

        mMainNetIn3View.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), indexInfo.net3));
        mMainNetIn5View.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), indexInfo.net5));
        mMainNetIn10View.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), indexInfo.net10));
        mMainNetIn20View.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), indexInfo.net20));
    }
}
