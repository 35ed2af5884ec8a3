/*
 * Loads price-volume data for the current stock, draws it in a MarketVolPriceDistributeView and
 * shows the latest trade price, the latest trade amount and the stock's average price. initView
 * builds the MarketClient and starts the tag 1 request once. That request runs only while mData is
 * present, the fragment is active and MarketStockMinuteFragment.showContentIndex equals 2.
 * First-page responses replace mPriceVolData and redraw it with the stored max/min range.
 * onMaxMinChanged reuses that cached data to redraw on range changes.
 */
package com.velrodor.market.stock.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.Ledger;
import com.velrodor.market.view.MarketVolPriceDistributeView;
import com.velrodor.sdk.marketui.R;

/**
 * 分时量价
 */
public class MarketVolPriceDistributeFragment extends MarketBaseFragment {
    private MarketVolPriceDistributeView mVolPriceView;
    private TextView mAveragePriceTv;
    private TextView mTransPriceTv;
    private TextView mTransVolTv;

    /**
     * Makes initView start the refresh only once, and is cleared when startRefreshData runs before
     * the client exists so the next initView retries.
     */
    private boolean mHadInitView;

    /**
     * Stays null until initView; startRefreshData treats null as not ready and stopRefreshData
     * skips it.
     */
    private MarketClient mMonitor;
    private double mMaxValue;
    private double mMinValue;
    /**
     * Latest first-page market item, possibly null, reused by onMaxMinChanged.
     */
    private Ledger mPriceVolData;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_stock_vol_price_distribute_fragment;
    }

    @Override
    public void initView(View root) {
        mMonitor = new MarketClient(getContext());
        mVolPriceView = root.findViewById(MarketViewIds.up_market_stock_vol_price_view);
        mAveragePriceTv = root.findViewById(MarketViewIds.up_market_stock_average_price_tv);
        mTransPriceTv = root.findViewById(MarketViewIds.up_market_stock_trans_price_tv);
        mTransVolTv = root.findViewById(MarketViewIds.up_market_stock_trans_vol_tv);

        if (!mHadInitView) {
            startRefreshData(0);
        }
        mHadInitView = true;
    }

    /**
     * 主图变化时调用
     *
     * @param rect 主图的Rect边界
     */
    public void onMainGraphChanged(Rect rect) {
        if (mVolPriceView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mVolPriceView.getLayoutParams();
            // Fits the view below the main graph's title: e.g. rect.bottom 600 px minus a 40 px
            // title height gives 560 px.
            layoutParams.height = rect.bottom - getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_main_title_height);
            mVolPriceView.requestLayout();
        }
    }

    /**
     * 最高价和最低价改变时回调
     *
     * @param maxValue 最高价
     * @param minValue 最低价
     */
    public void onMaxMinChanged(double maxValue, double minValue) {
        // Only a changed bound triggers a redraw; the stored range is refreshed either way.
        if (mVolPriceView != null && (mMaxValue != maxValue || mMinValue != minValue)) {
            mVolPriceView.setData(mData, mPriceVolData, maxValue, minValue);
        }
        mMaxValue = maxValue;
        mMinValue = minValue;
    }

    /**
     * 设置最大最小值
     *
     * @param maxValue 最大值
     * @param minValue 最小值
     */
    public void setMaxMinValue(double maxValue, double minValue) {
        // Stores the range for the next draw without touching the view.
        mMaxValue = maxValue;
        mMinValue = minValue;
    }

    @Override
    public void startRefreshData(int tagId) {
        if (mMonitor == null) {
            mHadInitView = false;
            return;
        }
        // showContentIndex 2 marks this panel as shown; otherwise, or with no data or an inactive
        // fragment, pending tag 1 requests are cancelled.
        if (mData == null || !mIsActiveState || MarketStockMinuteFragment.showContentIndex != 2) {
            stopRefreshData();
            return;
        }
        // Tag 1 matches cancelAll(1) in stopRefreshData.
        mMonitor.requestPriceVol(1, new StockSubscription(mData.marketId, mData.label), new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                // Skips responses delivered after the fragment is detached, when getString and the
                // views cannot be used.
                if (!isAdded()) {
                    return;
                }
                String transPriceStr = "--";
                String transVolStr = "--";

                if (bundle.isFirstPage()) {
                    // The view is updated even if the item is null; only the text fields check for
                    // null.
                    mPriceVolData = bundle.getMarketItem();
                    mVolPriceView.setData(mData, mPriceVolData, mMaxValue, mMinValue);

                    if (mPriceVolData != null && mPriceVolData.latest != null) {
                        transPriceStr = getString(MarketStringRes.up_market_stock_l2_trans_price_text, TextFormatUtils.formatNumber(mPriceVolData.latest.price, 2));
                        // Trade amount is volume times price, e.g. 200 at 10.50 gives 2100 before
                        // unit formatting.
                        transVolStr = getString(MarketStringRes.up_market_stock_l2_trans_vol_text,
                                TextFormatUtils.formatUnitAmountTwoDecimals(mPriceVolData.latest.volume * mPriceVolData.latest.price));
                    }
                }

                mTransPriceTv.setText(transPriceStr);
                mTransVolTv.setText(transVolStr);
                // Average price comes from mData, not the response, so it is refreshed on every
                // response including non-first pages.
                mAveragePriceTv.setText(TextFormatUtils.formatNumber(mData.averagePriceValue, 2));

                // Stops further updates if the shown panel changed while waiting.
                if (MarketStockMinuteFragment.showContentIndex != 2) {
                    stopRefreshData();
                }
            }
        });
    }

    @Override
    public void stopRefreshData() {
        if (mMonitor != null) {
            // Cancels only tag 1 requests made by this fragment's client.
            mMonitor.cancelAll(1);
        }
    }
}
