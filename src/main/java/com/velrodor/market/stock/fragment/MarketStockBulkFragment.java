/*
 * Shows a stock's money flow by order size: a pie of super-large buy versus sell amounts with
 * their formatted values, and a bar view fed the whole record of super, large, medium and small
 * buy and sell amounts. initView binds the views and creates the MarketClient. startRefreshData
 * asks the client for bulk data, and the callback either fills the panels through updateView or
 * falls back to showErrorView. Tapping the error view retries, and stopRefreshData cancels every
 * request made under tag 0.
 */
package com.velrodor.market.stock.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.app.info.NumberUtils;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.view.MarketStockBulkPieView;
import com.velrodor.market.view.MarketStockMoneyBarView;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.MoneyFlowData;
import com.velrodor.sdk.marketui.fragment.UPMarketUIBaseFragment;

/**
 * Market stock bulk fragment
 *
 */
public class MarketStockBulkFragment extends UPMarketUIBaseFragment implements View.OnClickListener {
    /**
     * Outer state views: updateView swaps content and empty, while the retry click and the request
     * callback toggle error and loading.
     */
    private View mContentView;
    private View mEmptyView;
    private View mErrorView;
    private View mLoadingView;

    /**
     * Pie section and its placeholder, shown when either super-large amount is non-zero.
     */
    private View mSuperContentView;
    private View mSuperEmptyView;

    private MarketStockBulkPieView mPieView;
    private TextView mBuyValueView;
    private TextView mSellValueView;

    /**
     * Bar section and its placeholder, shown when some order size has unequal buy and sell
     * amounts.
     */
    private View mFlowContentView;
    private View mFlowEmptyView;

    private MarketStockMoneyBarView mBarView;

    /**
     * Created in initView; startRefreshData skips its request while this is still null.
     */
    private MarketClient mMonitor;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_stock_bulk_fragment;
    }

    @Override
    public void initView(View rootView) {
        mMonitor = new MarketClient(getContext());
        mContentView = rootView.findViewById(MarketViewIds.up_market_content_view);
        mEmptyView = rootView.findViewById(MarketViewIds.up_market_empty_view);
        mErrorView = rootView.findViewById(MarketViewIds.up_market_error_view);
        mLoadingView = rootView.findViewById(MarketViewIds.up_market_loading_view);
        mSuperContentView = rootView.findViewById(MarketViewIds.up_market_super_content);
        mSuperEmptyView = rootView.findViewById(MarketViewIds.up_market_super_empty_view);
        mFlowContentView = rootView.findViewById(MarketViewIds.up_market_flow_content);
        mFlowEmptyView = rootView.findViewById(MarketViewIds.up_market_flow_empty_view);
        mPieView = rootView.findViewById(MarketViewIds.up_market_pie_view);
        mBarView = rootView.findViewById(MarketViewIds.up_market_bar_view);
        mBuyValueView = rootView.findViewById(MarketViewIds.up_market_buy_value);
        mSellValueView = rootView.findViewById(MarketViewIds.up_market_sell_value);
        mErrorView.setOnClickListener(this);
        mBarView.setBulkMode(true);
        NestedScrollView scrollView = rootView.findViewById(MarketViewIds.up_market_stock_bulk_scroll_view);
        // With nested scrolling off, asking the parent not to intercept from ACTION_DOWN onward
        // keeps the whole drag inside this scroll view instead of an enclosing scrolling
        // container.
        scrollView.setNestedScrollingEnabled(false);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning false leaves the event unconsumed, so the scroll view still scrolls
                // normally.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == MarketViewIds.up_market_error_view) {
            // The loading view stays up until the callback hides it, so the retry shows progress
            // instead of a blank area.
            mErrorView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
            startRefreshData();
        }
    }

    @Override
    public void startRefreshData() {
        if (mMonitor != null && mData != null) {
            StockSubscription subscription = new StockSubscription(mData.marketId, mData.symbol2);
            // Tag 0 is the same tag stopRefreshData cancels.
            mMonitor.requestBulkData(0, subscription, new DataCallback() {
                @Override
                public void onResult(ResponseBundle response) {
                    // Results arriving after the fragment is removed are dropped before any view
                    // is touched.
                    if (!isAdded()) {
                        return;
                    }
                    mLoadingView.setVisibility(View.GONE);
                    // isFirstPage() acts as the success flag: only then is the summary drawn, and
                    // any other response goes to showErrorView.
                    if (response.isFirstPage()) {
                        mErrorView.setVisibility(View.GONE);

                        updateView(response.getSummaryItem());
                    } else {
                        showErrorView();
                    }
                }
            });
        }
    }

    @Override
    public void stopRefreshData() {
        mMonitor.cancelAll(0);
    }

    private void showErrorView() {
        // The error view appears only while nothing is on screen; after a successful load, a later
        // failure keeps the last content or empty state visible.
        if (mContentView.getVisibility() != View.VISIBLE && mEmptyView.getVisibility() != View.VISIBLE) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    private void updateView(MoneyFlowData data) {
        // A missing summary counts as no data rather than as an error.
        if (data == null) {
            mContentView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }

        // Example: superBuy 0, superSell 0, largeBuy 5, largeSell 3 gives no pie but a bar chart;
        // super amounts of 0 with every other pair equal gives the empty view.
        boolean hasPieValues = data.superBuy != 0 || data.superSell != 0;
        boolean hasFlowValues = !NumberUtils.isEqual(data.superBuy, data.superSell)
                || !NumberUtils.isEqual(data.largeBuy, data.largeSell)
                || !NumberUtils.isEqual(data.mediumBuy, data.mediumSell)
                || !NumberUtils.isEqual(data.smallBuy, data.smallSell);
        if (!hasPieValues && !hasFlowValues) {
            mContentView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
            return;
        }

        mContentView.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        if (hasPieValues) {
            mSuperContentView.setVisibility(View.VISIBLE);
            mSuperEmptyView.setVisibility(View.GONE);
            // The pie takes floats, so the amounts are narrowed here, while the labels are
            // formatted from the full values.
            mPieView.setValues((float) data.superBuy, (float) data.superSell);
            mBuyValueView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.superBuy));
            mSellValueView.setText(TextFormatUtils.formatUnitAmountTwoDecimals(data.superSell));
        } else {
            mSuperContentView.setVisibility(View.GONE);
            mSuperEmptyView.setVisibility(View.VISIBLE);
        }
        if (hasFlowValues) {
            mFlowContentView.setVisibility(View.VISIBLE);
            mFlowEmptyView.setVisibility(View.GONE);
            // The bar view gets the whole record, not just the pairs tested above.
            mBarView.setData(data);
        } else {
            mFlowContentView.setVisibility(View.GONE);
            mFlowEmptyView.setVisibility(View.VISIBLE);
        }
    }
}
