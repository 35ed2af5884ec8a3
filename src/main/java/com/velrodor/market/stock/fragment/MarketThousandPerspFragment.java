/*
 * Loads price-order data for the current stock and draws it in a MarketThousandPerspView, with
 * best sell and best buy price and volume shown in four text views. initView creates the
 * MarketClient and, the first time only, calls startRefreshData. That request (tag 0) runs only
 * while mData is set, the fragment is active and the shared static
 * MarketStockMinuteFragment.showContentIndex equals 1. Each first-page response is cached in
 * mPriceOrderData and drawn with the stored max/min range. onMaxMinChanged redraws that cached
 * data when the range changes, while setMaxMinValue only stores the range for the next draw.
 */
package com.velrodor.market.stock.fragment;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.CrossPair;
import com.velrodor.market.view.MarketThousandPerspView;
import com.velrodor.sdk.marketui.R;

/**
 * 千档盘口
 */
public class MarketThousandPerspFragment extends MarketBaseFragment {
    private MarketThousandPerspView mThousandView;
    private TextView mZcwPriceTv;
    private TextView mZcwHandTv;
    private TextView mZlwPriceTv;
    private TextView mZlwHandTv;

    /**
     * Set true after the first initView so later initView calls skip the refresh, and reset to
     * false by startRefreshData when the client does not exist yet so the next initView tries
     * again.
     */
    private boolean mHadInitView;

    /**
     * Null until initView runs; startRefreshData and stopRefreshData use that null as "not ready".
     */
    private MarketClient mMonitor;
    /**
     * Price range passed to the view on every redraw, updated by onMaxMinChanged or
     * setMaxMinValue.
     */
    private double mMaxValue;
    private double mMinValue;
    /**
     * Last detail item from a first-page response, kept so onMaxMinChanged can redraw without a
     * new request.
     */
    private CrossPair mPriceOrderData;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_stock_thousand_persp_fragment;
    }

    @Override
    public void initView(View root) {
        // Created before startRefreshData below, which returns early while the client is null.
        mMonitor = new MarketClient(getContext());
        mThousandView = root.findViewById(MarketViewIds.up_market_stock_thousand_view);

        mZlwPriceTv = root.findViewById(MarketViewIds.up_market_stock_zlw_price_tv);
        mZlwHandTv = root.findViewById(MarketViewIds.up_market_stock_zlw_hand_tv);
        mZcwPriceTv = root.findViewById(MarketViewIds.up_market_stock_zcw_price_tv);
        mZcwHandTv = root.findViewById(MarketViewIds.up_market_stock_zcw_hand_tv);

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
        if (mThousandView != null) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mThousandView.getLayoutParams();
            // New height is the main graph's bottom minus the title height, e.g. bottom 600 px and
            // title 40 px gives 560 px; the cast requires the parent to supply MarginLayoutParams.
            layoutParams.height = rect.bottom - getResources().getDimensionPixelSize(R.dimen.up_marketui_sdk_trend_main_title_height);
            mThousandView.requestLayout();
        }
    }

    /**
     * 最高价和最低价改变时回调
     *
     * @param maxValue 最高价
     * @param minValue 最低价
     */
    public void onMaxMinChanged(double maxValue, double minValue) {
        // Redraws only when either bound differs from the stored one; the fields are updated in
        // every case so later responses draw with the new range.
        if (mThousandView != null && (mMaxValue != maxValue || mMinValue != minValue)) {
            mThousandView.setData(mData, mPriceOrderData, maxValue, minValue);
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
        // Stores the range without redrawing; it is used by the next response and by the
        // comparison in onMaxMinChanged.
        mMaxValue = maxValue;
        mMinValue = minValue;
    }

    @Override
    public void startRefreshData(int tagId) {
        if (mMonitor == null) {
            mHadInitView = false;
            return;
        }
        // Any of these conditions cancels outstanding requests instead of starting one;
        // showContentIndex 1 is the value that selects this panel.
        if (mData == null || !mIsActiveState || MarketStockMinuteFragment.showContentIndex != 1) {
            stopRefreshData();
            return;
        }
        // Tag 0 ties this request to cancelAll(0) in stopRefreshData.
        mMonitor.requestPriceOrder(0, new StockSubscription(mData.marketId, mData.label), new DataCallback() {
            @Override
            public void onResult(ResponseBundle bundle) {
                // The response can arrive after the fragment is detached, when views and resources
                // must not be touched.
                if (!isAdded()) {
                    return;
                }
                // "--" stays for every field unless a first-page response carries a detail item
                // with the matching side.
                String zlwPriceStr = "--";
                String zlwHandStr = "--";
                String zcwPriceStr = "--";
                String zcwHandStr = "--";

                if (bundle.isFirstPage() && bundle.getDetailItem() != null) {
                    mPriceOrderData = bundle.getDetailItem();
                    mThousandView.setData(mData, mPriceOrderData, mMaxValue, mMinValue);

                    if (mPriceOrderData.bestSell != null) {
                        zlwPriceStr = TextFormatUtils.formatNumber(mPriceOrderData.bestSell.price, 2);
                        // Volume is integer-divided by 100 before formatting, e.g. 12345 becomes
                        // 123.
                        zlwHandStr = TextFormatUtils.formatUnitAmountTwoDecimals(mPriceOrderData.bestSell.volume / 100L);
                    }
                    if (mPriceOrderData.bestBuy != null) {
                        zcwPriceStr = TextFormatUtils.formatNumber(mPriceOrderData.bestBuy.price, 2);
                        zcwHandStr = TextFormatUtils.formatUnitAmountTwoDecimals(mPriceOrderData.bestBuy.volume / 100L);
                    }
                }

                mZlwPriceTv.setText(zlwPriceStr);
                mZlwHandTv.setText(zlwHandStr);
                mZcwPriceTv.setText(zcwPriceStr);
                mZcwHandTv.setText(zcwHandStr);

                // Checked again because the shown panel may have changed while the request was
                // pending.
                if (MarketStockMinuteFragment.showContentIndex != 1) {
                    stopRefreshData();
                }
            }
        });
    }

    @Override
    public void stopRefreshData() {
        // Before initView there is no client and nothing to cancel.
        if (mMonitor != null) {
            mMonitor.cancelAll(0);
        }
    }
}
