/*
 * Shows a margin-account summary on a one-page pager. initView inflates the summary page and also
 * inflates two detail pages only to bind their value views to fields. startRefreshData fires two
 * independent queries, an asset-liability query and a fund query. Each callback writes its own
 * subset of those views, so the summary fills in as each response lands, in either order. Both
 * callbacks write the failure flag that onNetworkAvailable reads to retry, and only the
 * asset-liability callback notifies the listener. initView must have run before any response
 * arrives, since the callbacks use the bound views without null checks.
 */
package com.velrodor.trade.detail.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.base2.ui.viewpager.UPViewPager;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.sdk.trade.data.UPTradeZcfzcxRsp;
import com.velrodor.sdk.trade.data.UPTradeZjcxRsp;
import com.velrodor.trade.detail.adapter.TradeFundsPagerAdapter;
import com.velrodor.trade.TradeColorRes;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.TradeLayoutRes;
import com.velrodor.trade.TradeStringRes;
import com.velrodor.trade.util.TradeFormat;

import java.util.ArrayList;
import java.util.List;

public class TradeCreditFundsFragment extends TradeBaseFragment {

    /**
     * Notified once for each asset-liability response that arrives while the fragment is added and
     * active, whether that response succeeded or not; while null, no one is told.
     */
    private CreditLoadFinishedListener mCallback;

    /**
     * 总资产
     */
    private TextView mTotalAssets;
    /**
     * 维持担保比率
     */
    private TextView mMaintainGuaranteeRatio;
    /**
     * 可用保证金
     */
    private TextView mFreeMargin;
    /**
     * 可用资金
     */
    private TextView mAvailableFunds;
    /**
     * 现金资产
     */
    private TextView mCashAssets;
    /**
     * 股票市值
     */
    private TextView mStockMarketValue;
    /**
     * 总盈亏
     */
    private TextView mTotalRevenue;

    /**
     * 总负债
     */
    private TextView mTotalLiability;
    /**
     * 融资负债
     */
    private TextView mFinancingLiabilities;
    /**
     * 融券负债
     */
    private TextView mSecuritiesLiability;
    /**
     * 融资利息
     */
    private TextView mFinancingInterest;
    /**
     * 融券利息
     */
    private TextView mSecuritiesInterest;

    /**
     * 请求失败，网络恢复时重新刷新
     */
    private boolean mRequestFailed;

    private TextView mTotalAssetsView;
    /**
     * Summary-page views bound in getFirstItemPageView, except mTotalRevenueValue, which
     * getFirstPageView binds; the fund query fills market value, liabilities, available credit and
     * available funds, while the asset-liability query fills free margin and guarantee ratio.
     */
    private TextView mTotalMarketValue;
    private TextView mTotalLiabilitiesValue;
    private TextView mTotalRevenueValue;
    private TextView mFreeMarginValue;
    private TextView mGuaranteeRatioValue;
    private TextView mAvailableCreditValue;
    private TextView mAvailableFundsValue;

    @Override
    public int getFragmentLayoutId() {
        // The layout must contain the pager and indicator ids that initView looks up.
        return TradeLayoutRes.up_trade_credit_funds_fragment;
    }

    @Override
    public void initView(View view) {
        mTotalAssetsView = view.findViewById(ViewIds.up_trade_total_assets_value);

        UPViewPager viewPager = view.findViewById(ViewIds.up_trade_funds_viewpager);
        UPCirclePageIndicator indicator = view.findViewById(ViewIds.up_trade_index_indicator);

        // Capacity 1 because the pager holds only the summary page.
        ArrayList<View> itemViews = new ArrayList<>(1);
        // These pages are built only to bind their value views; only the summary page is shown.
        getFirstPageView(getContext());
        // Both calls must run here, before any startRefreshData, or the asset-liability callback
        // dereferences unbound fields; the views they return are discarded.
        getSecondPageView(getContext());

        View firstItemPageView = getFirstItemPageView(getContext());
        itemViews.add(firstItemPageView);

        TradeFundsPagerAdapter adapter = new TradeFundsPagerAdapter(itemViews);
        viewPager.setAdapter(adapter);
        // The indicator starts on page 0, the only page.
        indicator.setViewPager(viewPager, 0);
    }

    private View getFirstItemPageView(Context context) {
        // Passing the root with attachToRoot false gives the page proper layout params without
        // adding it to the hierarchy here.
        View view = LayoutInflater.from(context).inflate(TradeLayoutRes.up_trade_credit_funds_pager_first_item_layout, (ViewGroup) mRootView, false);
        // mTotalAssets, from this page, receives the asset-liability total, and mTotalRevenue
        // receives the colour-coded profit/loss from the fund query.
        mTotalAssets = view.findViewById(ViewIds.up_trade_position_total_assets_value);
        mTotalRevenue = view.findViewById(ViewIds.up_trade_position_total_revenue_value);
        mTotalMarketValue = view.findViewById(ViewIds.up_trade_position_total_market_value_value);
        mTotalLiabilitiesValue = view.findViewById(ViewIds.up_trade_position_total_liabilities_value);
        mFreeMarginValue = view.findViewById(ViewIds.up_trade_position_free_margin_value);
        mGuaranteeRatioValue = view.findViewById(ViewIds.up_trade_position_guarantee_ratio_value);
        mAvailableCreditValue = view.findViewById(ViewIds.up_trade_position_available_credit_value);
        mAvailableFundsValue = view.findViewById(ViewIds.up_trade_position_available_funds_value);
        return view;
    }

    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
        // Retries only when the last response failed and the fragment is visible, so hidden tabs
        // do not query on every reconnect; startRefreshData ignores the refresh type passed.
        if (isVisibleToUser() && mRequestFailed) {
            startRefreshData(0);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setCallback(CreditLoadFinishedListener callback) {
        mCallback = callback;
    }

    private View getFirstPageView(Context context) {
        // Builds a detail page of six title/value rows: guarantee ratio, free margin, available
        // funds, cash assets, stock market value and total revenue.
        View view = LayoutInflater.from(context).inflate(TradeLayoutRes.up_trade_credit_funds_pager_item_layout, (ViewGroup) mRootView, false);
        TextView title1 = view.findViewById(ViewIds.up_trade_funds_title_1);
        title1.setText(TradeStringRes.up_trade_position_maintain_guarantee_ratio);
        TextView title2 = view.findViewById(ViewIds.up_trade_funds_title_2);
        title2.setText(TradeStringRes.up_trade_position_free_margin);
        TextView title3 = view.findViewById(ViewIds.up_trade_funds_title_3);
        title3.setText(TradeStringRes.up_trade_position_available_funds);
        TextView title4 = view.findViewById(ViewIds.up_trade_funds_title_4);
        title4.setText(TradeStringRes.up_trade_position_cash_assets);
        TextView title5 = view.findViewById(ViewIds.up_trade_funds_title_5);
        title5.setText(TradeStringRes.up_trade_position_stock_market_value);
        TextView title6 = view.findViewById(ViewIds.up_trade_funds_title_6);
        title6.setText(TradeStringRes.up_trade_position_total_revenue);

        mMaintainGuaranteeRatio = view.findViewById(ViewIds.up_trade_funds_value_1);
        mFreeMargin = view.findViewById(ViewIds.up_trade_funds_value_2);
        mAvailableFunds = view.findViewById(ViewIds.up_trade_funds_value_3);
        mCashAssets = view.findViewById(ViewIds.up_trade_funds_value_4);
        mStockMarketValue = view.findViewById(ViewIds.up_trade_funds_value_5);
        mTotalRevenueValue = view.findViewById(ViewIds.up_trade_funds_value_6);

        // Every value gets the primary text colour here; the refresh code sets text on these views
        // but never recolours them.
        mMaintainGuaranteeRatio.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
        mFreeMargin.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
        mAvailableFunds.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
        mCashAssets.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
        mStockMarketValue.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
        mTotalRevenueValue.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
        return view;
    }

    @Override
    public void startRefreshData(int refreshType) {
        // Bails out when detached, because getContext() would then be null and the callbacks could
        // not use the views.
        if (!isAdded()) {
            return;
        }
        // Asset-liability query; its callback fills the total, ratio, margin, funds, cash, market
        // value and all liability and interest rows from the first list entry.
        TradeApi.queryAssetLiability(getContext(), "", "", new TradeCallback<UPTradeZcfzcxRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeZcfzcxRsp> result) {
                // Responses that arrive after the fragment is detached or made inactive are
                // dropped, and the listener is not told.
                if (!isAdded() || !mIsActiveState) {
                    return;
                }
                // The listener fires before success is checked, so it is told on failure too.
                if (mCallback != null) {
                    mCallback.loadFinished();
                }
                UPTradeZcfzcxRsp data = result.getData();
                // Set before the payload checks, so a call that succeeds but returns an empty or
                // unsuccessful payload still counts as not failed and is not retried on reconnect.
                mRequestFailed = !result.isSuccess();
                if (!result.isSuccess() || data == null || !data.isSuccess()) {
                    return;
                }
                List<UPTradeZcfzcxRsp.CxlbBean> items = data.cxlb;
                // A missing or empty list leaves every view showing its previous text.
                if (items == null || items.isEmpty()) {
                    return;
                }
                // Only the first entry is used; any further entries are ignored.
                UPTradeZcfzcxRsp.CxlbBean bean = data.cxlb.get(0);
                mTotalAssets.setText(TradeFormat.formatDecimal(bean.zzc, 2));
                // The ratio goes through formatPercent with two decimals, while the amounts use
                // formatDecimal with two decimals.
                mMaintainGuaranteeRatio.setText(TextFormatUtils.formatPercent(bean.wcdbbl, 2, false));
                mFreeMargin.setText(TradeFormat.formatDecimal(bean.bzjkys, 2));
                mAvailableFunds.setText(TradeFormat.formatDecimal(bean.zjkys, 2));
                mCashAssets.setText(TradeFormat.formatDecimal(bean.xjzc, 2));
                mStockMarketValue.setText(TradeFormat.formatDecimal(bean.dbzqsz, 2));

                // These five fields are bound only by getSecondPageView, so that call in initView
                // is required before this runs.
                mTotalLiability.setText(TradeFormat.formatDecimal(bean.zfz, 2));
                mFinancingLiabilities.setText(TradeFormat.formatDecimal(bean.rzhyje, 2));
                mSecuritiesLiability.setText(TradeFormat.formatDecimal(bean.rqhyje, 2));
                mFinancingInterest.setText(TradeFormat.formatDecimal(bean.rzfzlx, 2));
                mSecuritiesInterest.setText(TradeFormat.formatDecimal(bean.rqfzlx, 2));


                // The same margin and ratio values are written again to the summary-page views.
                mFreeMarginValue.setText(TradeFormat.formatDecimal(bean.bzjkys, 2));
                mGuaranteeRatioValue.setText(TextFormatUtils.formatPercent(bean.wcdbbl, 2, false));
            }
        });

        // The fund query runs alongside the one above; its callback fills the summary's
        // profit/loss, market value, liabilities, available credit and available funds, and does
        // not notify the listener.
        TradeApi.queryFundInfo(getContext(), "", "", new TradeCallback<UPTradeZjcxRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeZjcxRsp> result) {
                if (!isAdded() || !mIsActiveState) {
                    return;
                }
                UPTradeZjcxRsp data = result.getData();
                // Overwrites the flag set by the other callback, so after both return it reflects
                // whichever response arrived last.
                mRequestFailed = !result.isSuccess();
                if (!result.isSuccess() || data == null || !data.isSuccess()) {
                    return;
                }
                // findFirst is called with an empty argument to pick the entry; a null result
                // leaves the summary unchanged.
                UPTradeZjcxRsp.ZjlbBean bean = data.findFirst("");
                if (bean == null) {
                    return;
                }

                mTotalRevenue.setText(getTotalRevenue(bean.yk));
                // The colour is chosen from yk through getChangeColorForValue, the only styling in
                // this callback that depends on the value.
                mTotalRevenue.setTextColor(StockDisplayUtils.getChangeColorForValue(getContext(), bean.yk));
                mTotalMarketValue.setText(TradeFormat.formatDecimal(bean.zsz, 2));
                mTotalLiabilitiesValue.setText(TradeFormat.formatDecimal(bean.zfz, 2));
                mAvailableCreditValue.setText(TradeFormat.formatDecimal(bean.kyed, 2));
                mAvailableFundsValue.setText(TradeFormat.formatDecimal(bean.zjkys, 2));
            }
        });
    }

    private View getSecondPageView(Context context) {
        // Reuses the six-row item layout for five liability and interest rows; the sixth title and
        // value are set to GONE so they take no space.
        View view = LayoutInflater.from(context).inflate(TradeLayoutRes.up_trade_credit_funds_pager_item_layout, (ViewGroup) mRootView, false);
        TextView title1 = view.findViewById(ViewIds.up_trade_funds_title_1);
        title1.setText(TradeStringRes.up_trade_position_total_liability);
        TextView title2 = view.findViewById(ViewIds.up_trade_funds_title_2);
        title2.setText(TradeStringRes.up_trade_position_financing_liabilities);
        TextView title3 = view.findViewById(ViewIds.up_trade_funds_title_3);
        title3.setText(TradeStringRes.up_trade_position_securities_liability);
        TextView title4 = view.findViewById(ViewIds.up_trade_funds_title_4);
        title4.setText(TradeStringRes.up_trade_position_financing_interest);
        TextView title5 = view.findViewById(ViewIds.up_trade_funds_title_5);
        title5.setText(TradeStringRes.up_trade_position_securities_interest);
        view.findViewById(ViewIds.up_trade_funds_title_6).setVisibility(View.GONE);

        mTotalLiability = view.findViewById(ViewIds.up_trade_funds_value_1);
        mFinancingLiabilities = view.findViewById(ViewIds.up_trade_funds_value_2);
        mSecuritiesLiability = view.findViewById(ViewIds.up_trade_funds_value_3);
        mFinancingInterest = view.findViewById(ViewIds.up_trade_funds_value_4);
        mSecuritiesInterest = view.findViewById(ViewIds.up_trade_funds_value_5);
        view.findViewById(ViewIds.up_trade_funds_value_6).setVisibility(View.GONE);

        mTotalLiability.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
        mFinancingLiabilities.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
        mSecuritiesLiability.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
        mFinancingInterest.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
        mSecuritiesInterest.setTextColor(ContextCompat.getColor(context, TradeColorRes.up_common_text_primary_color));
        return view;
    }

    @Override
    public void stopRefreshData() {

    }

    /**
     * Each branch returns formatDecimal(value, 2), so the result is the same whichever branch
     * zero, positive or negative input takes.
     */
    private String getTotalRevenue(double value) {
        return value == 0 ? TradeFormat.formatDecimal(value, 2) : (value > 0 ? TradeFormat.formatDecimal(value, 2) : TradeFormat.formatDecimal(value, 2));
    }

    /**
     * Implemented by the owner to learn when the asset-liability query has returned, successful or
     * not.
     */
    public interface CreditLoadFinishedListener {
        void loadFinished();
    }
}
