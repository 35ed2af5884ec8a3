/*
 * Hosts four child market pages in a ViewPager with a RadioGroup of tabs that is kept in step with
 * it in both directions. onCreate builds the child pages and restores the saved page index.
 * initView then wires the tabs and builds the adapter, picking the start page from a sub-tab key
 * ("block", "kcb", "new") given by newInstance or forShowTab. Checking a tab moves the pager, and
 * the pager settling to idle checks the matching tab. updateTabView draws the selected tab bold
 * from mLastItem and mCurrItem, and refresh start and stop only toggle the current page's active
 * state.
 */
package com.velrodor.market.hq.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.common.widget.UPCommonViewPager;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;

/**
 * 行情主页Fragment，沪深股市
 *
 */
public class MarketHqAStockFragment extends MarketBaseFragment implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
    private RadioGroup mTabGroup;
    private ViewPager mViewPager;

    /**
     * Keys 0 to 3 are both the pager position and the tab's child index; initTabAndViewPager reads
     * get(i) for i below size(), so the keys must stay contiguous from 0.
     */
    private SparseArray<MarketBaseFragment> mFragments;
    /**
     * Index of the shown page, set from saved state, from a sub-tab key or from a tab check.
     */
    private int mCurrItem;
    /**
     * -1 means no previous tab is known yet, so updateTabView restyles every button instead of
     * only two.
     */
    private int mLastItem = -1;
    /**
     * Sub-tab key waiting to be applied; initTabAndViewPager consumes it and then clears it.
     */
    private String mSubTab;

    @Override
    public int getFragmentLayoutId() {
        return MarketLayoutRes.up_market_hq_a_stock_fragment;
    }

    @Override
    public String getFragmentTitle(Context context) {
        return context.getString(MarketStringRes.up_market_a_stock_fragment_title);
    }

    @Override
    public void initView(View view) {
        mTabGroup = (RadioGroup) view.findViewById(MarketViewIds.up_market_tab_group);
        mTabGroup.setOnCheckedChangeListener(this);

        mViewPager = (ViewPager) view.findViewById(MarketViewIds.up_market_view_pager);
        initTabAndViewPager();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The old index is kept before it is overwritten so that updateTabView can un-bold only
        // that one button.
        mLastItem = mCurrItem;
        View child = group.findViewById(checkedId);
        // Uses the position among the group's children, so the tab order in the layout must match
        // the page order in mFragments.
        mCurrItem = group.indexOfChild(child);
        mViewPager.setCurrentItem(mCurrItem);

        updateTabView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Children are built here, before initView needs them for the adapter.
        initFragments();
        if (savedInstanceState != null) {
            // A recognised sub-tab key in initTabAndViewPager still overrides this restored index.
            mCurrItem = savedInstanceState.getInt("default");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterLocalReceiver(getContext());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The tab is synced only once a swipe settles, so tabs are not checked mid-drag;
        // onPageSelected is left empty for this reason.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            int index = mViewPager.getCurrentItem();
            mTabGroup.check(mTabGroup.getChildAt(index).getId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewPager != null) {
            // Saved under the same "default" key that onCreate reads back.
            outState.putInt("default", mViewPager.getCurrentItem());
        }
    }

    @Override
    public void startRefreshData(int pageId) {
        UPCommonViewPager.setCurrentPageActive(mViewPager, true);
    }

    @Override
    public void stopRefreshData() {
        UPCommonViewPager.setCurrentPageActive(mViewPager, false);
    }

    private void initFragments() {
        mFragments = new SparseArray<>(4);
        mFragments.put(0, new MarketHqHSJFragment());
        mFragments.put(1, new MarketHqBlockFragment());
        mFragments.put(2, new MarketHqKCBFragment());
        mFragments.put(3, new MarketHqNewStockFragment());
    }

    private void initTabAndViewPager() {
        UPCommonPagerAdapter adapter = new UPCommonPagerAdapter(getChildFragmentManager());
        for (int i = 0; i < mFragments.size(); i++) {
            UPCommonFragment fragment = mFragments.get(i);
            adapter.addFragment(fragment.getFragmentTitle(getContext()), fragment);
        }

        //设置默认Tab
        if (!TextUtils.isEmpty(mSubTab)) {
            if ("block".equals(mSubTab)) {
                mCurrItem = 1;
            } else if ("kcb".equals(mSubTab)) {
                mCurrItem = 2;
            } else if ("new".equals(mSubTab)) {
                mCurrItem = 3;
            }
        }
        // Cleared so a later rebuild of the view does not re-apply the key over the index the user
        // has since chosen.
        mSubTab = null;

        mViewPager.setAdapter(adapter);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(mCurrItem);
        mViewPager.addOnPageChangeListener(this);

        // Hidden only when there is a single page, so with the four pages built in initFragments
        // it is always visible.
        mTabGroup.setVisibility(mFragments.size() > 1 ? View.VISIBLE : View.GONE);
        updateTabView();
    }

    public static MarketHqAStockFragment newInstance(String subTab) {
        MarketHqAStockFragment fragment = new MarketHqAStockFragment();
        fragment.mSubTab = subTab;
        return fragment;
    }

    private void updateTabView() {
        // First call: every button is set explicitly. Later calls only swap styles, for example
        // mLastItem 0 and mCurrItem 2 make button 0 plain and button 2 bold.
        if (mLastItem == -1) {
            for (int i = 0; i < mTabGroup.getChildCount(); i++) {
                RadioButton button = (RadioButton) mTabGroup.getChildAt(i);
                if (i == mCurrItem) {
                    button.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else {
                    button.setTypeface(Typeface.DEFAULT);
                }
            }
        } else {
            RadioButton lastButton = (RadioButton) mTabGroup.getChildAt(mLastItem);
            lastButton.setTypeface(Typeface.DEFAULT);
            RadioButton nextButton = (RadioButton) mTabGroup.getChildAt(mCurrItem);
            nextButton.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        // If the pager's position differs from the checked tab, check() fires onCheckedChanged,
        // which calls back here. The nested call then checks an id that is already checked, and
        // RadioGroup ignores that, so the recursion stops.
        int curPos = mViewPager.getCurrentItem();
        mTabGroup.check(mTabGroup.getChildAt(curPos).getId());
    }

    /**
     * Before the view exists, the key is only stored for initTabAndViewPager. After that it is
     * applied at once, and an unknown key re-selects the current index.
     */
    public void forShowTab(String subTab) {
        mSubTab = subTab;
        if (mViewPager == null) {
            return;
        }
        if (!TextUtils.isEmpty(mSubTab)) {
            if ("block".equals(mSubTab)) {
                mCurrItem = 1;
            } else if ("kcb".equals(mSubTab)) {
                mCurrItem = 2;
            } else if ("new".equals(mSubTab)) {
                mCurrItem = 3;
            }
            mViewPager.setCurrentItem(mCurrItem);
            updateTabView();
        }
    }
}
