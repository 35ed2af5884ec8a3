/*
 * Shows account funds on a three-page pager, one TradeFundsPageItemView per currency code.
 * startRefreshData makes one fund query and hands each page the entry found for its code. The
 * listener is told whenever a response arrives while the fragment is active. A failed call sets a
 * flag that onNetworkAvailable checks, and if it is set the fragment refreshes again once the
 * network returns.
 */
package com.velrodor.trade.detail.fragment;

import android.view.View;

import com.velrodor.base2.ui.viewpager.UPCirclePageIndicator;
import com.velrodor.base2.ui.viewpager.UPViewPager;
import com.velrodor.trade.api.TradeCallback;
import com.velrodor.trade.api.TradeResult;
import com.velrodor.trade.api.TradeApi;
import com.velrodor.sdk.trade.data.UPTradeZjcxRsp;
import com.velrodor.trade.detail.adapter.TradeFundsPagerAdapter;
import com.velrodor.trade.detail.view.TradeFundsPageItemView;
import com.velrodor.trade.ViewIds;
import com.velrodor.trade.TradeLayoutRes;

import java.util.ArrayList;
import java.util.List;

public class TradeFundsFragment extends TradeBaseFragment {

    private FundsLoadFinishedListener mCallback;
    private TradeFundsPageItemView mChinaItemView;
    private TradeFundsPageItemView mHongKongItemView;
    private TradeFundsPageItemView mDollarItemView;
    /**
     * 请求失败，网络恢复时重新刷新
     */
    private boolean mRequestFailed;

    @Override
    public int getFragmentLayoutId() {
        return TradeLayoutRes.up_trade_funds_fragment;
    }

    @Override
    public void initView(View view) {
        UPViewPager viewPager = view.findViewById(ViewIds.up_trade_funds_viewpager);
        UPCirclePageIndicator indicator = view.findViewById(ViewIds.up_trade_index_indicator);
        mChinaItemView = new TradeFundsPageItemView(getContext());
        // The codes set here must match those looked up with findByHbdm in startRefreshData; the
        // order of the list fixes the page order.
        mChinaItemView.setCurrencyType("0");
        mHongKongItemView = new TradeFundsPageItemView(getContext());
        mHongKongItemView.setCurrencyType("1");
        mDollarItemView = new TradeFundsPageItemView(getContext());
        mDollarItemView.setCurrencyType("2");
        ArrayList<View> views = new ArrayList<>(3);
        views.add(mChinaItemView);
        views.add(mHongKongItemView);
        views.add(mDollarItemView);
        TradeFundsPagerAdapter adapter = new TradeFundsPagerAdapter(views);
        viewPager.setAdapter(adapter);

        indicator.setViewPager(viewPager, 0);
    }

    @Override
    public void onNetworkAvailable() {
        super.onNetworkAvailable();
        // Retries only a failed request and only while visible; startRefreshData ignores the
        // refresh type.
        if (isVisibleToUser() && mRequestFailed) {
            startRefreshData(0);
        }
    }

    public void setCallback(FundsLoadFinishedListener callback) {
        mCallback = callback;
    }

    @Override
    public void startRefreshData(int refreshType) {
        if (!isAdded()) {
            return;
        }
        TradeApi.queryFundInfo(getContext(), "", "", new TradeCallback<UPTradeZjcxRsp>() {
            @Override
            public void onResult(TradeResult<UPTradeZjcxRsp> result) {
                // Late responses after detach or deactivation are dropped without notifying the
                // listener.
                if (!isAdded() || !mIsActiveState) {
                    return;
                }
                // Notified before the success checks, so the listener hears about failed responses
                // too.
                if (mCallback != null) {
                    mCallback.loadFinished();
                }
                UPTradeZjcxRsp data = result.getData();
                // Tracks only call failure; a successful call with an unsuccessful payload is not
                // retried on reconnect.
                mRequestFailed = !result.isSuccess();
                if (!result.isSuccess() || data == null || !data.isSuccess()) {
                    return;
                }
                // Whatever findByHbdm returns for a code, including for a code with no entry, is
                // passed straight to that page.
                UPTradeZjcxRsp.ZjlbBean chinaItem = data.findByHbdm("0");
                UPTradeZjcxRsp.ZjlbBean hongKongItem = data.findByHbdm("1");
                UPTradeZjcxRsp.ZjlbBean dollarItem = data.findByHbdm("2");

                mChinaItemView.setZjlbData(chinaItem);
                mHongKongItemView.setZjlbData(hongKongItem);
                mDollarItemView.setZjlbData(dollarItem);
            }
        });
    }

    @Override
    public void stopRefreshData() {

    }

    public interface FundsLoadFinishedListener {
        void loadFinished();
    }
}
