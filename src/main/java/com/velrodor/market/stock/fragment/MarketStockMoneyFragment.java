/*
 * Hosts child fragments for money data: today's flow, a trend fragment created with 101, and a
 * gene fragment for categories that StockDisplayUtils.isIndexLike accepts. initView creates and
 * attaches the first two. initWithData and setData pass the security to each child that exists,
 * and setActiveState passes the active flag the same way. An intro button opens MoneyIntroDialog.
 * Nothing is loaded here, so both refresh methods are empty.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.R;
import com.velrodor.market.view.MoneyIntroDialog;

public class MarketStockMoneyFragment extends MarketBaseFragment implements View.OnClickListener {
    /**
     * Children are created in initView, so the forwarding methods check for null in case they are
     * called earlier.
     */
    private MarketStockMoneyDayFragment mDayMoneyFlowFragment;
    private MarketStockMoneyTrendFragment mHistoryMoneyFlowFragment;
    private MarketStockMoneyGeneFragment mStockGeneFragment;

    public MarketStockMoneyFragment() {
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_stock_money_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(R.string.up_market_stock_factor_tab_money);
    }

    @Override
    public void initView(View view) {
        mDayMoneyFlowFragment = new MarketStockMoneyDayFragment();
        mDayMoneyFlowFragment.setActiveState(mIsActiveState);

        mHistoryMoneyFlowFragment = MarketStockMoneyTrendFragment.instance(101);
        mHistoryMoneyFlowFragment.setActiveState(mIsActiveState);

        view.findViewById(R.id.up_market_stock_money_intro).setOnClickListener(this);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.up_market_stock_today_money_trend_container, mDayMoneyFlowFragment);
        ft.replace(R.id.up_market_stock_20_money_trend_container, mHistoryMoneyFlowFragment);
        // commitAllowingStateLoss lets the transaction proceed even after the host's state was
        // saved, where commit would throw.
        ft.commitAllowingStateLoss();

        // Called again from initWithData; here it returns at once while mData is null.
        initGeneFragment(view);
    }

    @Override
    public void initWithData(View view, @NonNull MarketData data) {
        super.initWithData(view, data);

        // The two children are used without a null check, so initView must have run before this.
        mDayMoneyFlowFragment.setData(mData);
        mHistoryMoneyFlowFragment.setData(mData);

        initGeneFragment(view);
    }

    private void initGeneFragment(View view) {
        if (mData == null) {
            return;
        }
        // For an accepted category, each call builds a fresh gene fragment that replaces the
        // container's content. For other categories the title and container are hidden, though a
        // gene fragment made by an earlier call is still re-attached below.
        if (StockDisplayUtils.isIndexLike(mData.category)) {
            mStockGeneFragment = new MarketStockMoneyGeneFragment();
            mStockGeneFragment.setData(mData);
            mStockGeneFragment.setActiveState(mIsActiveState);
        } else {
            view.findViewById(R.id.up_market_money_gene_title).setVisibility(View.GONE);
            view.findViewById(R.id.up_market_stock_gene_container).setVisibility(View.GONE);
        }

        if (mStockGeneFragment != null) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.up_market_stock_gene_container, mStockGeneFragment);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void startRefreshData(int type) {
    }

    @Override
    public void stopRefreshData() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.up_market_stock_money_intro && mData != null) {
            // The dialog's flag is true only when marketCode is 2 or 64.
            boolean isShangHai = mData.marketCode == 2 || mData.marketCode == 64;
            MoneyIntroDialog dialog = new MoneyIntroDialog(getContext(), isShangHai);
            dialog.show();
        }
    }

    @Override
    public void setActiveState(boolean state) {
        super.setActiveState(state);

        if (mDayMoneyFlowFragment != null) {
            mDayMoneyFlowFragment.setActiveState(state);
        }
        if (mHistoryMoneyFlowFragment != null) {
            mHistoryMoneyFlowFragment.setActiveState(state);
        }
        if (mStockGeneFragment != null) {
            mStockGeneFragment.setActiveState(state);
        }
    }

    @Override
    public void setData(MarketData data) {
        super.setData(data);

        if (mDayMoneyFlowFragment != null) {
            mDayMoneyFlowFragment.setData(data);
        }
        if (mHistoryMoneyFlowFragment != null) {
            mHistoryMoneyFlowFragment.setData(data);
        }
        if (mStockGeneFragment != null) {
            mStockGeneFragment.setData(data);
        }
    }
}
