/*
 * Shows one day's money flow for the current security as main inflow, main outflow and net main
 * inflow figures, plus a bar chart. startRefreshData asks MarketClient for the flow summary of
 * mData, using the type read from the fragment arguments. The reply either updates the figures and
 * the bar, or, when nothing was shown yet, reveals an error view whose tap retries. Main flow is
 * the sum of the super and big buckets, while the bar view receives the whole record, and the
 * figures are divided by 10000 before formatting.
 */
package com.velrodor.market.stock.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.common.widget.UPEmptyView;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.MoneyFlowData;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;
import com.velrodor.market.view.MarketStockMoneyBarView;
import com.velrodor.sdk.marketui.util.ColorHelper;

public class MarketStockMoneyDayFragment extends MarketBaseFragment {
    private View mContentView;
    private View mEmptyView;
    private UPEmptyView mErrorView;
    private View mLoadingView;

    private TextView mMainInView;
    private TextView mMainOutView;
    private TextView mMainNetInView;
    private MarketStockMoneyBarView mBarView;

    /**
     * Passed to the request via setSingleCode. It stays 1 unless arguments exist, and
     * Bundle.getInt returns 0 when those arguments lack a type key.
     */
    private int mMoneyType = 1;

    private MarketClient mMonitor;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_money_sub_fragment;
    }

    @Override
    public void initView(View view) {
        mContentView = view.findViewById(R.id.up_market_content_view);
        mEmptyView = view.findViewById(R.id.up_market_empty_view);
        mErrorView = view.findViewById(R.id.up_market_error_view);
        mLoadingView = view.findViewById(R.id.up_market_loading_view);

        mMainInView = view.findViewById(R.id.up_market_main_in);
        mMainOutView = view.findViewById(R.id.up_market_main_out);
        mMainNetInView = view.findViewById(R.id.up_market_main_net_in);
        mBarView = view.findViewById(R.id.up_market_bar_view);

        // Tapping the error title hides it, shows loading and repeats the request.
        mErrorView.setTitleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorView.setVisibility(View.GONE);
                mLoadingView.setVisibility(View.VISIBLE);
                startRefreshData(0);
            }
        });

        mBarView.setBulkMode(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMoneyType = getArguments().getInt("type");
        }
        // The client is created before any view exists; stopRefreshData cancels its requests
        // through cancelRequests.
        mMonitor = new MarketClient(getContext());
    }

    @Override
    public void startRefreshData(int type) {
        if (mData == null) {
            return;
        }
        StockSubscription subscription = new StockSubscription(mData.marketId, mData.code);
        subscription.setSingleCode(mMoneyType);
        mMonitor.requestMoneyFlow(1, subscription, new DataCallback() {
            @Override
            public void onResult(ResponseBundle response) {
                // Replies that arrive after detach are ignored, since the views and getContext
                // would no longer be usable.
                if (!isAdded()) return;

                mLoadingView.setVisibility(View.GONE);
                if (response.isFirstPage()) {
                    mErrorView.setVisibility(View.GONE);
                    MoneyFlowData item = response.getSummaryItem();
                    updateView(item);
                } else {
                    showErrorView();
                }
            }
        });
    }

    @Override
    public void stopRefreshData() {
        mMonitor.cancelRequests();
    }

    private void showErrorView() {
        // An error only replaces a blank area. If the content or the empty message is already
        // showing, a failed refresh leaves it in place.
        if (mContentView.getVisibility() != View.VISIBLE && mEmptyView.getVisibility() != View.VISIBLE) {
            mErrorView.setVisibility(View.VISIBLE);
        }
    }

    private void updateView(MoneyFlowData item) {
        // A missing record, or one whose eight in and out buckets are all zero, shows the empty
        // view instead of the figures.
        if (item == null || NumberUtils.isAllZero(new double[]{item.superIn, item.superOut, item.bigIn, item.bigOut, item.midIn, item.midOut, item.smallIn, item.smallOut})) {
            mContentView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mContentView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            updateInOutView(item);

            // When every bucket's inflow equals its outflow, the bar is hidden. For example: super
            // 500/500, big 200/200, mid 0/0, small 80/80.
            if (NumberUtils.isEqual(item.superIn, item.superOut) && NumberUtils.isEqual(item.bigIn, item.bigOut) && NumberUtils.isEqual(item.midIn, item.midOut) && NumberUtils.isEqual(item.smallIn, item.smallOut)) {
                mBarView.setVisibility(View.GONE);
            } else {
                mBarView.setVisibility(View.VISIBLE);
                mBarView.setData(item);
            }
        }
    }

    private void updateInOutView(MoneyFlowData item) {
        double in = item.superIn + item.bigIn;
        double midIn = item.midIn;
        double smallIn = item.smallIn;
        double out = item.superOut + item.bigOut;
        double midOut = item.midOut;
        double smallOut = item.smallOut;

        double netIn = in - out;
        // Outflow is negated so it displays as a negative amount. For example, super 30000 plus
        // big 20000 gives out 50000 and outValue -5.
        double outValue = -out / 10000;
        String outShowValue = TextFormatUtils.formatNumber(outValue, 0, false);
        // A zero or very small outflow can format as -0 after negation, so that exact text is
        // replaced with 0.
        if ("-0".equals(outShowValue)) {
            outShowValue = "0";
        }
        double inValue = in / 10000;

        mMainInView.setText(TextFormatUtils.formatNumber(inValue, 0, false));
        mMainOutView.setText(outShowValue);
        mMainNetInView.setText(TextFormatUtils.formatNumber(netIn / 10000, 0, false));

        // Each figure is coloured from its own value. The net colour uses the unscaled difference,
        // which has the same sign as the displayed one.
        mMainNetInView.setTextColor(ColorHelper.getColorByValue(getContext(), netIn));
        mMainInView.setTextColor(ColorHelper.getColorByValue(getContext(), inValue));
        mMainOutView.setTextColor(ColorHelper.getColorByValue(getContext(), outValue));
    }
}
