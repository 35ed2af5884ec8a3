/*
 * Shows two MarketStockMoneyTrendFragment children in one container and switches between them with
 * two tab TextViews. initView wires the tabs, builds two MarketData objects, and then shows tab 0.
 * Switching detaches the previous child and attaches or adds the new one. The new child is then
 * given both data objects and the host's active state. Refresh start and stop map to
 * setActiveState calls, so only the visible child is active while refreshing.
 */
package com.velrodor.market.grail;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.stock.fragment.MarketStockMoneyTrendFragment;
import com.velrodor.market.api.MarketData;

public class MarketZLZJFragment extends MarketBaseFragment implements View.OnClickListener {
    private MarketData mTwoData;
    private TextView[] mTrendTabView;
    /**
     * Both children are created with the fragment, and the same instances are reused on every tab
     * switch.
     */
    private MarketStockMoneyTrendFragment[] mTabFragments = {MarketStockMoneyTrendFragment.instance(102),
            MarketStockMoneyTrendFragment.instance(103)};
    /**
     * Index of the child currently shown; it also marks which child startRefreshData activates.
     */
    private int mCurrentTabIndex = 0;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_zlzj_fragment;
    }

    @Override
    public void initView(View view) {
        mTrendTabView = new TextView[2];
        mTrendTabView[0] = (TextView) view.findViewById(MarketViewIds.up_market_money_trend_tab_today);
        mTrendTabView[1] = (TextView) view.findViewById(MarketViewIds.up_market_money_trend_tab_history);

        for (TextView tab : mTrendTabView) {
            tab.setOnClickListener(this);
        }

        initData();
        updateTabView(0);
        showTabFragment(0);
    }

    private void initData() {
        // mData is inherited; it is passed to the shown child through setData, while mTwoData goes
        // through setOtherData.
        mData = new MarketData();
        mData.mode = 1;
        mData.label = "000001";
        mData.precise = 2;

        mTwoData = new MarketData();
        mTwoData.mode = 0;
        mTwoData.label = "399001";
        mTwoData.precise = 2;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == MarketViewIds.up_market_money_trend_tab_today) {
            // Tab 0 is the today view and tab 1 is the history view; clicks on any other view are
            // ignored.
            updateTrendTabView(0);
        } else if (v.getId() == MarketViewIds.up_market_money_trend_tab_history) {
            updateTrendTabView(1);
        }
    }

    @Override
    public void startRefreshData(int time) {
        // The time argument is unused; only the shown child is made active.
        for (int i = 0; i < mTabFragments.length; i++) {
            mTabFragments[i].setActiveState(i == mCurrentTabIndex);
        }
    }

    @Override
    public void stopRefreshData() {
        for (MarketStockMoneyTrendFragment tabFragment : mTabFragments) {
            tabFragment.setActiveState(false);
        }
    }

    private void updateTrendTabView(int index) {
        // Clicking the already-selected tab does nothing, which avoids an empty transaction and
        // re-sending the data.
        if (mCurrentTabIndex == index) {
            return;
        }
        updateTabView(index);
        showTabFragment(index);
    }

    private void updateTabView(int tabIndex) {
        for (int i = 0; i < mTrendTabView.length; i++) {
            mTrendTabView[i].setSelected(i == tabIndex);
        }
    }

    private void showTabFragment(int index) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        MarketStockMoneyTrendFragment currentTabFragment = mTabFragments[mCurrentTabIndex];
        MarketStockMoneyTrendFragment tabFragment = mTabFragments[index];
        // On the first call from initView both indexes are 0, so nothing is detached.
        if (currentTabFragment != null && currentTabFragment != tabFragment && currentTabFragment.isAdded()) {
            transaction.detach(currentTabFragment);
            currentTabFragment.setActiveState(false);
        }

        // A child detached earlier is reattached; one never added is added to the container; an
        // attached one needs neither.
        if (tabFragment.isDetached()) {
            transaction.attach(tabFragment);
        } else if (!tabFragment.isAdded()) {
            transaction.add(MarketViewIds.up_market_stock_money_trend_container, tabFragment);
        }
        // Commits even after the state is saved, so a switch made then can be lost on restore.
        transaction.commitAllowingStateLoss();
        // Updated before the data calls, so startRefreshData from here on targets the new child.
        mCurrentTabIndex = index;

        tabFragment.setOtherData(mTwoData);
        tabFragment.setData(mData);
        tabFragment.setActiveState(mIsActiveState);
    }
}
