/*
 * Hosts the market tabs as a ViewPager paired with a RadioGroup of generated buttons, one button
 * per page, and keeps the two in step through their change listeners. onCreate fixes the page
 * list, adding the bj page only when MarketConfig reports it open. It records each page's type key
 * in mTypes at the same index as its fragment, and initView builds the pager and the tabs from
 * that list. goMarket only stores the requested type and sub-tab in static fields. showPendingTab
 * later applies the type and clears it, once the tabs exist, from initView and from each onResume.
 */
package com.velrodor.market.hq;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.common.widget.UPCommonViewPager;
import com.velrodor.market.hq.fragment.MarketHqAStockFragment;
import com.velrodor.market.hq.fragment.MarketHqBJFragment;
import com.velrodor.market.hq.fragment.MarketHqHKFragment;
import com.velrodor.market.hq.fragment.MarketHqMoreFragment;
import com.velrodor.market.hq.fragment.MarketHqUSFragment;
import com.velrodor.sdk.market.internal.MarketConfig;

import datong.fennovik.android.phone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情-市场：沪深、北交所（开通时）、港股、美股与更多市场
 */
public class MarketHqMainFragment extends UPCommonFragment implements RadioGroup.OnCheckedChangeListener,
        ViewPager.OnPageChangeListener {

    /** 北交所是否开通 */
    public static boolean isBJSOpen = false;

    // goMarket请求的市场类型与沪深子页面，显示后清除
    private static String sPendingType;
    /**
     * Static, so a request made before any instance exists waits until the next onCreate reads it.
     */
    private static String sPendingSubTab;

    /**
     * Index i holds the type key of page i; showPendingTab depends on this order matching
     * mFragments and the tab buttons.
     */
    private final List<String> mTypes = new ArrayList<>();
    private final List<UPCommonFragment> mFragments = new ArrayList<>();
    private RadioGroup mTabGroup;
    private ViewPager mViewPager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBJSOpen = MarketConfig.isBseOpen(getContext());
        // The sub-tab is used only when the fragment is created, and clearing it right after stops
        // a later creation from reopening the same sub-page.
        addPage("hs", MarketHqAStockFragment.newInstance(sPendingSubTab));
        sPendingSubTab = null;
        if (isBJSOpen) {
            addPage("bj", new MarketHqBJFragment());
        }
        addPage("hk", new MarketHqHKFragment());
        addPage("us", new MarketHqUSFragment());
        addPage("more", new MarketHqMoreFragment());
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_hq_main_fragment;
    }

    @Override
    public void initView(View view) {
        mTabGroup = view.findViewById(R.id.up_market_hq_main_tab_group);
        mViewPager = view.findViewById(R.id.up_market_hq_main_view_pager);
        UPCommonPagerAdapter adapter = new UPCommonPagerAdapter(getChildFragmentManager());
        for (UPCommonFragment fragment : mFragments) {
            String title = fragment.getFragmentTitle(getContext());
            adapter.addFragment(title, fragment);
            RadioButton button = (RadioButton) getLayoutInflater().inflate(R.layout.up_market_hq_main_tab_item, mTabGroup, false);
            // Generated ids let each button be checked by id, which is how RadioGroup tracks its
            // checked button.
            button.setId(View.generateViewId());
            button.setText(title);
            mTabGroup.addView(button);
        }
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        mTabGroup.setOnCheckedChangeListener(this);
        // Checking the first tab fires onCheckedChanged, which selects page 0 before any pending
        // tab is applied.
        mTabGroup.check(mTabGroup.getChildAt(0).getId());
        showPendingTab();
    }

    @Override
    public void onResume() {
        super.onResume();
        showPendingTab();
    }

    @Override
    public void startRefreshData(int mode) {
        UPCommonViewPager.setCurrentPageActive(mViewPager, true);
    }

    @Override
    public void stopRefreshData() {
        UPCommonViewPager.setCurrentPageActive(mViewPager, false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tab index equals the page index because the buttons were added in mFragments order.
        mViewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)));
    }

    @Override
    public void onPageSelected(int position) {
        // Checking the button that is already checked does nothing in RadioGroup, so the two
        // listeners stop after one round instead of looping.
        mTabGroup.check(mTabGroup.getChildAt(position).getId());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 切换到指定市场，tag为路由的host，source为市场类型(hs、bj、hk、us、more)，extra为沪深子页面
     */
    public static void goMarket(String tag, String source, String extra) {
        sPendingType = source;
        sPendingSubTab = extra;
    }

    private void addPage(String type, UPCommonFragment fragment) {
        mTypes.add(type);
        mFragments.add(fragment);
    }

    private void showPendingTab() {
        // mTabGroup is null until initView runs, so the pending type stays in place for initView
        // to apply.
        if (sPendingType == null || mTabGroup == null) {
            return;
        }
        int index = mTypes.indexOf(sPendingType);
        // The type is cleared before it is looked up, so a type without a page, such as bj while
        // it is closed, is dropped rather than retried.
        sPendingType = null;
        if (index >= 0) {
            mTabGroup.check(mTabGroup.getChildAt(index).getId());
        }
    }
}
