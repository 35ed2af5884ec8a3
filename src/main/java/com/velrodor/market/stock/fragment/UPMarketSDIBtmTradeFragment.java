/*
 * Hosts a two-tab panel whose tabs and child fragments depend on the quote: when MarketUserSession
 * reports Level-2 access and StockTypeChecker accepts the stock, it shows
 * UPMarketSDIBtmTenFragment and UPMarketSDIBtmTransFragment, otherwise UPMarketSDIBtmFiveFragment
 * and UPMarketSDIBtmTickFragment. initTabHost builds the tabs, and setData rebuilds them when the
 * quote's category changes, then passes the quote to the fragment of the current tab only. The
 * selected tab index is a static value shared by every instance, so onActive reselects it when
 * another instance has changed it.
 */
package com.velrodor.market.stock.fragment;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrodor.base2.ui.widget.UPStateImageView;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketUserSession;
import com.velrodor.market.R;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.indicator.MarketNavigator;
import com.velrodor.market.indicator.StockTypeChecker;
import com.velrodor.market.view.MarketFragmentTabHost;

public class UPMarketSDIBtmTradeFragment extends MarketBaseFragment implements MarketFragmentTabHost.TabChangedListener,
        View.OnClickListener {

    /**
     * Static, so the chosen tab carries over between instances for the life of the process;
     * onTabChanged writes it, and initTabHost and onActive read it.
     */
    private static int sGlobalBtmTradeTab = 0;

    private MarketFragmentTabHost mTabHost;

    private String[] mTabTitles;
    private MarketBaseFragment[] mTabFragments;


    /**
     * Needs mTabHost to be set first; it runs from initView and again whenever setData sees a new
     * category, and each run replaces the child fragments and tab views.
     */
    private void initTabHost(View view) {
        TextView showTwelView = (TextView) view.findViewById(R.id.up_market_sdi_show_ten_hq);
        ImageView showTwelMoreIc = (UPStateImageView) view.findViewById(R.id.up_market_sdi_show_ten_hq_more_ic);


        // updateFragmentData indexes mTabFragments by the current tab, and the number of titles
        // decides the number of tabs, so in each branch the title array and the fragment array
        // must have the same length.
        if (MarketUserSession.isLevel2Available() && StockTypeChecker.isSupportedStock(mData)) {
            mTabTitles = getResources().getStringArray(R.array.up_market_stock_trade_hs_l2_tab_titles);
            String showTenHqStr = getContext().getResources().getString(R.string.up_marketui_sdk_ten_view_thousand);
            showTwelView.setText(showTenHqStr.replace(">", ""));
            mTabFragments = new MarketBaseFragment[]{
                    new UPMarketSDIBtmTenFragment(),
                    new UPMarketSDIBtmTransFragment()
            };
        } else {
            mTabTitles = getResources().getStringArray(R.array.up_market_stock_trade_hs_tab_titles);

            mTabFragments = new MarketBaseFragment[]{
                    new UPMarketSDIBtmFiveFragment(),
                    new UPMarketSDIBtmTickFragment()
            };
        }
        mTabHost.setFragments(getChildFragmentManager(), R.id.up_market_sdi_btm_trade_info, mTabFragments);
        mTabHost.setOnTabChangedListener(this);

        // Pushes the fragment's current active state into the newly created child fragments.
        setActiveState(mIsActiveState);

        showTwelView.setOnClickListener(this);
        showTwelMoreIc.setOnClickListener(this);

        View[] tabViews = new View[mTabTitles.length];
        for (int i = 0; i < mTabTitles.length; i++) {
            tabViews[i] = LayoutInflater.from(getContext()).inflate(R.layout.up_market_sdi_btm_trade_tab_item, null);
            TextView tabTitle = (TextView) tabViews[i].findViewById(R.id.up_market_tab_title);
            tabTitle.setText(mTabTitles[i]);
        }
        mTabHost.setTabs(tabViews);

        // Restores the shared tab choice instead of always opening the first tab.
        showFragment(sGlobalBtmTradeTab);
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.up_market_sdi_btm_trade_fragment;
    }

    @Override
    public void initView(View view) {
        // init tab host
        mTabHost = (MarketFragmentTabHost) view.findViewById(R.id.up_market_stock_sdi_btm_trade_tab);
        initTabHost(view);
    }

    @Override
    public void initWithData(View view, @NonNull MarketData data) {
        super.initWithData(view, data);
    }

    @Override
    public void onActive() {
        super.onActive();
        // Another instance may have changed the shared tab while this one was inactive; the tab is
        // switched only when the two differ.
        boolean isSameTab = mTabHost.getCurrentTab() == sGlobalBtmTradeTab;
        if (!isSameTab) {
            onTabChanged(sGlobalBtmTradeTab);
        }
    }

    @Override
    public void onTabChanged(int index) {
        sGlobalBtmTradeTab = index;
        showFragment(index);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both the text and its icon open the thousand list, and only when Level-2 access is
        // available and a quote is set.
        if ((viewId == R.id.up_market_sdi_show_ten_hq || viewId == R.id.up_market_sdi_show_ten_hq_more_ic)
                && MarketUserSession.isLevel2Available() && mData != null) {
            MarketNavigator.openThousandList(getContext(), mData, false);
        }
    }

    @Override
    public void setData(MarketData data) {
        // Records the old category before super.setData replaces mData; with no previous quote it
        // is 0.
        int lastBarFlag = mData == null ? 0 : mData.category;
        super.setData(data);
        // A category change rebuilds the tabs and child fragments. The check dereferences data,
        // so a null argument is not accepted here.
        if (lastBarFlag != data.category && mRootView != null) {
            initTabHost(mRootView);
        }
        // Runs on every call, whether or not the tabs were rebuilt, so the visible child always
        // gets the newest quote.
        updateFragmentData();
    }

    @Override
    public void setActiveState(boolean isActive) {
        super.setActiveState(isActive);
        if (mTabFragments == null) {
            return;
        }
        for (MarketBaseFragment fragment : mTabFragments) {
            fragment.setActiveState(isActive);
        }
    }

    private void showFragment(int tab) {
        updateTabStatus(tab);
        mTabHost.selectTab(tab);
        updateFragmentData();
    }

    /**
     * Only the current tab's fragment receives the quote here; the other fragment gets it when
     * showFragment later selects its tab.
     */
    private void updateFragmentData() {
        if (mTabFragments == null) {
            return;
        }

        int tabIndex = mTabHost.getCurrentTab();
        mTabFragments[tabIndex].setData(mData);

    }

    /**
     * The selected tab gets the larger bold title and a visible indicator; every other tab gets
     * the normal size, normal weight and an indicator set to GONE.
     */
    private void updateTabStatus(int curTab) {
        int tabTitleSize = getContext().getResources().getDimensionPixelSize(R.dimen.up_market_stock_trend_tab_title_size);
        int tabTitleSelectedSize = getContext().getResources().getDimensionPixelSize(R.dimen.up_market_stock_trend_tab_title_selected_size);
        for (int i = 0; i < mTabHost.getTabCount(); i++) {
            View tab = mTabHost.getTabView(i);
            TextView title = (TextView) tab.findViewById(R.id.up_market_tab_title);
            View indicator = tab.findViewById(R.id.up_market_tab_indicator);
            if (i == curTab) {
                title.setSelected(true);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTitleSelectedSize);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                indicator.setVisibility(View.VISIBLE);
            } else {
                title.setSelected(false);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTitleSize);
                title.setTypeface(Typeface.DEFAULT);
                indicator.setVisibility(View.GONE);
            }
        }
    }

}
