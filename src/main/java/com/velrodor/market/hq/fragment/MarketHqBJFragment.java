/*
 * Embeds one MarketListFragment as a child under a pull-to-refresh layout and forwards this page's
 * active state to it. onStart marks the page started and, if it is active, begins refreshing.
 * startRefreshData hands the active flag to the list and ends the refresh animation, while
 * stopRefreshData deactivates the list.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.velrodor.base2.ui.refresh.UPRefreshLayout;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.list.MarketListFragment;

/**
 * 行情主页Fragment，列表
 *
 */
public class MarketHqBJFragment extends MarketBaseFragment implements View.OnClickListener {

    /**
     * Created in initView; it is null before then, which is why both refresh methods check it.
     */
    private MarketListFragment mListFragment;


    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hq_bj_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_bj_fragment_title);
    }

    @Override
    public void initView(View view) {
        initListFragment();
        UPRefreshLayout refreshLayout = (UPRefreshLayout) view.findViewById(MarketViewIds.up_market_refresh_layout);
        setRefreshLayoutListener(refreshLayout);
    }

    @Override
    public void onActive() {
        super.onActive();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // mIsStarted and mIsActiveState are inherited flags; refresh begins here only if the page
        // is already marked active.
        mIsStarted = true;
        if (mIsActiveState) {
            startRefreshData(1);
            onActive();
        }
    }

    @Override
    public void startRefreshData(int pageId) {
        if (mListFragment != null) {
            mListFragment.setActiveState(mIsActiveState);
        }
        // The refresh animation is stopped as soon as the active flag is passed on; it does not
        // wait for the list's data.
        stopRefreshLayout();
    }

    @Override
    public void stopRefreshData() {
        if (mListFragment != null) {
            mListFragment.setActiveState(false);
        }
    }


    private void initListFragment() {
        // Created with argument 7 and given the current active state at once, so it starts in step
        // with this page.
        mListFragment = MarketListFragment.instance(7);
        mListFragment.setActiveState(mIsActiveState);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace rather than add, so running initView again swaps the list in the container
        // instead of stacking another one.
        transaction.replace(MarketViewIds.up_market_list_content, mListFragment);
        transaction.commit();
    }

}
