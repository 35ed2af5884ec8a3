/*
 * Hosts three child pages (the block, DXJL and stock abnormal fragments) in a ViewPager under a
 * RadioGroup tab strip, and keeps the two in step. Checking a tab moves the pager, and when a
 * swipe settles the matching radio button is checked, which runs onCheckedChanged again. onCreate
 * builds the pages and restores the saved page before initView wires the adapter from mCurrItem.
 * mLastItem and mCurrItem tell updateTabView which two buttons to restyle.
 */
package com.velrodor.market.hq.fragment.abnormal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketViewIds;

/**
 * 沪深A股-异动 Fragment
 *
 */
public class MarketHqHSAbnormalMainFragment extends MarketBaseFragment implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    private RadioGroup mTabGroup;
    private ViewPager mViewPager;

    /**
     * Keys 0 to 2 follow the order of the RadioGroup children, since page index and child index
     * are used interchangeably.
     */
    private SparseArray<MarketBaseFragment> mFragments;
    private int mCurrItem;
    /**
     * -1 means no tab change has happened yet, which makes updateTabView take its initial branch.
     */
    private int mLastItem = -1;

    public static MarketHqHSAbnormalMainFragment newInstance() {
        return new MarketHqHSAbnormalMainFragment();
    }

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hs_abnormal_main_fragment;
    }

    @Override
    public void initView(View rootView) {
        mTabGroup = (RadioGroup) rootView.findViewById(MarketViewIds.up_market_abnormal_group);
        mTabGroup.setOnCheckedChangeListener(this);
        mViewPager = (ViewPager) rootView.findViewById(MarketViewIds.up_market_view_pager);
        initTabAndViewPager();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mLastItem = mCurrItem;
        // The checked button's child position is the page index, so the tab order must match the
        // page order.
        mCurrItem = group.indexOfChild(group.findViewById(checkedId));
        mViewPager.setCurrentItem(mCurrItem);
        updateTabView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Syncs only once a swipe settles; checking the button feeds back into onCheckedChanged,
        // which sets the already current page.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            int currItem = mViewPager.getCurrentItem();
            mTabGroup.check(mTabGroup.getChildAt(currItem).getId());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments();
        // Restores the page index that onSaveInstanceState stored under "default", before initView
        // reads mCurrItem.
        if (savedInstanceState != null) {
            mCurrItem = savedInstanceState.getInt("default");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterLocalReceiver(getContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The pager is null until initView runs, so there may be no page index to save yet.
        if(mViewPager != null){
            outState.putInt("default", mViewPager.getCurrentItem());
        }
    }

    private void initFragments() {
        mFragments = new SparseArray<>(3);
        mFragments.put(0, new MarketBlockAbnormalFragment());
        mFragments.put(1, new MarketDXJLAbnormalFragment());
        mFragments.put(2, new MarketStockAbnormalFragment());
    }

    private void initTabAndViewPager() {
        UPCommonPagerAdapter adapter = new UPCommonPagerAdapter(getChildFragmentManager());
        // Reads keys 0 through size-1, so the keys must stay contiguous from 0.
        for (int i = 0; i < mFragments.size(); i++) {
            MarketBaseFragment tabFragment = mFragments.get(i);
            adapter.addFragment(tabFragment.getFragmentTitle(getContext()), tabFragment);
        }
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(mCurrItem);
        mViewPager.addOnPageChangeListener(this);
        // With one page or none, the tab strip is hidden.
        mTabGroup.setVisibility(mFragments.size() <= 1 ? View.GONE : View.VISIBLE);
        updateTabView();
    }

    private void updateTabView() {
        if (mLastItem == -1) {
            for (int i = 0; i < mTabGroup.getChildCount(); i++) {
                RadioButton tabButton = (RadioButton) mTabGroup.getChildAt(i);
            }
        } else {
            // After a change, only two buttons are touched: the previous one gets the plain
            // typeface and the current one is made bold.
            RadioButton tabButton = (RadioButton) mTabGroup.getChildAt(mLastItem);
            tabButton.setTypeface(Typeface.DEFAULT);
            tabButton = (RadioButton) mTabGroup.getChildAt(mCurrItem);
            tabButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
    }

}
