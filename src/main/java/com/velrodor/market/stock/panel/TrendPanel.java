/*
 * Builds and drives the stock trend panel. Its tab host holds minute charts in the first two tabs
 * and k-line charts in the rest, all fed the same MarketData. initView must run first: it creates
 * every fragment, picks the starting tab from a pending link type or the static last choice, and
 * selects it. After that, tab changes, data, active state and saved display state always go to the
 * current fragment. Chart callbacks are relayed to the TrendListener.
 */
package com.velrodor.market.stock.panel;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketResourceIds;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.R;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.stock.fragment.MarketStockKLineFragment;
import com.velrodor.market.stock.fragment.MarketStockMinuteFragment;
import com.velrodor.market.view.MarketFragmentTabHost;
import com.velrodor.sdk.marketui.UPMarketUIStockTrendView;
import com.velrodor.sdk.marketui.chart.BaseChart;

/**
 * 个股走势面板：分时、五日、日K、周K、月K、分钟K页签，页签间记忆选中位置
 */
public final class TrendPanel implements MarketFragmentTabHost.TabChangedListener, UPMarketUIStockTrendView.TrendViewCallback {

    /** 走势页签的类型，与 up_market_stock_trend_tab_titles 顺序一致 */
    private static final String[] TAB_TYPES = {"minute", "5day", "day", "week", "month", "min"};
    /** 分时页签的天数，K线页签的周期 */
    private static final int[] TAB_VALUES = {1, 5, 1, 2, 3, 5};

    /**
     * This is static, so the last tab chosen in any panel becomes the starting tab of the next
     * one.
     */
    private static int sSelectedTab = 0;
    /**
     * Set by setPendingTab, used once by the next initView, and then cleared.
     */
    private static String sPendingTab;

    private final Fragment mOwner;
    private final TrendListener mListener;
    private final Context mContext;
    private MarketFragmentTabHost mTabHost;
    private MarketBaseFragment[] mFragments;
    private View mTabLayout;
    private MarketData mData;
    /**
     * Held only for the chart views through getMaskData and setMaskData; this class never reads it
     * itself.
     */
    private MarketData mMaskData;
    private boolean mActive;

    public TrendPanel(Fragment owner, TrendListener listener) {
        mOwner = owner;
        mListener = listener;
        mContext = owner.getContext();
    }

    /**
     * 下次打开时选中的页签类型（链接参数 trend）
     */
    public static void setPendingTab(String type) {
        sPendingTab = type;
    }

    /**
     * The title array may have at most six entries, because TAB_VALUES is indexed by tab position.
     */
    public void initView(View root, MarketData data) {
        mData = data;
        String[] titles = mContext.getResources().getStringArray(MarketResourceIds.up_market_stock_trend_tab_titles);
        mFragments = new MarketBaseFragment[titles.length];
        View[] tabs = new View[titles.length];
        for (int i = 0; i < titles.length; i++) {
            // Indexes 0 and 1 become minute fragments for 1 and 5 days. Later indexes become
            // k-line fragments with the period from TAB_VALUES; for example, index 3 passes 2.
            mFragments[i] = i < 2 ? MarketStockMinuteFragment.newInstance(TAB_VALUES[i], this)
                    : MarketStockKLineFragment.newInstance(TAB_VALUES[i], this);
            mFragments[i].setData(data);
            tabs[i] = LayoutInflater.from(mContext).inflate(R.layout.up_market_stock_trend_tab_item, null);
            ((TextView) tabs[i].findViewById(R.id.up_market_tab_title)).setText(titles[i]);
        }
        // A pending type overrides the remembered tab when it matches TAB_TYPES, so "week" selects
        // index 3. An unknown type leaves sSelectedTab unchanged but is still cleared.
        if (sPendingTab != null) {
            for (int i = 0; i < TAB_TYPES.length; i++) {
                if (TAB_TYPES[i].equals(sPendingTab)) {
                    sSelectedTab = i;
                }
            }
            sPendingTab = null;
        }
        // Keeps the shared index in range when the title array is shorter than in the panel that
        // stored it. For example, a stored 5 with four titles becomes 3.
        sSelectedTab = Math.min(sSelectedTab, mFragments.length - 1);
        mTabLayout = root.findViewById(MarketViewIds.up_market_stock_trend_tab_layout);
        mTabHost = root.findViewById(MarketViewIds.up_market_stock_trend_tab);
        mTabHost.setFragments(mOwner.getChildFragmentManager(), MarketViewIds.up_market_stock_trend_fragment, mFragments);
        mTabHost.setOnTabChangedListener(this);
        mTabHost.setTabs(tabs);
        selectTab(sSelectedTab);
    }

    @Override
    public void onTabChanged(int position) {
        sSelectedTab = position;
        selectTab(position);
    }

    /**
     * Styles every tab, with a bold title and a visible indicator only at position. It then
     * selects the tab in the host before feeding data, so getCurrentFragment already returns the
     * new page.
     */
    private void selectTab(int position) {
        for (int i = 0; i < mTabHost.getTabCount(); i++) {
            View tab = mTabHost.getTabView(i);
            TextView title = tab.findViewById(R.id.up_market_tab_title);
            title.setSelected(i == position);
            title.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.findViewById(R.id.up_market_tab_indicator).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
        mTabHost.selectTab(position);
        getCurrentFragment().setData(mData);
        // 只有选中的页签刷新，离开的页签停止
        setActiveState(mActive);
    }

    /**
     * Valid only after initView. It reads the host's current index, not sSelectedTab.
     */
    public MarketBaseFragment getCurrentFragment() {
        return mFragments[mTabHost.getCurrentTab()];
    }

    public boolean isMinuteSelected() {
        return getCurrentFragment() instanceof MarketStockMinuteFragment;
    }

    public int getTabTop() {
        return mTabLayout != null ? mTabLayout.getTop() : 0;
    }

    /**
     * Before initView the data is only stored.
     */
    public void setStockData(MarketData data) {
        mData = data;
        if (mTabHost != null) {
            getCurrentFragment().setData(data);
        }
    }

    public void setActiveState(boolean active) {
        mActive = active;
        // Loops over all fragments so the page just left is stopped too. mFragments must exist, so
        // this must be called after initView.
        for (MarketBaseFragment fragment : mFragments) {
            fragment.setActiveState(active && fragment == getCurrentFragment());
        }
    }

    /**
     * 设置页（指标设置）变化后，各页签按新设置重建图表（当前页签立即，其余在激活时），当前页签按激活状态重新显示
     */
    public void setVisibleState(boolean active) {
        // Any fragment that is not a minute fragment is cast to the k-line type, matching how
        // initView builds them.
        for (MarketBaseFragment fragment : mFragments) {
            if (fragment instanceof MarketStockMinuteFragment) {
                ((MarketStockMinuteFragment) fragment).onSettingChanged();
            } else {
                ((MarketStockKLineFragment) fragment).onSettingChanged();
            }
        }
        // Deactivating first forces the current page through an inactive-to-active change, so it
        // redraws with the new settings even when it was already active.
        getCurrentFragment().setActiveState(false);
        getCurrentFragment().setActiveState(active);
    }

    public void refreshData(int type) {
        getCurrentFragment().startRefreshData(type);
    }

    public void refreshCurrentTab() {
        getCurrentFragment().onActive();
    }

    /**
     * 面板重建前移除所有页签页面
     */
    public void refreshTabs() {
        // This only clears pages from the host; mFragments keeps its instances.
        mTabHost.detachAllFragments();
    }

    public void setHoldCost2(double holdCost) {
        for (MarketBaseFragment fragment : mFragments) {
            fragment.setHoldCost(holdCost);
        }
    }

    public Bundle saveState() {
        Bundle state = getCurrentFragment().getDisplayArguments();
        if (state == null) {
            state = new Bundle();
        }
        // The tab index is added to the current fragment's own display arguments, or to a new
        // Bundle when it has none, so one Bundle restores both.
        state.putInt("trend_tab", mTabHost.getCurrentTab());
        return state;
    }

    public void restoreState(Bundle state) {
        if (state == null) {
            return;
        }
        int tab = state.getInt("trend_tab", mTabHost.getCurrentTab());
        // Tabs switch only when the saved index differs and fits the fragment array, and
        // onTabChanged also updates the shared sSelectedTab. The arguments then go to whichever
        // fragment is current. For example, a saved trend_tab of 2 while on tab 0 moves to tab 2
        // and hands that tab the Bundle.
        if (tab != mTabHost.getCurrentTab() && tab < mFragments.length) {
            onTabChanged(tab);
        }
        getCurrentFragment().setDisplayArguments(state);
    }

    /**
     * The cross-state, long-press and orientation callbacks are relayed to the listener; the click
     * callbacks below have no handling here.
     */
    @Override
    public void onCrossStateChanged(int crossState) {
        mListener.onCrossStateChanged(crossState);
    }

    @Override
    public MarketData getMaskData() {
        return mMaskData;
    }

    @Override
    public void setMaskData(MarketData info) {
        mMaskData = info;
    }

    @Override
    public void onClickMainGraph() {
    }

    @Override
    public void onClickViceGraph(int i) {
    }

    @Override
    public void onClickIndexName(boolean isMainGraph, int i) {
    }

    @Override
    public void updateTrendLongClickView(BaseChart.DataItem entryModel, boolean fromMove) {
        mListener.onTrendLongClickDataChanged(entryModel, fromMove);
    }

    @Override
    public void onClickIndexSetting() {
        // The setting type follows the current tab: "minute" on the two minute tabs and "kline"
        // otherwise. The false argument is passed as given.
        com.velrodor.common.setting.LoginHelper.openMarketSetting(mContext, isMinuteSelected() ? "minute" : "kline", false);
    }

    @Override
    public void onClickLockView(int viewId) {
    }

    @Override
    public void onSwitchLandPort() {
        mListener.onSwitchLandPort();
    }

    @Override
    public boolean supportChip() {
        // Chip display is offered only once data is set and a k-line tab is current.
        return mData != null && !isMinuteSelected();
    }

    public interface TrendListener {
        /** 十字线状态变化：1 无十字线 */
        void onCrossStateChanged(int crossMode);

        /** 长按十字线所指的数据 */
        void onTrendLongClickDataChanged(BaseChart.DataItem item, boolean fromTabListener);

        /** 横竖屏切换 */
        void onSwitchLandPort();
    }
}
