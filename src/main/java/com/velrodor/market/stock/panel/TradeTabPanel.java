/*
 * Runs the two trade tabs, a five-level quote page and a tick page, on a MarketFragmentTabHost
 * inside an owner fragment. initView2 builds the tabs and fragments. After that, tab switches go
 * through syncSelectedTab, which restyles the titles, selects the tab, pushes the latest data and
 * activates only the current page. The selected tab is static, so every panel shows the tab last
 * chosen in any of them.
 */
package com.velrodor.market.stock.panel;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.R;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.stock.fragment.UPMarketSDIBtmFiveFragment;
import com.velrodor.market.stock.fragment.UPMarketSDIBtmTickFragment;
import com.velrodor.market.view.MarketFragmentTabHost;

/**
 * 分时页右侧的交易面板：五档与明细两个页签
 */
public final class TradeTabPanel implements MarketFragmentTabHost.TabChangedListener {
    /**
     * Shared by all instances for the life of the process; it starts on the first tab.
     */
    private static int sSelectedTab = 0;

    private final Fragment mOwner;
    private final Context mContext;
    private MarketFragmentTabHost mTabHost;
    private View mContentView;
    private MarketBaseFragment[] mFragments;
    private MarketData mData;
    private boolean mActive;

    public TradeTabPanel(Fragment owner) {
        mOwner = owner;
        mContext = owner.getContext();
    }

    /**
     * Must run before the other methods take effect. Until then mFragments and mTabHost are null,
     * so setData2 and setFragmentsActive only record their values and setPanelVisible does
     * nothing. The title array needs at least two entries, one per fragment.
     */
    public void initView2(View root, MarketData data) {
        mData = data;
        String[] titles = mContext.getResources().getStringArray(MarketResourceIds.up_market_stock_trade_tab_titles);
        mFragments = new MarketBaseFragment[]{new UPMarketSDIBtmFiveFragment(), new UPMarketSDIBtmTickFragment()};
        View[] tabs = new View[mFragments.length];
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = LayoutInflater.from(mContext).inflate(R.layout.up_market_stock_trend_tab_item, null);
            ((TextView) tabs[i].findViewById(R.id.up_market_tab_title)).setText(titles[i]);
        }
        mContentView = root.findViewById(MarketViewIds.up_market_stock_trade_content);
        mTabHost = root.findViewById(MarketViewIds.up_market_stock_trade_tab);
        // The pages are added through the owner's child fragment manager, so they live and die
        // with the owner fragment.
        mTabHost.setFragments(mOwner.getChildFragmentManager(), MarketViewIds.up_market_stock_trade_content, mFragments);
        mTabHost.setOnTabChangedListener(this);
        mTabHost.setTabs(tabs);
        syncSelectedTab();
    }

    @Override
    public void onTabChanged(int position) {
        // The position is stored first so that syncSelectedTab, and any panel built later, uses
        // it.
        sSelectedTab = position;
        syncSelectedTab();
    }

    /**
     * 选中上次选择的页签（各个股详情页共用）
     */
    public void syncSelectedTab() {
        if (mTabHost == null) {
            return;
        }
        for (int i = 0; i < mTabHost.getTabCount(); i++) {
            TextView title = mTabHost.getTabView(i).findViewById(R.id.up_market_tab_title);
            title.setSelected(i == sSelectedTab);
            title.setTypeface(i == sSelectedTab ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        mTabHost.selectTab(sSelectedTab);
        // Data and the active flag are pushed again after every switch, because the newly shown
        // page has not received them yet. For example, moving from tab 0 to tab 1 gives the tick
        // page the latest data and makes it the only active fragment.
        setData2(mData);
        setFragmentsActive(mActive);
    }

    public void setData2(MarketData data) {
        mData = data;
        if (mFragments != null && data != null) {
            // Only the current tab's fragment gets the data; the other one receives it when it
            // becomes current through syncSelectedTab. Null data is kept in mData but not
            // forwarded.
            mFragments[mTabHost.getCurrentTab()].setData(data);
        }
    }

    public void setFragmentsActive(boolean active) {
        mActive = active;
        if (mFragments == null) {
            return;
        }
        for (int i = 0; i < mFragments.length; i++) {
            // Only the current page can be active, so the page just left stops refreshing.
            mFragments[i].setActiveState(active && i == mTabHost.getCurrentTab());
        }
    }

    public void setPanelVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        // The tab strip and content area are shown or hidden together. Before initView2 this call
        // has no effect, and the value is not remembered.
        if (mTabHost != null) {
            mTabHost.setVisibility(visibility);
            mContentView.setVisibility(visibility);
        }
    }
}
