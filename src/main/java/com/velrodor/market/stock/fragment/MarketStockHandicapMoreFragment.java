/*
 * Shows an extended quote panel for one security as a dialog, either as a single quote pane or as
 * a two-tab pager whose second tab lists related region, industry and subject entries. setData
 * should run before the view is created, because onCreateView picks the layout from the stored
 * data; setData also forwards the data to both child fragments. HandicapHqFragment picks a grid of
 * field ids from the data's category, marketId, subCategory and weekCount, builds tagged
 * title/value cells, then fills each cell by its tag on refresh. HandicapBlockFragment loads block
 * info once, requests quotes for its entries, copies their change values in and rebinds its rows.
 */
package com.velrodor.market.stock.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.velrodor.app.info.NumberUtils;
import com.velrodor.app.info.TextFormatUtils;
import com.velrodor.base2.ui.widget.UPTabLayout;
import com.velrodor.common.dataCenter.entity.UPSubjectBlockInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectInfo;
import com.velrodor.common.dataCenter.entity.UPSubjectStockInfo;
import com.velrodor.common.datacenter.DataResult;
import com.velrodor.common.datacenter.RequestHelper;
import com.velrodor.common.datacenter.ResultCallback;
import com.velrodor.common.setting.ChangePercentFormatter;
import com.velrodor.common.setting.LoginHelper;
import com.velrodor.common.setting.StockDisplayUtils;
import com.velrodor.common.widget.UPCommonFragment;
import com.velrodor.common.widget.UPCommonPagerAdapter;
import com.velrodor.market.MarketLayoutRes;
import com.velrodor.market.MarketBaseFragment;
import com.velrodor.market.MarketDimens;
import com.velrodor.market.MarketStringRes;
import com.velrodor.market.MarketViewIds;
import com.velrodor.market.StyleRes;
import com.velrodor.market.indicator.StockTags;
import com.velrodor.market.api.DataCallback;
import com.velrodor.market.api.MarketClient;
import com.velrodor.market.api.MarketCodeChecks;
import com.velrodor.market.api.MarketData;
import com.velrodor.market.api.ResponseBundle;
import com.velrodor.market.api.StockSubscription;
import com.velrodor.market.model.QuoteBase;
import com.velrodor.sdk.marketui.util.ColorHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：盘口更多
 */
public class MarketStockHandicapMoreFragment extends DialogFragment {
    /**
     * Cutoff for the limit-up cell. When category is 16 and ztPrice is at or above this value,
     * updatePopupValues shows "--" in the equal colour instead of a price. For example, a ztPrice
     * of 99999.99 or 100000 gives "--", while 12.34 is formatted with record.precise as usual.
     */
    private static final double XSB_NON_UP_PRICE = 99999.99;

    /**
     * Maps each field view id to the string resource of its title. initView looks titles up with
     * the same ids that appear in the viewIds arrays, so every id placed in a layout needs an
     * entry here. SparseIntArray.get returns 0 for a missing key, and getString(0) then throws
     * Resources.NotFoundException while the grid is being built. The map is filled once in the
     * static block and only read afterwards.
     */
    private static final SparseIntArray sTitleMap = new SparseIntArray();

    static {
        sTitleMap.put(MarketViewIds.up_market_handicap_open_price, MarketStringRes.up_market_handicap_open_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_yclose_price, MarketStringRes.up_market_handicap_yclose_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_ysettlement_price, MarketStringRes.up_market_handicap_ysettlement_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_high_price, MarketStringRes.up_market_handicap_high_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_low_price, MarketStringRes.up_market_handicap_low_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_avg_price, MarketStringRes.up_market_handicap_avg_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_limit_up_price, MarketStringRes.up_market_handicap_limit_up_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_limit_down_price, MarketStringRes.up_market_handicap_limit_down_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_deal_amount, MarketStringRes.up_market_handicap_deal_amount);
        sTitleMap.put(MarketViewIds.up_market_handicap_deal_vol, MarketStringRes.up_market_handicap_deal_vol);
        // deal_vol_future has its own title here, but updatePopupValues formats it exactly like
        // deal_vol, from record.volume.
        sTitleMap.put(MarketViewIds.up_market_handicap_deal_vol_future, MarketStringRes.up_market_handicap_deal_vol_future);
        sTitleMap.put(MarketViewIds.up_market_handicap_after_deal_amount, MarketStringRes.up_market_handicap_after_deal_amount);
        sTitleMap.put(MarketViewIds.up_market_handicap_after_deal_vol, MarketStringRes.up_market_handicap_after_deal_vol);
        sTitleMap.put(MarketViewIds.up_market_handicap_turnover_rate, MarketStringRes.up_market_handicap_turnover_rate);
        sTitleMap.put(MarketViewIds.up_market_handicap_rise_count, MarketStringRes.up_market_handicap_rise_count);
        sTitleMap.put(MarketViewIds.up_market_handicap_equal_count, MarketStringRes.up_market_handicap_equal_count);
        sTitleMap.put(MarketViewIds.up_market_handicap_fall_count, MarketStringRes.up_market_handicap_fall_count);
        sTitleMap.put(MarketViewIds.up_market_handicap_wei_bi, MarketStringRes.up_market_handicap_wei_bi);
        sTitleMap.put(MarketViewIds.up_market_handicap_wei_cha, MarketStringRes.up_market_handicap_wei_cha);
        sTitleMap.put(MarketViewIds.up_market_handicap_inside_vol, MarketStringRes.up_market_handicap_inside_vol);
        sTitleMap.put(MarketViewIds.up_market_handicap_outside_vol, MarketStringRes.up_market_handicap_outside_vol);
        sTitleMap.put(MarketViewIds.up_market_handicap_swing_ratio, MarketStringRes.up_market_handicap_swing_ratio);
        sTitleMap.put(MarketViewIds.up_market_handicap_vol_ratio, MarketStringRes.up_market_handicap_vol_ratio);
        sTitleMap.put(MarketViewIds.up_market_handicap_total_stocks, MarketStringRes.up_market_handicap_total_stocks);
        // The hk and h_ variants of the stock, value and coin-type ids share their formatting
        // branch with the plain ids in updatePopupValues, so they differ only in the title shown
        // above the value.
        sTitleMap.put(MarketViewIds.up_market_handicap_total_stocks_hk, MarketStringRes.up_market_handicap_total_stocks_hk);
        sTitleMap.put(MarketViewIds.up_market_handicap_circulation_stocks, MarketStringRes.up_market_handicap_circulation_stocks);
        sTitleMap.put(MarketViewIds.up_market_handicap_h_circulation_stocks, MarketStringRes.up_market_handicap_h_circulation_stocks);
        sTitleMap.put(MarketViewIds.up_market_handicap_total_value, MarketStringRes.up_market_handicap_total_value);
        sTitleMap.put(MarketViewIds.up_market_handicap_circulation_value, MarketStringRes.up_market_handicap_circulation_value);
        sTitleMap.put(MarketViewIds.up_market_handicap_h_circulation_value, MarketStringRes.up_market_handicap_h_circulation_value);
        sTitleMap.put(MarketViewIds.up_market_handicap_coin_type, MarketStringRes.up_market_handicap_coin_type);
        sTitleMap.put(MarketViewIds.up_market_handicap_h_coin_type, MarketStringRes.up_market_handicap_h_coin_type);
        sTitleMap.put(MarketViewIds.up_market_handicap_net_value, MarketStringRes.up_market_handicap_net_value);
        sTitleMap.put(MarketViewIds.up_market_handicap_pe_ratio, MarketStringRes.up_market_handicap_pe_ratio);
        sTitleMap.put(MarketViewIds.up_market_handicap_pb_ratio, MarketStringRes.up_market_handicap_pb_ratio);
        sTitleMap.put(MarketViewIds.up_market_handicap_now_vol, MarketStringRes.up_market_handicap_now_vol);
        sTitleMap.put(MarketViewIds.up_market_handicap_hold_vol, MarketStringRes.up_market_handicap_hold_vol);
        sTitleMap.put(MarketViewIds.up_market_handicap_diff_right, MarketStringRes.up_market_handicap_diff_right);
        sTitleMap.put(MarketViewIds.up_market_handicap_net_value_xsb, MarketStringRes.up_market_handicap_net_value_xsb);
        sTitleMap.put(MarketViewIds.up_market_handicap_now_price, MarketStringRes.up_market_handicap_now_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_ref_price, MarketStringRes.up_market_handicap_ref_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_match_vol, MarketStringRes.up_market_handicap_match_vol);
        sTitleMap.put(MarketViewIds.up_market_handicap_unmatch_vol, MarketStringRes.up_market_handicap_unmatch_vol);
        sTitleMap.put(MarketViewIds.up_market_handicap_pe_ratio_static, MarketStringRes.up_market_handicap_pe_ratio_static);
        sTitleMap.put(MarketViewIds.up_market_handicap_pe_ratio_ttm, MarketStringRes.up_market_handicap_pe_ratio_ttm);
        sTitleMap.put(MarketViewIds.up_market_handicap_mgsy, MarketStringRes.up_market_handicap_mgsy);
        sTitleMap.put(MarketViewIds.up_market_handicap_mgzc, MarketStringRes.up_market_handicap_mgzc);
        sTitleMap.put(MarketViewIds.up_market_handicap_yl_flag, MarketStringRes.up_market_handicap_yl_flag);
        sTitleMap.put(MarketViewIds.up_market_handicap_hold_vol_diff, MarketStringRes.up_market_handicap_hold_vol_diff);
        sTitleMap.put(MarketViewIds.up_market_handicap_underlying_unit, MarketStringRes.up_market_handicap_underlying_unit);
        sTitleMap.put(MarketViewIds.up_market_handicap_left_days, MarketStringRes.up_market_handicap_left_days);
        sTitleMap.put(MarketViewIds.up_market_handicap_exercise_price, MarketStringRes.up_market_handicap_exercise_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_inner_value, MarketStringRes.up_market_handicap_inner_value);
        sTitleMap.put(MarketViewIds.up_market_handicap_z_premium_ratio, MarketStringRes.up_market_handicap_z_premium_ratio);
        sTitleMap.put(MarketViewIds.up_market_handicap_implied_volatility, MarketStringRes.up_market_handicap_implied_volatility);
        sTitleMap.put(MarketViewIds.up_market_handicap_leverage_ratio, MarketStringRes.up_market_handicap_leverage_ratio);
        sTitleMap.put(MarketViewIds.up_market_handicap_call_put_type, MarketStringRes.up_market_handicap_call_put_type);
        sTitleMap.put(MarketViewIds.up_market_handicap_pre_diff, MarketStringRes.up_market_handicap_pre_diff);
        sTitleMap.put(MarketViewIds.up_market_handicap_allow_at_xyzr, MarketStringRes.up_market_handicap_allow_at_xyzr);
        sTitleMap.put(MarketViewIds.up_market_handicap_zg_value, MarketStringRes.up_market_handicap_zg_value);
        sTitleMap.put(MarketViewIds.up_market_handicap_premium_ratio, MarketStringRes.up_market_handicap_premium_ratio);
        sTitleMap.put(MarketViewIds.up_market_handicap_zg_price, MarketStringRes.up_market_handicap_zg_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_main_stock_price, MarketStringRes.up_market_handicap_main_stock_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_main_stock_name, MarketStringRes.up_market_handicap_main_stock_name);
        sTitleMap.put(MarketViewIds.up_market_handicap_zg_last_date, MarketStringRes.up_market_handicap_zg_last_date);
        sTitleMap.put(MarketViewIds.up_market_handicap_not_profit_yet, MarketStringRes.up_market_handicap_not_profit_yet);
        sTitleMap.put(MarketViewIds.up_market_handicap_has_vote_diff, MarketStringRes.up_market_handicap_has_vote_diff);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_ipo_early, MarketStringRes.up_market_handicap_is_ipo_early);
        sTitleMap.put(MarketViewIds.up_market_handicap_has_xykzjg, MarketStringRes.up_market_handicap_has_xykzjg);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_register, MarketStringRes.up_market_handicap_is_register);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_yy_code, MarketStringRes.up_market_handicap_is_yy_code);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_yy_name, MarketStringRes.up_market_handicap_is_yy_name);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_yy_shg_price, MarketStringRes.up_market_handicap_is_yy_shg_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_yy_status, MarketStringRes.up_market_handicap_is_yy_status);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_yy_bd_code, MarketStringRes.up_market_handicap_is_yy_bd_code);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_yy_start_date, MarketStringRes.up_market_handicap_is_yy_start_date);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_yy_end_date, MarketStringRes.up_market_handicap_is_yy_end_date);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_yy_nshg_volume, MarketStringRes.up_market_handicap_is_yy_nshg_volume);
        // The xsb_vote_diff view id takes its title from the up_market_handicap_vote_diff string
        // rather than from a string named after xsb_vote_diff.
        sTitleMap.put(MarketViewIds.up_market_handicap_xsb_vote_diff, MarketStringRes.up_market_handicap_vote_diff);
        sTitleMap.put(MarketViewIds.up_market_handicap_big_deal, MarketStringRes.up_market_handicap_big_deal);
        sTitleMap.put(MarketViewIds.up_market_handicap_register_stocks, MarketStringRes.up_market_handicap_register_stocks);
        sTitleMap.put(MarketViewIds.up_market_handicap_sxb_sssl, MarketStringRes.up_market_handicap_sxb_sssl);
        sTitleMap.put(MarketViewIds.up_market_handicap_max_price_52week, MarketStringRes.up_market_handicap_max_price_52week);
        sTitleMap.put(MarketViewIds.up_market_handicap_min_price_52week, MarketStringRes.up_market_handicap_min_price_52week);
        sTitleMap.put(MarketViewIds.up_market_handicap_max_price_history, MarketStringRes.up_market_handicap_max_price_history);
        sTitleMap.put(MarketViewIds.up_market_handicap_min_price_history, MarketStringRes.up_market_handicap_min_price_history);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_fx_code, MarketStringRes.up_market_handicap_is_fx_code);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_fx_price, MarketStringRes.up_market_handicap_is_fx_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_fx_status, MarketStringRes.up_market_handicap_is_fx_status);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_fx_amount, MarketStringRes.up_market_handicap_is_fx_amount);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_fx_method, MarketStringRes.up_market_handicap_is_fx_method);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_fx_date, MarketStringRes.up_market_handicap_is_fx_date);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_fx_bdcode, MarketStringRes.up_market_handicap_is_fx_bdcode);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_fx_max_price, MarketStringRes.up_market_handicap_is_fx_max_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_fx_min_price, MarketStringRes.up_market_handicap_is_fx_min_price);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_fx_xj_start_date, MarketStringRes.up_market_handicap_is_fx_xj_start_date);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_fx_xj_end_date, MarketStringRes.up_market_handicap_is_fx_xj_end_date);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_fx_xj_max_amount, MarketStringRes.up_market_handicap_is_fx_xj_max_amount);
        sTitleMap.put(MarketViewIds.up_market_handicap_is_fx_xj_min_amount, MarketStringRes.up_market_handicap_is_fx_xj_min_amount);
    }

    /**
     * Data for the security on show, null until setData is called. onCreateView reads it to choose
     * between the single-pane and the tabbed layout, so data set only after the view exists does
     * not change which layout was built.
     */
    private MarketData mData;

    /**
     * Child pages in tab order: index 0 is the quote grid and index 1 the block list. They are
     * created together with the dialog, so setData and setMainStockData can reach them before any
     * view exists; the single-pane layout uses only index 0 and never attaches the block page.
     */
    private MarketBaseFragment[] mFragments = {
            new HandicapHqFragment(),
            new HandicapBlockFragment(),
    };

    /**
     * True once show has actually displayed the dialog and reset in onDestroy. It stays false when
     * show was skipped because the manager had already saved its state, so callers can use
     * isShowing to learn whether the call took effect.
     */
    private boolean mShowing;

    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects the dialog when called before the dialog is created, which is why
        // it runs in onCreate rather than in onCreateView.
        setStyle(STYLE_NORMAL, StyleRes.UPCommonDialogStyle); //设置dialog的样式
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Single-pane path: when no data has been set, or the data's category fails
        // MarketCodeChecks.isCode1Or3, only the quote fragment is shown, placed directly into the
        // content container. commitAllowingStateLoss lets the transaction go through even after
        // the host state was saved, at the cost of it not being restored later.
        if (mData == null || !MarketCodeChecks.isCode1Or3(mData.category)) {
            View view = inflater.inflate(MarketLayoutRes.up_market_stock_handicap_more_hq_fragment, container, false);
            getChildFragmentManager().beginTransaction().replace(MarketViewIds.up_market_stock_handicap_content, mFragments[0]).commitAllowingStateLoss();
            // With no pager in this path the quote fragment is marked active here by hand; the
            // tabbed path below makes no such call.
            mFragments[0].setActiveState(true);
            return view;
        }

        // Tabbed path: both child fragments go into a ViewPager backed by the child fragment
        // manager, so they are children of this dialog and getParentFragment inside them returns
        // it.
        View view = inflater.inflate(MarketLayoutRes.up_market_stock_handicap_more_fragment, container, false);
        final ViewPager viewPager = (ViewPager) view.findViewById(MarketViewIds.up_market_view_pager);
        UPTabLayout tabLayout = (UPTabLayout) view.findViewById(MarketViewIds.up_market_tab_layout);

        UPCommonPagerAdapter pagerAdapter = new UPCommonPagerAdapter(getChildFragmentManager());
        // Tab titles come from each fragment's getFragmentTitle, and the order of mFragments
        // decides the tab order.
        for (UPCommonFragment fragment : mFragments) {
            pagerAdapter.addFragment(fragment.getFragmentTitle(getContext()), fragment);
        }
        viewPager.setAdapter(pagerAdapter);
        // With exactly two pages, a limit of 1 keeps the unselected page alive as well, so
        // switching tabs does not tear down and rebuild either fragment's views.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only onDestroy clears the flag; isShowing keeps returning true until the fragment itself
        // is destroyed.
        mShowing = false;
    }

    public void setData(MarketData data) {
        // The same object is stored here and handed to each child. HandicapHqFragment.setData
        // writes it into its cells immediately only while that page is visible; otherwise the
        // cells are filled on its next startRefreshData.
        mData = data;
        for (MarketBaseFragment fragment : mFragments) {
            fragment.setData(mData);
        }
    }

    /**
     * 设置主标的数据
     *
     * @param mainData 主标的
     */
    void setMainStockData(MarketData mainData) {
        // Only HandicapHqFragment takes main-stock data; the block page is skipped. A null
        // mainData is dropped, so the quote page keeps the last non-null value it was given.
        for (MarketBaseFragment fragment : mFragments) {
            if (fragment instanceof MarketStockHandicapMoreFragment.HandicapHqFragment) {
                if (null != mainData) {
                    ((MarketStockHandicapMoreFragment.HandicapHqFragment) fragment).setMainStockData(mainData);
                }
            }
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // DialogFragment.show commits a fragment transaction, which throws IllegalStateException
        // once the manager has saved its state. This guard turns that case into a silent no-op and
        // leaves mShowing false.
        if (!manager.isStateSaved()) {
            super.show(manager, tag);
            mShowing = true;
        }
    }

    /**
     * Quote grid page. Its layout is built from the data in initWithData, each value cell is
     * tagged with its field id, and updatePopupValues then fills the cells by tag; the main-stock
     * cells are filled from mMainStockData at the end of every full fill.
     */
    public static class HandicapHqFragment extends MarketBaseFragment {
        /**
         * Pixel size for shrunk text, read in initView. It is applied to titles longer than 8
         * characters and, in updatePopupValues, to the is_yy date cells and to long is_yy volume
         * values.
         */
        private float mTextSmallSize;

        /**
         * Data of a related main security, kept so that each full refresh can write the main-stock
         * cells again, including when setMainStockData ran while the page was hidden.
         */
        private MarketData mMainStockData;

        /**
         * Both arrays are rebuilt by initView in the same cell order. updatePopupValues and
         * updatePopupMainValues walk mPopupValueViews, so they depend on initWithData having built
         * the grid first.
         */
        private TextView[] mPopupValueTitles;
        private TextView[] mPopupValueViews;

        @Override
        public int getFragmentLayoutId() {
            return MarketLayoutRes.up_market_stock_handicap_hq_fragment;
        }

        @Override
        public String getFragmentTitle(Context context) {
            return context.getString(MarketStringRes.up_market_stock_handicap_more_hq);
        }

        /**
         * Left empty because which cells exist depends on the data; initWithData builds them
         * instead.
         */
        @Override
        public void initView(View view) {

        }

        @Override
        public void initWithData(View view, @NonNull MarketData data) {
            // Default spacing for the grid. A few branches below replace padding with the small or
            // the minimum padding dimension for their layout.
            int marginTop = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_handicap_popup_item_margin_top);
            int padding = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_handicap_popup_item_padding);
            // Each inner array is one section: its ids become title/value cells two per row, and a
            // divider is placed between sections. The if/else chain below is tested in order and
            // the first match wins, so moving a branch changes the layout for every record it then
            // intercepts.
            int[][] viewIds;
            // Category 23 is tested before any market check, so a record with that category takes
            // this layout in every market.
            if (23 == data.category) {
                //特指期权的盘口更多显示内容
                viewIds = new int[][]{
                        {MarketViewIds.up_market_handicap_high_price,
                                MarketViewIds.up_market_handicap_low_price,
                                MarketViewIds.up_market_handicap_open_price,
                                MarketViewIds.up_market_handicap_ysettlement_price,
                                MarketViewIds.up_market_handicap_limit_up_price,
                                MarketViewIds.up_market_handicap_limit_down_price,
                                MarketViewIds.up_market_handicap_avg_price,
                                MarketViewIds.up_market_handicap_swing_ratio},
                        {MarketViewIds.up_market_handicap_deal_amount,
                                MarketViewIds.up_market_handicap_deal_vol,
                                MarketViewIds.up_market_handicap_outside_vol,
                                MarketViewIds.up_market_handicap_inside_vol,
                                MarketViewIds.up_market_handicap_hold_vol,
                                MarketViewIds.up_market_handicap_hold_vol_diff},
                        {MarketViewIds.up_market_handicap_underlying_unit,
                                MarketViewIds.up_market_handicap_left_days,
                                MarketViewIds.up_market_handicap_exercise_price,
                                MarketViewIds.up_market_handicap_inner_value,
                                MarketViewIds.up_market_handicap_z_premium_ratio,
                                MarketViewIds.up_market_handicap_implied_volatility,
                                MarketViewIds.up_market_handicap_leverage_ratio,
                                MarketViewIds.up_market_handicap_call_put_type}};

            } else if (9 == data.category) {
                // Category 9 is also chosen before the marketId test. Its layout includes
                // net_value and the wei_bi/wei_cha fields but no P/E or P/B cells.
                viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price,
                        MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                        MarketViewIds.up_market_handicap_limit_up_price, MarketViewIds.up_market_handicap_limit_down_price,
                        MarketViewIds.up_market_handicap_avg_price, MarketViewIds.up_market_handicap_net_value},

                        {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol},

                        {MarketViewIds.up_market_handicap_wei_bi, MarketViewIds.up_market_handicap_wei_cha,
                                MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate,
                                MarketViewIds.up_market_handicap_swing_ratio}};

            } else if (data.marketId != 2 && !MarketCodeChecks.isCode20To22(data.category)) {
                // This branch covers marketId other than 2 with a category outside isCode20To22.
                // Records that StockDisplayUtils.isSpecialType flags, or with subCategory 3006,
                // skip every layout inside it and use the rise/fall/equal count layout at its end.
                if (!StockDisplayUtils.isSpecialType(data.marketId, data.category) && 3006 != data.subCategory) {
                    // The weekCount checks run before the category checks below, so within this
                    // branch a record passing isCode27 or isCode80 uses one of these layouts
                    // whatever its category is.
                    if (MarketCodeChecks.isCode27(data.weekCount)) {
                        viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                MarketViewIds.up_market_handicap_limit_up_price, MarketViewIds.up_market_handicap_limit_down_price, MarketViewIds.up_market_handicap_avg_price, MarketViewIds.up_market_handicap_swing_ratio},

                                {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                        MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol, MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate,
                                        MarketViewIds.up_market_handicap_wei_bi, MarketViewIds.up_market_handicap_wei_cha},

                                {MarketViewIds.up_market_handicap_pe_ratio, MarketViewIds.up_market_handicap_pe_ratio_static, MarketViewIds.up_market_handicap_pe_ratio_ttm, MarketViewIds.up_market_handicap_pb_ratio,
                                        MarketViewIds.up_market_handicap_mgsy, MarketViewIds.up_market_handicap_mgzc,
                                        MarketViewIds.up_market_handicap_circulation_value, MarketViewIds.up_market_handicap_total_value,
                                        MarketViewIds.up_market_handicap_circulation_stocks, MarketViewIds.up_market_handicap_total_stocks,
                                        MarketViewIds.up_market_handicap_register_stocks},

                                {MarketViewIds.up_market_handicap_after_deal_amount, MarketViewIds.up_market_handicap_after_deal_vol,
                                        MarketViewIds.up_market_handicap_diff_right, MarketViewIds.up_market_handicap_yl_flag}};

                        // Of the layouts here, only this isCode27 one switches to the small
                        // padding dimension; it also carries register_stocks and the after-hours
                        // cells.
                        padding = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_handicap_popup_item_small_padding);
                    } else if (MarketCodeChecks.isCode80(data.weekCount)) {
                        // isCode80 layout. Its last section holds the yes/no cells that
                        // updatePopupValues only fills when hasExtInfo is true: not_profit_yet,
                        // has_vote_diff, is_ipo_early, has_xykzjg and is_register.
                        viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                MarketViewIds.up_market_handicap_limit_up_price, MarketViewIds.up_market_handicap_limit_down_price, MarketViewIds.up_market_handicap_avg_price, MarketViewIds.up_market_handicap_swing_ratio},

                                {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                        MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol, MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate,
                                        MarketViewIds.up_market_handicap_wei_bi, MarketViewIds.up_market_handicap_wei_cha},

                                {MarketViewIds.up_market_handicap_pe_ratio, MarketViewIds.up_market_handicap_pe_ratio_static, MarketViewIds.up_market_handicap_pe_ratio_ttm, MarketViewIds.up_market_handicap_pb_ratio,
                                        MarketViewIds.up_market_handicap_mgsy, MarketViewIds.up_market_handicap_mgzc},

                                {MarketViewIds.up_market_handicap_circulation_value, MarketViewIds.up_market_handicap_total_value,
                                        MarketViewIds.up_market_handicap_circulation_stocks, MarketViewIds.up_market_handicap_total_stocks,
                                        MarketViewIds.up_market_handicap_after_deal_amount, MarketViewIds.up_market_handicap_after_deal_vol},

                                {MarketViewIds.up_market_handicap_not_profit_yet, MarketViewIds.up_market_handicap_has_vote_diff,
                                        MarketViewIds.up_market_handicap_is_ipo_early, MarketViewIds.up_market_handicap_has_xykzjg,
                                        MarketViewIds.up_market_handicap_is_register}};

                    } else if (StockDisplayUtils.isIndexLike(data.category)) {
                        // isIndexLike layout, reached only when neither weekCount check matched.
                        viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                MarketViewIds.up_market_handicap_limit_up_price, MarketViewIds.up_market_handicap_limit_down_price, MarketViewIds.up_market_handicap_avg_price, MarketViewIds.up_market_handicap_swing_ratio},

                                {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                        MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol, MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate},

                                {MarketViewIds.up_market_handicap_wei_bi, MarketViewIds.up_market_handicap_wei_cha,
                                        MarketViewIds.up_market_handicap_pe_ratio, MarketViewIds.up_market_handicap_pe_ratio_static, MarketViewIds.up_market_handicap_pe_ratio_ttm, MarketViewIds.up_market_handicap_pb_ratio},

                                {MarketViewIds.up_market_handicap_mgsy, MarketViewIds.up_market_handicap_mgzc, MarketViewIds.up_market_handicap_circulation_value, MarketViewIds.up_market_handicap_total_value,
                                        MarketViewIds.up_market_handicap_circulation_stocks, MarketViewIds.up_market_handicap_total_stocks}};
                    } else if (16 == data.category) {
                        // flagInfo and relatedStocks may be absent; each missing part defaults to
                        // 0 or false. stockNum is the size field of the first related record, not
                        // the number of related records.
                        int flagType = null == data.flagInfo ? 0 : (int) data.flagInfo.flagType;
                        boolean isAb = null != data.flagInfo && 10 == data.flagInfo.subType;
                        int stockNum = null == data.relatedStocks || data.relatedStocks.isEmpty() ? 0 : data.relatedStocks.get(0).size;

                        // Worked case for category 16: with flagInfo null, flagType is 0 and isAb
                        // false. For any subCategory other than 3017 and 3018 the flow skips the
                        // flagType 1/2 branch and the isAb branch and ends at the stockNum test: a
                        // first related record with size 1 gives the is_yy layout, anything else
                        // the generic layout. flagType 3 or 4 jumps straight to the last layout of
                        // this block.
                        if (flagType != 4 && flagType != 3) {
                            // subCategory 3017 and 3018 get the is_fx layout, whose issuance
                            // fields come from the first related record's extra block.
                            if (data.subCategory != 3017 && data.subCategory != 3018) {
                                // flagType 1 or 2 picks this layout only when isAb is false; isAb
                                // true is caught by the next test for every flagType except 3 and
                                // 4.
                                if (!isAb && (flagType == 1 || flagType == 2)) {
                                    viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                            MarketViewIds.up_market_handicap_limit_up_price, MarketViewIds.up_market_handicap_limit_down_price, MarketViewIds.up_market_handicap_avg_price, MarketViewIds.up_market_handicap_swing_ratio},
                                            {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                                    MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol, MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate},
                                            {MarketViewIds.up_market_handicap_pe_ratio, MarketViewIds.up_market_handicap_pb_ratio,
                                                    MarketViewIds.up_market_handicap_net_value_xsb, MarketViewIds.up_market_handicap_circulation_value,
                                                    MarketViewIds.up_market_handicap_total_value, MarketViewIds.up_market_handicap_total_stocks,
                                                    MarketViewIds.up_market_handicap_circulation_stocks},
                                            {MarketViewIds.up_market_handicap_now_price, MarketViewIds.up_market_handicap_pre_diff,
                                                    MarketViewIds.up_market_handicap_xsb_vote_diff, MarketViewIds.up_market_handicap_big_deal,
                                                    MarketViewIds.up_market_handicap_sxb_sssl}};
                                } else if (isAb) {
                                    viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                            MarketViewIds.up_market_handicap_limit_up_price, MarketViewIds.up_market_handicap_limit_down_price, MarketViewIds.up_market_handicap_avg_price, MarketViewIds.up_market_handicap_swing_ratio},
                                            {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                                    MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol, MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate},
                                            {MarketViewIds.up_market_handicap_pe_ratio, MarketViewIds.up_market_handicap_pb_ratio,
                                                    MarketViewIds.up_market_handicap_mgzc, MarketViewIds.up_market_handicap_circulation_value,
                                                    MarketViewIds.up_market_handicap_total_value, MarketViewIds.up_market_handicap_circulation_stocks,
                                                    MarketViewIds.up_market_handicap_total_stocks, MarketViewIds.up_market_handicap_xsb_vote_diff,
                                                    MarketViewIds.up_market_handicap_big_deal, MarketViewIds.up_market_handicap_sxb_sssl}};
                                } else if (stockNum == 1) {
                                    // Only this layout uses the minimum padding dimension; it also
                                    // leaves the limit-up and limit-down prices out of the first
                                    // section.
                                    padding = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_handicap_popup_item_minimum_padding);
                                    viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                            MarketViewIds.up_market_handicap_avg_price, MarketViewIds.up_market_handicap_swing_ratio},
                                            {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                                    MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol, MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate},
                                            {MarketViewIds.up_market_handicap_pe_ratio, MarketViewIds.up_market_handicap_pb_ratio,
                                                    MarketViewIds.up_market_handicap_net_value_xsb, MarketViewIds.up_market_handicap_circulation_value,
                                                    MarketViewIds.up_market_handicap_total_value, MarketViewIds.up_market_handicap_circulation_stocks,
                                                    MarketViewIds.up_market_handicap_total_stocks, MarketViewIds.up_market_handicap_xsb_vote_diff},
                                            {MarketViewIds.up_market_handicap_is_yy_code, MarketViewIds.up_market_handicap_is_yy_name, MarketViewIds.up_market_handicap_is_yy_shg_price,
                                                    MarketViewIds.up_market_handicap_is_yy_status, MarketViewIds.up_market_handicap_is_yy_bd_code,
                                                    MarketViewIds.up_market_handicap_is_yy_nshg_volume, MarketViewIds.up_market_handicap_is_yy_start_date,
                                                    MarketViewIds.up_market_handicap_is_yy_end_date, MarketViewIds.up_market_handicap_big_deal,
                                                    MarketViewIds.up_market_handicap_sxb_sssl}};

                                } else {
                                    // Fallback for category 16 when none of the tests above
                                    // matched.
                                    viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                            MarketViewIds.up_market_handicap_turnover_rate, MarketViewIds.up_market_handicap_swing_ratio},
                                            {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                                    MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol, MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate},
                                            {MarketViewIds.up_market_handicap_pe_ratio, MarketViewIds.up_market_handicap_pb_ratio,
                                                    MarketViewIds.up_market_handicap_net_value_xsb, MarketViewIds.up_market_handicap_circulation_value,
                                                    MarketViewIds.up_market_handicap_total_value, MarketViewIds.up_market_handicap_circulation_stocks,
                                                    MarketViewIds.up_market_handicap_total_stocks, MarketViewIds.up_market_handicap_xsb_vote_diff,
                                                    MarketViewIds.up_market_handicap_big_deal, MarketViewIds.up_market_handicap_sxb_sssl}};
                                }
                            } else {
                                // is_fx layout for subCategory 3017 and 3018, ending in a long
                                // section of issuance cells that each read the first related
                                // record's extra block.
                                viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                        MarketViewIds.up_market_handicap_limit_up_price, MarketViewIds.up_market_handicap_limit_down_price, MarketViewIds.up_market_handicap_avg_price, MarketViewIds.up_market_handicap_swing_ratio},
                                        {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                                MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol,
                                                MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate},
                                        {MarketViewIds.up_market_handicap_pe_ratio, MarketViewIds.up_market_handicap_net_value_xsb,
                                                MarketViewIds.up_market_handicap_circulation_stocks, MarketViewIds.up_market_handicap_total_stocks,
                                                MarketViewIds.up_market_handicap_now_price, MarketViewIds.up_market_handicap_ref_price,
                                                MarketViewIds.up_market_handicap_match_vol, MarketViewIds.up_market_handicap_unmatch_vol},
                                        {MarketViewIds.up_market_handicap_is_fx_code, MarketViewIds.up_market_handicap_is_fx_price, MarketViewIds.up_market_handicap_is_fx_status,
                                                MarketViewIds.up_market_handicap_is_fx_amount, MarketViewIds.up_market_handicap_is_fx_method,
                                                MarketViewIds.up_market_handicap_is_fx_date, MarketViewIds.up_market_handicap_is_fx_xj_start_date,
                                                MarketViewIds.up_market_handicap_is_fx_xj_end_date, MarketViewIds.up_market_handicap_is_fx_xj_min_amount,
                                                MarketViewIds.up_market_handicap_is_fx_xj_max_amount, MarketViewIds.up_market_handicap_is_fx_min_price,
                                                MarketViewIds.up_market_handicap_is_fx_max_price, MarketViewIds.up_market_handicap_is_fx_bdcode,
                                                MarketViewIds.up_market_handicap_big_deal, MarketViewIds.up_market_handicap_sxb_sssl,
                                                MarketViewIds.up_market_handicap_xsb_vote_diff}};
                            }
                        } else {
                            // Layout for flagType 3 or 4, which adds now/ref price, match/unmatch
                            // volumes and pre_diff in its last section.
                            viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                    MarketViewIds.up_market_handicap_limit_up_price, MarketViewIds.up_market_handicap_limit_down_price, MarketViewIds.up_market_handicap_avg_price, MarketViewIds.up_market_handicap_swing_ratio},
                                    {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                            MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol, MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate},
                                    {MarketViewIds.up_market_handicap_pe_ratio, MarketViewIds.up_market_handicap_pb_ratio,
                                            MarketViewIds.up_market_handicap_net_value_xsb, MarketViewIds.up_market_handicap_circulation_value,
                                            MarketViewIds.up_market_handicap_total_value, MarketViewIds.up_market_handicap_circulation_stocks,
                                            MarketViewIds.up_market_handicap_total_stocks},
                                    {MarketViewIds.up_market_handicap_now_price, MarketViewIds.up_market_handicap_ref_price,
                                            MarketViewIds.up_market_handicap_match_vol, MarketViewIds.up_market_handicap_unmatch_vol, MarketViewIds.up_market_handicap_pre_diff,
                                            MarketViewIds.up_market_handicap_xsb_vote_diff, MarketViewIds.up_market_handicap_big_deal,
                                            MarketViewIds.up_market_handicap_sxb_sssl}};
                        }
                    } else if (7 == data.marketId) {
                        // For market 7 the weekCount decides again: isCode7Sub83 gives the is_fx
                        // layout, isCode7Sub49 the is_yy layout and anything else the plain layout
                        // below. The category 16 test runs first, so a category 16 record in
                        // market 7 never reaches this branch.
                        if (MarketCodeChecks.isCode7Sub83(data.marketId, data.weekCount)) {
                            viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                    MarketViewIds.up_market_handicap_limit_up_price, MarketViewIds.up_market_handicap_limit_down_price, MarketViewIds.up_market_handicap_avg_price, MarketViewIds.up_market_handicap_swing_ratio},
                                    {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                            MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol, MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate},
                                    {MarketViewIds.up_market_handicap_pe_ratio, MarketViewIds.up_market_handicap_net_value_xsb,
                                            MarketViewIds.up_market_handicap_circulation_stocks, MarketViewIds.up_market_handicap_total_stocks,
                                            MarketViewIds.up_market_handicap_now_price, MarketViewIds.up_market_handicap_ref_price,
                                            MarketViewIds.up_market_handicap_match_vol, MarketViewIds.up_market_handicap_unmatch_vol},
                                    {MarketViewIds.up_market_handicap_is_fx_code, MarketViewIds.up_market_handicap_is_fx_price, MarketViewIds.up_market_handicap_is_fx_status,
                                            MarketViewIds.up_market_handicap_is_fx_amount, MarketViewIds.up_market_handicap_is_fx_method,
                                            MarketViewIds.up_market_handicap_is_fx_date, MarketViewIds.up_market_handicap_is_fx_xj_start_date,
                                            MarketViewIds.up_market_handicap_is_fx_xj_end_date, MarketViewIds.up_market_handicap_is_fx_xj_min_amount,
                                            MarketViewIds.up_market_handicap_is_fx_xj_max_amount, MarketViewIds.up_market_handicap_is_fx_min_price,
                                            MarketViewIds.up_market_handicap_is_fx_max_price, MarketViewIds.up_market_handicap_is_fx_bdcode,
                                            MarketViewIds.up_market_handicap_big_deal, MarketViewIds.up_market_handicap_sxb_sssl,
                                            MarketViewIds.up_market_handicap_xsb_vote_diff}};

                        } else if (MarketCodeChecks.isCode7Sub49(data.marketId, data.weekCount)) {
                            viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                    MarketViewIds.up_market_handicap_avg_price, MarketViewIds.up_market_handicap_swing_ratio},
                                    {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                            MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol, MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate},
                                    {MarketViewIds.up_market_handicap_pe_ratio, MarketViewIds.up_market_handicap_pb_ratio,
                                            MarketViewIds.up_market_handicap_net_value_xsb, MarketViewIds.up_market_handicap_circulation_value,
                                            MarketViewIds.up_market_handicap_total_value, MarketViewIds.up_market_handicap_circulation_stocks,
                                            MarketViewIds.up_market_handicap_total_stocks, MarketViewIds.up_market_handicap_xsb_vote_diff},
                                    {MarketViewIds.up_market_handicap_is_yy_code, MarketViewIds.up_market_handicap_is_yy_name, MarketViewIds.up_market_handicap_is_yy_shg_price,
                                            MarketViewIds.up_market_handicap_is_yy_status, MarketViewIds.up_market_handicap_is_yy_bd_code,
                                            MarketViewIds.up_market_handicap_is_yy_nshg_volume, MarketViewIds.up_market_handicap_is_yy_start_date,
                                            MarketViewIds.up_market_handicap_is_yy_end_date, MarketViewIds.up_market_handicap_big_deal,
                                            MarketViewIds.up_market_handicap_sxb_sssl}};

                        } else {
                            viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                    MarketViewIds.up_market_handicap_limit_up_price, MarketViewIds.up_market_handicap_limit_down_price, MarketViewIds.up_market_handicap_avg_price, MarketViewIds.up_market_handicap_swing_ratio},
                                    {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                            MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol, MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate},
                                    {MarketViewIds.up_market_handicap_pe_ratio, MarketViewIds.up_market_handicap_pb_ratio,
                                            MarketViewIds.up_market_handicap_mgzc, MarketViewIds.up_market_handicap_circulation_value,
                                            MarketViewIds.up_market_handicap_total_value, MarketViewIds.up_market_handicap_circulation_stocks,
                                            MarketViewIds.up_market_handicap_total_stocks},
                                    {MarketViewIds.up_market_handicap_now_price, MarketViewIds.up_market_handicap_ref_price,
                                            MarketViewIds.up_market_handicap_match_vol, MarketViewIds.up_market_handicap_unmatch_vol, MarketViewIds.up_market_handicap_pre_diff,
                                            MarketViewIds.up_market_handicap_xsb_vote_diff, MarketViewIds.up_market_handicap_big_deal,
                                            MarketViewIds.up_market_handicap_sxb_sssl}};
                        }
                    } else if (17 == data.category) {
                        // Category 17 with subCategory 4006 adds a fourth section of zg and
                        // main-stock cells; zg_price, main_stock_price and zg_last_date are only
                        // written by updatePopupMainValues.
                        if (4006 == data.subCategory) {
                            viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                    MarketViewIds.up_market_handicap_avg_price, MarketViewIds.up_market_handicap_swing_ratio},

                                    {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                            MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol},

                                    {MarketViewIds.up_market_handicap_wei_bi, MarketViewIds.up_market_handicap_wei_cha,
                                            MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate},

                                    {MarketViewIds.up_market_handicap_zg_value, MarketViewIds.up_market_handicap_premium_ratio,
                                            MarketViewIds.up_market_handicap_zg_price, MarketViewIds.up_market_handicap_main_stock_price,
                                            MarketViewIds.up_market_handicap_main_stock_name, MarketViewIds.up_market_handicap_zg_last_date}};
                        } else {
                            viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                    MarketViewIds.up_market_handicap_avg_price, MarketViewIds.up_market_handicap_swing_ratio},

                                    {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                            MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol},

                                    {MarketViewIds.up_market_handicap_wei_bi, MarketViewIds.up_market_handicap_wei_cha,
                                            MarketViewIds.up_market_handicap_vol_ratio, MarketViewIds.up_market_handicap_turnover_rate}};
                        }
                    } else if (MarketCodeChecks.isCode13To15(data.marketId)) {
                        // Markets passing isCode13To15 get one section of seven cells, so its last
                        // row holds a single half-width cell.
                        viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                                MarketViewIds.up_market_handicap_deal_vol, MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_swing_ratio}};
                    } else {
                        // Final fallback inside this branch: one section of limit prices,
                        // inside/outside volumes, values and the P/E and P/B ratios.
                        viewIds = new int[][]{{MarketViewIds.up_market_handicap_limit_up_price, MarketViewIds.up_market_handicap_limit_down_price,
                                MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol,
                                MarketViewIds.up_market_handicap_total_value, MarketViewIds.up_market_handicap_circulation_value,
                                MarketViewIds.up_market_handicap_pe_ratio, MarketViewIds.up_market_handicap_pb_ratio}};
                    }
                } else {
                    // Layout for isSpecialType records or subCategory 3006: prices, turnover and
                    // values, then the rise, fall and equal counts.
                    viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price},

                            {MarketViewIds.up_market_handicap_turnover_rate, MarketViewIds.up_market_handicap_swing_ratio,
                                    MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                    MarketViewIds.up_market_handicap_circulation_value, MarketViewIds.up_market_handicap_total_value},

                            {MarketViewIds.up_market_handicap_rise_count, MarketViewIds.up_market_handicap_fall_count, MarketViewIds.up_market_handicap_equal_count}};
                }
            } else {
                // Reached for marketId 2 or a category in isCode20To22; it uses the h_ circulation
                // cells and h_coin_type in place of the plain ones.
                viewIds = new int[][]{{MarketViewIds.up_market_handicap_high_price, MarketViewIds.up_market_handicap_low_price, MarketViewIds.up_market_handicap_open_price, MarketViewIds.up_market_handicap_yclose_price,
                        MarketViewIds.up_market_handicap_avg_price},

                        {MarketViewIds.up_market_handicap_deal_amount, MarketViewIds.up_market_handicap_deal_vol,
                                MarketViewIds.up_market_handicap_outside_vol, MarketViewIds.up_market_handicap_inside_vol, MarketViewIds.up_market_handicap_wei_bi, MarketViewIds.up_market_handicap_wei_cha,
                                MarketViewIds.up_market_handicap_turnover_rate, MarketViewIds.up_market_handicap_swing_ratio},

                        {MarketViewIds.up_market_handicap_pe_ratio, MarketViewIds.up_market_handicap_pe_ratio_static, MarketViewIds.up_market_handicap_pe_ratio_ttm, MarketViewIds.up_market_handicap_pb_ratio,
                                MarketViewIds.up_market_handicap_h_circulation_value, MarketViewIds.up_market_handicap_total_value,
                                MarketViewIds.up_market_handicap_h_circulation_stocks, MarketViewIds.up_market_handicap_total_stocks,
                                MarketViewIds.up_market_handicap_h_coin_type}};
            }

            // Builds the cells into the popup content container; values are not written here and
            // appear on the next updatePopupValues call.
            initView((LinearLayout) view.findViewById(MarketViewIds.up_market_popup_content), viewIds, marginTop, padding);
        }

        /**
         * Returns the first related record, or null when the list is null or empty; d itself is
         * dereferenced, so it must not be null.
         */
        private QuoteBase.Record getFirstRelatedStockData(MarketData d) {
            if (null != d.relatedStocks && d.relatedStocks.size() > 0) {
                return d.relatedStocks.get(0);
            } else {
                return null;
            }
        }

        /**
         * Builds the grid. Each section is walked two ids at a time: an even index opens a new
         * horizontal row, every cell gets half of the popup width, and rows after the first in a
         * section get marginTop. Worked case: a section of 5 ids gives rows [0,1], [2,3] and [4],
         * the last holding one half-width cell; 4 sections give 3 dividers.
         */
        private void initView(ViewGroup container, int[][] viewIds, int marginTop, int padding) {
            // Clears any earlier grid so that a second initWithData call does not stack new cells
            // under the old ones.
            container.removeAllViews();

            mTextSmallSize = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_handicap_popup_text_small_size);
            List<TextView> valueViewList = new ArrayList<>();
            List<TextView> valueTitleList = new ArrayList<>();
            LinearLayout sectionLayout = null;

            int length = viewIds.length;
            for (int i = 0; i < length; i++) {
                int[] lineViewIds = viewIds[i];
                TextView[] titleViews = new TextView[lineViewIds.length];
                TextView[] valueViews = new TextView[lineViewIds.length];
                // Each cell is popupItemWidth / 2 wide using integer division, so 600 px gives 300
                // px cells and 601 px also gives 300 px.
                int popupItemWidth = getResources().getDimensionPixelSize(MarketDimens.up_market_stock_handicap_popup_width);

                for (int j = 0; j < lineViewIds.length; j++) {
                    // two items per row
                    if (j % 2 == 0) {
                        LinearLayout.LayoutParams paramSection = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Only rows after the first get the top margin; the first row of a section
                        // sits directly under the previous divider.
                        if (j > 0) {
                            paramSection.topMargin = marginTop;
                        }
                        sectionLayout = new LinearLayout(getContext());
                        container.addView(sectionLayout, paramSection);
                    }

                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(popupItemWidth / 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Inflated with attachToRoot false so that the half-width params passed to
                    // addView on the next line are the ones the row uses.
                    View view = LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_stock_handicap_popup_item, sectionLayout, false);
                    sectionLayout.addView(view, param);
                    titleViews[j] = (TextView) view.findViewById(MarketViewIds.up_market_title);
                    valueViews[j] = (TextView) view.findViewById(MarketViewIds.up_market_value);
                    // The title comes from sTitleMap by field id; an id missing from the map fails
                    // here, as described at sTitleMap.
                    titleViews[j].setText(getString(sTitleMap.get(lineViewIds[j])));
                    // The count is in chars of the resolved title: a 9-character title shrinks to
                    // mTextSmallSize while an 8-character one keeps its size.
                    if (getString(sTitleMap.get(lineViewIds[j])).length() > 8) {
                        titleViews[j].setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSmallSize);
                    }
                    // The tag is the field id; updatePopupValues and updatePopupMainValues unbox
                    // it back to int to decide what each cell shows.
                    valueViews[j].setTag(lineViewIds[j]);
                    // Left cells pad their title on the left and right cells pad their value on
                    // the right, so padding only acts at the outer edges of a row.
                    if (j % 2 == 0) {
                        titleViews[j].setPadding(padding, 0, 0, 0);
                    } else {
                        valueViews[j].setPadding(0, 0, padding, 0);
                    }
                }

                valueViewList.addAll(Arrays.asList(valueViews));
                valueTitleList.addAll(Arrays.asList(titleViews));
                // A divider goes after every section except the last one.
                if (i < length - 1) {
                    container.addView(LayoutInflater.from(getContext()).inflate(MarketLayoutRes.up_market_stock_handicap_section_line, sectionLayout, false));
                }
            }

            // Replaced on each build, so cells from an earlier grid are no longer updated.
            mPopupValueTitles = valueTitleList.toArray(new TextView[0]);
            mPopupValueViews = valueViewList.toArray(new TextView[0]);
        }

        //设置弹窗主标的
        private void updatePopupMainValues(MarketData data) {
            for (TextView view : mPopupValueViews) {
                int tag = (int) view.getTag();
                QuoteBase.Record record = getFirstRelatedStockData(data);
                if (tag == MarketViewIds.up_market_handicap_main_stock_price) {
                    view.setText(ColorHelper.formatOrDash(data.nowPrice, data.precise));
                } else if (tag == MarketViewIds.up_market_handicap_zg_price) {
                    if (record != null && null != record.meta) {
                        view.setText(ColorHelper.formatOrDash(record.meta.average, data.precise));
                    }
                } else if (tag == MarketViewIds.up_market_handicap_zg_last_date) {
                    if (record != null && null != record.meta) {
                        view.setText(String.valueOf(record.meta.total));
                    }
                }
            }
        }

        //设置盘口更多所有字段
        private void updatePopupValues(MarketData record) {
            double yClose;
            // The reference price for colouring comes from averagePrice (the previous settlement)
            // when marketId is 8, when record.flagM is 13, or when the dialog's own data has flagM
            // 23; otherwise the previous close. The third test reads mData, not record, so it
            // follows the stored data even when a different record is passed in.
            if (record.marketId == 8 || 13 == record.category || 23 == mData.category) {   // 使用昨结算价作为参考价
                yClose = record.averagePrice;
            } else {
                yClose = record.preClosePrice;
            }

            // Read once before the loop; only the main_stock_name branch uses it.
            QuoteBase.Record relateRecord = getFirstRelatedStockData(record);
            for (TextView view : mPopupValueViews) {
                int tag = (int) view.getTag();
                if (tag == MarketViewIds.up_market_handicap_open_price) {
                    view.setText(ColorHelper.formatOrDash(record.openPrice, record.precise));
                    // Open, high, low and average prices pass yClose, chosen above, as the
                    // reference to getColorForValue, so their colour follows whichever of
                    // averagePrice or preClosePrice was picked.
                    view.setTextColor(ColorHelper.getColorForValue(getContext(), record.openPrice, yClose));
                } else if (tag == MarketViewIds.up_market_handicap_yclose_price) {
                    // The previous close and previous settlement cells are printed without setting
                    // a colour.
                    view.setText(ColorHelper.formatOrDash(record.preClosePrice, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_ysettlement_price) {
                    view.setText(ColorHelper.formatOrDash(record.averagePrice, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_high_price) {
                    view.setText(ColorHelper.formatOrDash(record.highPrice, record.precise));
                    view.setTextColor(ColorHelper.getColorForValue(getContext(), record.highPrice, yClose));
                } else if (tag == MarketViewIds.up_market_handicap_low_price) {
                    view.setText(ColorHelper.formatOrDash(record.lowPrice, record.precise));
                    view.setTextColor(ColorHelper.getColorForValue(getContext(), record.lowPrice, yClose));
                } else if (tag == MarketViewIds.up_market_handicap_avg_price) {
                    view.setText(ColorHelper.formatOrDash(record.avgPrice, record.precise));
                    view.setTextColor(ColorHelper.getColorForValue(getContext(), record.avgPrice, yClose));
                } else if (tag == MarketViewIds.up_market_handicap_limit_up_price) {
                    // Only category 16 applies the XSB_NON_UP_PRICE cutoff; other categories
                    // always format ztPrice.
                    if (16 == record.category && record.ztPrice >= XSB_NON_UP_PRICE) {
                        view.setText("--");
                        view.setTextColor(ColorHelper.getEqualColor(getContext()));
                    } else {
                        view.setText(ColorHelper.formatOrDash(record.ztPrice, record.precise));
                        // Limit-up and limit-down pass the rise and fall colours to
                        // getColorOrFallback as fallbacks; when that fallback is used is decided
                        // inside ColorHelper.
                        view.setTextColor(ColorHelper.getColorOrFallback(getContext(), record.ztPrice, ColorHelper.getRiseColor(getContext())));
                    }
                } else if (tag == MarketViewIds.up_market_handicap_limit_down_price) {
                    view.setText(ColorHelper.formatOrDash(record.dtPrice, record.precise));
                    view.setTextColor(ColorHelper.getColorOrFallback(getContext(), record.dtPrice, ColorHelper.getFallColor(getContext())));
                } else if (tag == MarketViewIds.up_market_handicap_deal_amount) {
                    // Field mapping to keep in mind: the deal_amount cell shows record.turnover,
                    // while the turnover_rate cell further down shows record.changeRate.
                    view.setText(TextFormatUtils.formatUnitAmountTwoDecimals(record.turnover));
                } else if (tag == MarketViewIds.up_market_handicap_deal_vol || tag == MarketViewIds.up_market_handicap_deal_vol_future) {
                    view.setText(TextFormatUtils.formatUnitAmountTwoDecimals(record.volume));
                } else if (tag == MarketViewIds.up_market_handicap_after_deal_amount) {
                    // After-hours amount and volume live in snapshot; without a snapshot both
                    // cells show "--".
                    view.setText(record.snapshot != null ? TextFormatUtils.formatUnitAmountTwoDecimals(record.snapshot.afterDealAmount) : "--");
                } else if (tag == MarketViewIds.up_market_handicap_after_deal_vol) {
                    view.setText(record.snapshot != null ? TextFormatUtils.formatUnitAmountTwoDecimals(record.snapshot.afterDealVol) : "--");
                } else if (tag == MarketViewIds.up_market_handicap_turnover_rate) {
                    view.setText(TextFormatUtils.formatPercent(record.changeRate));
                } else if (tag == MarketViewIds.up_market_handicap_rise_count) {
                    // The rise, equal and fall counts are printed with String.valueOf and take
                    // fixed rise, equal and fall colours.
                    view.setText(String.valueOf(record.upCount));
                    view.setTextColor(ColorHelper.getRiseColor(getContext()));
                } else if (tag == MarketViewIds.up_market_handicap_equal_count) {
                    view.setText(String.valueOf(record.equalCount));
                    view.setTextColor(ColorHelper.getEqualColor(getContext()));
                } else if (tag == MarketViewIds.up_market_handicap_fall_count) {
                    view.setText(String.valueOf(record.downCount));
                    view.setTextColor(ColorHelper.getFallColor(getContext()));
                } else if (tag == MarketViewIds.up_market_handicap_wei_bi) {
                    // An order ratio of exactly 0 is shown as "--", so a true zero cannot be told
                    // apart from missing data.
                    view.setText(null != record.snapshot && 0 != record.snapshot.orderRatio ? TextFormatUtils.formatPercent(record.snapshot.orderRatio) : "--");
                    view.setTextColor(ColorHelper.getColorByValue(getContext(), null == record.snapshot ? 0.0d : record.snapshot.orderRatio));
                } else if (tag == MarketViewIds.up_market_handicap_wei_cha) {
                    view.setText(null != record.snapshot && 0 != record.snapshot.orderVolumeDiff ? TextFormatUtils.formatUnitAmountTwoDecimals(record.snapshot.orderVolumeDiff) : "--");
                    // The wei_cha row is coloured by the order ratio, so its colour follows the
                    // sign of the ratio shown in the row beside it. With no snapshot, the colour
                    // value is 0.0.
                    view.setTextColor(ColorHelper.getColorByValue(getContext(), null == record.snapshot ? 0.0d : record.snapshot.orderRatio));
                } else if (tag == MarketViewIds.up_market_handicap_inside_vol) {
                    // Inside and outside volume always take the fall and rise colours, whatever
                    // their values.
                    view.setText(TextFormatUtils.formatUnitAmountTwoDecimals(record.insideVolume));
                    view.setTextColor(ColorHelper.getFallColor(getContext()));
                } else if (tag == MarketViewIds.up_market_handicap_outside_vol) {
                    view.setText(TextFormatUtils.formatUnitAmountTwoDecimals(record.outsideVolume));
                    view.setTextColor(ColorHelper.getRiseColor(getContext()));
                } else if (tag == MarketViewIds.up_market_handicap_swing_ratio) {
                    view.setText(TextFormatUtils.formatPercent(record.amplitude));
                } else if (tag == MarketViewIds.up_market_handicap_vol_ratio) {
                    // Categories 2, 4, 9, 17 and 23 appear in this same list here and in the two
                    // P/E branches below; changing one list and not the others makes these cells
                    // format differently for the same record.
                    if (2 == record.category || 4 == record.category || 9 == record.category || 17 == record.category || 23 == record.category) {
                        // These flagM codes format the volume ratio with a fixed 2 decimals; other
                        // codes use the precision from record.precise.
                        view.setText(ColorHelper.formatOrDash(record.lbRatio, 2));
                    } else {
                        view.setText(ColorHelper.formatOrDash(record.lbRatio, record.precise));
                    }
                } else if (tag == MarketViewIds.up_market_handicap_total_stocks || tag == MarketViewIds.up_market_handicap_total_stocks_hk) {
                    view.setText(TextFormatUtils.formatUnitAmountTwoDecimals(record.totalStocks));
                } else if (tag == MarketViewIds.up_market_handicap_circulation_stocks || tag == MarketViewIds.up_market_handicap_h_circulation_stocks) {
                    view.setText(TextFormatUtils.formatUnitAmountTwoDecimals(record.circulationStocks));
                } else if (tag == MarketViewIds.up_market_handicap_total_value) {
                    view.setText(TextFormatUtils.formatUnitAmountTwoDecimals(record.totalValue));
                } else if (tag == MarketViewIds.up_market_handicap_circulation_value || tag == MarketViewIds.up_market_handicap_h_circulation_value) {
                    view.setText(TextFormatUtils.formatUnitAmountTwoDecimals(record.circulationValue));
                } else if (tag == MarketViewIds.up_market_handicap_coin_type || tag == MarketViewIds.up_market_handicap_h_coin_type) {
                    // The coin type value goes through ChangePercentFormatter.formatChange with
                    // the context to produce its text.
                    view.setText(ChangePercentFormatter.formatChange(getContext(), record.coinType));
                } else if (tag == MarketViewIds.up_market_handicap_net_value) {
                    view.setText(ColorHelper.formatOrDash(record.netValue, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_pe_ratio) {
                    // P/E goes through StockTags.getPeRatioText and P/B through
                    // StockTags.formatPrice, so neither cell uses record.precise.
                    view.setText(StockTags.getPeRatioText(getContext(), record.peRatio));
                } else if (tag == MarketViewIds.up_market_handicap_pb_ratio) {
                    view.setText(StockTags.formatPrice(record.pbRatio));
                } else if (tag == MarketViewIds.up_market_handicap_now_vol) {
                    view.setText(TextFormatUtils.formatUnitAmountTwoDecimals(record.nowVolume));
                } else if (tag == MarketViewIds.up_market_handicap_hold_vol) {
                    view.setText(TextFormatUtils.formatUnitAmountTwoDecimals(record.openInterest));
                } else if (tag == MarketViewIds.up_market_handicap_diff_right) {
                    // diff_right shows yes when record.diffRight is true and no otherwise.
                    view.setText(getString(record.diffRight ? MarketStringRes.up_market_yes : MarketStringRes.up_market_no));
                } else if (tag == MarketViewIds.up_market_handicap_net_value_xsb) {
                    //每股资产
                    view.setText(ColorHelper.formatOrDash(record.netValueXsb, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_now_price) {
                    view.setText(ColorHelper.formatOrDash(record.nowPrice, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_ref_price) {
                    view.setText(null == record.flagInfo ? "--" : ColorHelper.formatOrDash(record.snapshot.refPrice, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_match_vol) {
                    view.setText(null == record.flagInfo || NumberUtils.isInvalid(record.snapshot.matchVol) ? "--" : TextFormatUtils.formatUnitAmount(record.snapshot.matchVol, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_unmatch_vol) {
                    view.setText(null == record.flagInfo || NumberUtils.isInvalid(record.snapshot.unmatchVol) ? "--" : TextFormatUtils.formatUnitAmount(record.snapshot.unmatchVol, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_pe_ratio_static) {
                    // 市盈率（静）
                    if (2 == record.category || 4 == record.category || 9 == record.category || 17 == record.category || 23 == record.category) {
                        // For the listed categories an invalid value shows "--" and any other goes
                        // through getPeRatioText, so this code does not test for negatives the way
                        // the else branch does.
                        view.setText(NumberUtils.isInvalid(record.peStatic) ? "--" : StockTags.getPeRatioText(getContext(), record.peStatic));
                    } else {
                        // A negative static P/E shows the loss text instead of a number. Market 2
                        // and flagM 20–22 use 2 decimals, and other markets use record.precise.
                        view.setText(NumberUtils.isInvalid(record.peStatic) ?
                                "--" : (record.peStatic < 0 ? getContext().getString(MarketStringRes.up_market_stock_pe_ratio_loss)
                                : TextFormatUtils.formatNumber(record.peStatic, record.marketId == 2 || MarketCodeChecks.isCode20To22(record.category) ? 2 : record.precise)));
                    }
                } else if (tag == MarketViewIds.up_market_handicap_pe_ratio_ttm) {
                    // 市盈率（TTM）
                    if (2 == record.category || 4 == record.category || 9 == record.category || 17 == record.category || 23 == record.category) {
                        view.setText(NumberUtils.isInvalid(record.peTtm) ? "--" : StockTags.getPeRatioText(getContext(), record.peTtm));
                    } else {
                        // Same rule as the static P/E. Worked case: a peTtm of -5.1 shows the loss
                        // text, while 18.456 is printed with 2 decimals when marketId is 2 and
                        // with record.precise in another market outside isCode20To22.
                        view.setText(NumberUtils.isInvalid(record.peTtm) ?
                                "--" : (record.peTtm < 0 ? getContext().getString(MarketStringRes.up_market_stock_pe_ratio_loss)
                                : TextFormatUtils.formatNumber(record.peTtm, record.marketId == 2 || MarketCodeChecks.isCode20To22(record.category) ? 2 : record.precise)));
                    }
                } else if (tag == MarketViewIds.up_market_handicap_mgsy) {
                    //每股收益
                    view.setText(NumberUtils.isInvalid(record.mgsy) ? "--" : TextFormatUtils.formatUnitAmount(record.mgsy, record.precise, true));
                } else if (tag == MarketViewIds.up_market_handicap_mgzc) {
                    //每股资产
                    view.setText(NumberUtils.isInvalid(record.netAssetPerShare) ? "--" : TextFormatUtils.formatUnitAmount(record.netAssetPerShare, record.precise, true));
                } else if (tag == MarketViewIds.up_market_handicap_yl_flag) {
                    // yl_flag shows no when record.ylFlag is true and yes when it is false.
                    view.setText(getString(record.ylFlag ? MarketStringRes.up_market_no : MarketStringRes.up_market_yes));
                } else if (tag == MarketViewIds.up_market_handicap_hold_vol_diff) {
                    // An invalid holdVolDiff shows "--"; any other value is formatted with
                    // record.precise.
                    view.setText(NumberUtils.isInvalid(record.holdVolDiff) ? "--" : TextFormatUtils.formatUnitAmount(record.holdVolDiff, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_underlying_unit) {
                    // The underlying-unit cell reads timeShare.tradingStatus and prints it with 0
                    // decimals; a missing timeShare or an invalid value shows "--".
                    view.setText(null == record.timeShare || NumberUtils.isInvalid(record.timeShare.tradingStatus) ? "--" : TextFormatUtils.formatNumber(record.timeShare.tradingStatus, 0));
                } else if (tag == MarketViewIds.up_market_handicap_left_days) {
                    // 期权剩余天数
                    view.setText(null == record.timeShare ? "--" : getString(MarketStringRes.up_market_stock_handicap_opt_left_days, record.timeShare.board));
                } else if (tag == MarketViewIds.up_market_handicap_exercise_price) {
                    // 行权价
                    view.setText(ColorHelper.formatOrDash(null == record.timeShare ? 0 : record.timeShare.lastPrice, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_inner_value) {
                    // 内在价值
                    view.setText(ColorHelper.formatOrDash(record.innerValue, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_z_premium_ratio) {
                    // The z premium ratio here, and the implied volatility and leverage ratio
                    // below, are all printed with formatPercent.
                    view.setText(TextFormatUtils.formatPercent(record.zPremiumRatio));
                } else if (tag == MarketViewIds.up_market_handicap_implied_volatility) {
                    // 隐含波动率
                    view.setText(TextFormatUtils.formatPercent(record.impliedVolatility));
                } else if (tag == MarketViewIds.up_market_handicap_leverage_ratio) {
                    // 杠杆比率
                    view.setText(TextFormatUtils.formatPercent(record.leverageRatio));
                } else if (tag == MarketViewIds.up_market_handicap_call_put_type) {
                    // 认沽认购
                    view.setText(null == record.timeShare ? "--" : getString(0 == record.timeShare.precision ?
                            MarketStringRes.up_market_stock_handicap_opt_type_call : MarketStringRes.up_market_stock_handicap_opt_type_put));
                } else if (tag == MarketViewIds.up_market_handicap_pre_diff) {
                    // pre_diff reads snapshot.preDiff with record.precise; with no snapshot it
                    // shows "--".
                    view.setText(null == record.snapshot ? "--" : ColorHelper.formatOrDash(record.snapshot.preDiff, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_allow_at_xyzr) {
                    view.setText(getString(1 == record.flagInfo.flagType ? MarketStringRes.up_market_allow : MarketStringRes.up_market_not_allow));
                } else if (tag == MarketViewIds.up_market_handicap_zg_value) {
                    // zg_value and premium_ratio both come from depthInfo; without it each shows
                    // "--".
                    view.setText(null == record.depthInfo ? "--" : ColorHelper.formatOrDash(record.depthInfo.zgValue, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_premium_ratio) {
                    // 溢价率
                    view.setText(null == record.depthInfo ? "--" : TextFormatUtils.formatPercent(record.depthInfo.premiumRatio));
                } else if (tag == MarketViewIds.up_market_handicap_main_stock_name) {
                    if (relateRecord != null) {
                        // Without a first related record this branch sets nothing, so the name
                        // cell keeps whatever text it had.
                        view.setText(relateRecord.hint);
                    }
                } else if (tag == MarketViewIds.up_market_handicap_not_profit_yet) {
                    // 是否未盈利
                    if (record.hasExtInfo) {
                        // This cell and the four after it, through is_register, show "--" while
                        // hasExtInfo is false, so their flags are only read from records that
                        // carry the extra info.
                        view.setText(getString(record.ylFlag ? MarketStringRes.up_market_yes : MarketStringRes.up_market_no));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_has_vote_diff) {
                    // 是否有差异化表决权
                    if (record.hasExtInfo) {
                        // has_vote_diff shows no when record.diffRight is true and yes when it is
                        // false.
                        view.setText(getString(record.diffRight ? MarketStringRes.up_market_no : MarketStringRes.up_market_yes));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_ipo_early) {
                    if (record.hasExtInfo) {
                        // is_ipo_early maps record.ipoEarly directly to yes or no.
                        view.setText(getString(record.ipoEarly ? MarketStringRes.up_market_yes : MarketStringRes.up_market_no));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_has_xykzjg) {
                    if (record.hasExtInfo) {
                        view.setText(getString(record.hasXykzjg ? MarketStringRes.up_market_yes : MarketStringRes.up_market_no));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_register) {
                    //是否注册制
                    if (record.hasExtInfo) {
                        // is_register is decided from subCategory through
                        // MarketCodeChecks.isCode6001 rather than from a stored flag.
                        view.setText(getString(MarketCodeChecks.isCode6001(record.subCategory) ? MarketStringRes.up_market_yes : MarketStringRes.up_market_no));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_yy_code) {
                    // Every is_yy cell reads the first related record's detail; a null list, an
                    // empty list or a null detail makes each of them show "--".
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).detail != null) {
                        view.setText(record.relatedStocks.get(0).detail.code);
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_yy_name) {
                    //名称
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).detail != null) {
                        view.setText(record.relatedStocks.get(0).detail.name);
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_yy_shg_price) {
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).detail != null) {
                        view.setText(TextFormatUtils.formatNumber(record.relatedStocks.get(0).detail.shgPrice, record.precise));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_yy_status) {
                    //状态
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).detail != null) {
                        int status = record.relatedStocks.get(0).detail.status;
                        // Status 1 and 2 select the yysb and zzzx strings respectively.
                        if (status == 1) {
                            view.setText(getString(MarketStringRes.up_market_handicap_is_yy_yysb));
                        } else if (status == 2) {
                            view.setText(getString(MarketStringRes.up_market_handicap_is_yy_zzzx));
                        }
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_yy_bd_code) {
                    //证券代码
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).detail != null) {
                        view.setText(record.relatedStocks.get(0).detail.bdCode);
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_yy_start_date) {
                    //起始日期
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).detail != null) {
                        // Start and end dates are numbers printed with 0 decimals, and these two
                        // cells are set to the small text size on every refresh.
                        view.setText(TextFormatUtils.formatNumber(record.relatedStocks.get(0).detail.startDate, 0));
                    } else {
                        view.setText("--");
                    }
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSmallSize);
                } else if (tag == MarketViewIds.up_market_handicap_is_yy_end_date) {
                    //截止日期
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).detail != null) {
                        view.setText(TextFormatUtils.formatNumber(record.relatedStocks.get(0).detail.endDate, 0));
                    } else {
                        view.setText("--");
                    }
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSmallSize);
                } else if (tag == MarketViewIds.up_market_handicap_is_yy_nshg_volume) {
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).detail != null) {
                        view.setText(TextFormatUtils.formatUnitAmountTwoDecimals(record.relatedStocks.get(0).detail.nshgVolume));
                    } else {
                        view.setText("--");
                    }
                    // TextView.length() counts the characters just set, so this check follows
                    // setText. Any result longer than 4 characters shrinks to mTextSmallSize,
                    // while "--" keeps the normal size.
                    if (view.length() > 4) {
                        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSmallSize);
                    }
                } else if (tag == MarketViewIds.up_market_handicap_big_deal) {
                    if (record.snapshot != null) {
                        // big_deal shows allow or not allow from snapshot.bigDeal; with no
                        // snapshot it shows "--".
                        view.setText(getString(record.snapshot.bigDeal ? MarketStringRes.up_market_allow : MarketStringRes.up_market_not_allow));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_xsb_vote_diff) {
                    // 是否有差异化表决权
                    int voteType;
                    // Worked case: for a market passing isCode7, diffRight false gives voteType 2
                    // and shows yes, while diffRight true gives 1 and shows no. Other markets use
                    // flagInfo.voteType, and a missing flagInfo gives 0, which shows "--".
                    if (MarketCodeChecks.isCode7(record.marketId)) {
                        voteType = record.diffRight ? 1 : 2;
                    } else {
                        voteType = null == record.flagInfo ? 0 : (int) record.flagInfo.voteType;
                    }

                    if (voteType != 0) {
                        view.setText(getString(2 == voteType ? MarketStringRes.up_market_yes : MarketStringRes.up_market_no));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_register_stocks) {
                    // 登记股数
                    view.setText(TextFormatUtils.formatUnitAmount(record.registerStocks, 2));
                } else if (tag == MarketViewIds.up_market_handicap_sxb_sssl) {
                    int shareCount;
                    // The share count comes from sxbShares for isCode7 markets and from
                    // flagInfo.sharesCount elsewhere; a count of 0, including a missing flagInfo,
                    // shows "--".
                    if (MarketCodeChecks.isCode7(record.marketId)) {
                        shareCount = record.sxbShares;
                    } else {
                        shareCount = null == record.flagInfo ? 0 : (int) record.flagInfo.sharesCount;
                    }
                    view.setText(0 == shareCount ? "--" : TextFormatUtils.formatUnitAmountTwoDecimals(shareCount));
                } else if (tag == MarketViewIds.up_market_handicap_max_price_52week) {
                    // The 52-week and history high/low cells read snapshot and show "--" when it
                    // is missing.
                    view.setText(null == record.snapshot ? "--" : ColorHelper.formatOrDash(record.snapshot.maxPrice52Week, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_min_price_52week) {
                    view.setText(null == record.snapshot ? "--" : ColorHelper.formatOrDash(record.snapshot.minPrice52Week, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_max_price_history) {
                    view.setText(null == record.snapshot ? "--" : ColorHelper.formatOrDash(record.snapshot.maxPriceHistory, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_min_price_history) {
                    view.setText(null == record.snapshot ? "--" : ColorHelper.formatOrDash(record.snapshot.minPriceHistory, record.precise));
                } else if (tag == MarketViewIds.up_market_handicap_is_fx_code) {
                    //证券代码
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).extra != null) {
                        // The is_fx cells read the first related record's extra block rather than
                        // detail; a null list, an empty list or a null extra makes each show "--".
                        view.setText(record.relatedStocks.get(0).extra.code);
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_fx_price) {
                    //发行价格
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).extra != null) {
                        view.setText(ColorHelper.formatOrDash(record.relatedStocks.get(0).extra.price, record.precise));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_fx_status) {
                    //发行状态
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).extra != null) {
                        // Status values other than 1 and 2 show "--".
                        int status = record.relatedStocks.get(0).extra.status;
                        if (status == 1) { //1：询价 2：申购
                            view.setText(getString(MarketStringRes.up_market_handicap_is_fx_xj));
                        } else if (status == 2) {
                            view.setText(getString(MarketStringRes.up_market_handicap_is_fx_sg));
                        } else {
                            view.setText("--");
                        }
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_fx_amount) {
                    //发行数量
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).extra != null) {
                        view.setText(TextFormatUtils.formatUnitAmountTwoDecimals(record.relatedStocks.get(0).extra.amount));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_fx_method) {
                    //发行方式
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).extra != null) {
                        int issueType = record.relatedStocks.get(0).extra.method; //发行方式 1 询价 2 定价 3 竞价
                        // Methods 1, 2 and 3 select the xj, dj and jj strings; any other value
                        // shows the unknown string rather than "--".
                        if (issueType == 1) {
                            view.setText(getString(MarketStringRes.up_market_handicap_is_fx_xj));
                        } else if (issueType == 2) {
                            view.setText(getString(MarketStringRes.up_market_handicap_is_fx_dj));
                        } else if (issueType == 3) {
                            view.setText(getString(MarketStringRes.up_market_handicap_is_fx_jj));
                        } else {
                            view.setText(getString(MarketStringRes.up_market_handicap_is_fx_unknown));
                        }
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_fx_date) {
                    //申购日期
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).extra != null) {
                        view.setText(TextFormatUtils.formatNumber(record.relatedStocks.get(0).extra.endDate, 0));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_fx_bdcode) {
                    //申购证券代码
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).extra != null) {
                        view.setText(record.relatedStocks.get(0).extra.bdCode);
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_fx_max_price) {
                    //询价最高价
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).extra != null) {
                        // A price of exactly 0 is shown as "--", so a zero price and an absent one
                        // look the same; the min price below follows the same rule.
                        view.setText(record.relatedStocks.get(0).extra.maxPrice == 0 ? "--" : TextFormatUtils.formatNumber(record.relatedStocks.get(0).extra.maxPrice, record.precise));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_fx_min_price) {
                    //询价最低价
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).extra != null) {
                        view.setText(record.relatedStocks.get(0).extra.minPrice == 0 ? "--" : TextFormatUtils.formatNumber(record.relatedStocks.get(0).extra.minPrice, record.precise));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_fx_xj_start_date) {
                    //询价起始日期
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).extra != null) {
                        view.setText(TextFormatUtils.formatNumber(record.relatedStocks.get(0).extra.xjStartDate, 0));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_fx_xj_end_date) {
                    //询价截止日期
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).extra != null) {
                        view.setText(TextFormatUtils.formatNumber(record.relatedStocks.get(0).extra.endDate, 0));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_fx_xj_max_amount) {
                    //询价最高数量
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).extra != null) {
                        // The min and max amounts are formatted with record.precise.
                        view.setText(TextFormatUtils.formatUnitAmount(record.relatedStocks.get(0).extra.xjMaxAmount, record.precise));
                    } else {
                        view.setText("--");
                    }
                } else if (tag == MarketViewIds.up_market_handicap_is_fx_xj_min_amount) {
                    //询价最低数量
                    if (record.relatedStocks != null && !record.relatedStocks.isEmpty() && record.relatedStocks.get(0).extra != null) {
                        view.setText(TextFormatUtils.formatUnitAmount(record.relatedStocks.get(0).extra.xjMinAmount, record.precise));
                    } else {
                        view.setText("--");
                    }
                }
            }

            // Runs after the loop so that the main-stock cells are filled on every full refresh,
            // including values stored by setMainStockData while the page was hidden.
            if (mMainStockData != null) {
                updatePopupMainValues(mMainStockData);
            }
        }

        @Override
        public void startRefreshData(int timeType) {
            // mData here is this page's own inherited field, not the dialog's; with none set,
            // nothing is written.
            if (mData != null) {
                updatePopupValues(mData);
            }
        }

        @Override
        public void setData(MarketData data) {
            // super.setData runs first; the cells are written immediately only while the page is
            // visible to the user, otherwise on the next startRefreshData.
            super.setData(data);
            if (isVisibleToUser()) {
                updatePopupValues(data);
            }
        }

        public void setMainStockData(MarketData data) {
            // Stored even when hidden so that the next updatePopupValues run fills the main-stock
            // cells from it.
            mMainStockData = data;
            if (isVisibleToUser()) {
                updatePopupMainValues(data);
            }
        }

        @Override
        public void stopRefreshData() {

        }
    }

    /**
     * Block page: shows the region and industry entries plus up to six subject entries for the
     * security, each with its change ratio. Block info is fetched once and cached; quotes are
     * requested on each startRefreshData while visible and written into the cached objects before
     * the rows are rebound.
     */
    public static class HandicapBlockFragment extends MarketBaseFragment implements View.OnClickListener {
        /**
         * Quote client created in initView; requestQuotes and cancelAll both use request id 0.
         */
        private MarketClient mMonitor;
        /**
         * Result of the first successful load. While it is non-null startRefreshData skips the
         * load and only requests quotes.
         */
        private UPSubjectBlockInfo mBlockData;

        private View mSubjectTitleView;
        /**
         * Rows for the region and industry entries, which are bound with UPSubjectStockInfo;
         * subjectHolders are bound with UPSubjectInfo. The fragment itself is the click listener
         * of every row.
         */
        private SubjectHolder areaViewHolder;
        private SubjectHolder industryHolder;
        private SubjectHolder[] subjectHolders;

        @Override
        public int getFragmentLayoutId() {
            return MarketLayoutRes.up_market_stock_handicap_block_fragment;
        }

        @Override
        public String getFragmentTitle(Context context) {
            return context.getString(MarketStringRes.up_market_stock_handicap_more_block);
        }

        @Override
        public void initView(View view) {
            mMonitor = new MarketClient(getContext());
            mSubjectTitleView = view.findViewById(MarketViewIds.up_market_stock_handicap_block_subject_title);
            areaViewHolder = new SubjectHolder(view.findViewById(MarketViewIds.up_market_stock_handicap_block_region), this);
            industryHolder = new SubjectHolder(view.findViewById(MarketViewIds.up_market_stock_handicap_block_industry), this);
            // Six fixed rows, so subjects beyond the sixth are still quoted but never shown.
            subjectHolders = new SubjectHolder[6];
            subjectHolders[0] = new SubjectHolder(view.findViewById(MarketViewIds.up_market_stock_handicap_block_subject_item_1), this);
            subjectHolders[1] = new SubjectHolder(view.findViewById(MarketViewIds.up_market_stock_handicap_block_subject_item_2), this);
            subjectHolders[2] = new SubjectHolder(view.findViewById(MarketViewIds.up_market_stock_handicap_block_subject_item_3), this);
            subjectHolders[3] = new SubjectHolder(view.findViewById(MarketViewIds.up_market_stock_handicap_block_subject_item_4), this);
            subjectHolders[4] = new SubjectHolder(view.findViewById(MarketViewIds.up_market_stock_handicap_block_subject_item_5), this);
            subjectHolders[5] = new SubjectHolder(view.findViewById(MarketViewIds.up_market_stock_handicap_block_subject_item_6), this);
        }

        @Override
        public void startRefreshData(int timeType) {
            // Without data there is no marketId or symbol2 to load by, so nothing happens.
            if (mData == null) {
                return;
            }
            if (mBlockData == null) {
                // Loads by marketId and symbol2. The callback can arrive after the fragment is
                // detached, hence the isAdded check. On failure mBlockData stays null and the next
                // startRefreshData tries again; on success the rows are bound first with the
                // change values the block info already carries, then quotes are requested.
                RequestHelper.loadByKey(getContext(), mData.marketId, mData.symbol2, new ResultCallback() {
                    @Override
                    public void onResult(DataResult result) {
                        if (!isAdded()) {
                            return;
                        }
                        if (result.isSuccess()) {
                            mBlockData = result.getSubjectBlockInfo();
                            updateViewHolders(mBlockData);
                            startRefreshHq(mBlockData);
                        }
                    }
                });
            } else {
                // With block info cached, each refresh only requests fresh quotes.
                startRefreshHq(mBlockData);
            }
        }

        @Override
        public void stopRefreshData() {
            // Cancels with the same id 0 that requestQuotes uses.
            mMonitor.cancelAll(0);
        }

        @Override
        public void onClick(View v) {
            // Row tags are set only by bindStockInfo and bindSubjectInfo; a row never bound has no
            // tag set here, so a tap on it does nothing.
            Object tag = v.getTag();
            if (tag != null) {
                if (tag instanceof UPSubjectStockInfo) {
                    UPSubjectStockInfo subjectStockInfo = (UPSubjectStockInfo) tag;
                    LoginHelper.openStock(v.getContext(), subjectStockInfo.setCode, subjectStockInfo.code);
                } else {
                    // Any tag that is not UPSubjectStockInfo is cast to UPSubjectInfo, matching
                    // the two bind methods.
                    UPSubjectInfo subjectInfo = (UPSubjectInfo) tag;
                    LoginHelper.openStock(v.getContext(), subjectInfo.setCode, subjectInfo.code);
                }
                // The parent is the dialog, because the page is hosted by its child fragment
                // manager; after the security is opened the popup is dismissed, and
                // dismissAllowingStateLoss avoids the exception a plain dismiss raises after state
                // is saved.
                DialogFragment dialogFragment = (DialogFragment) getParentFragment();
                if (dialogFragment != null) {
                    dialogFragment.dismissAllowingStateLoss();
                }
            }
        }

        private void startRefreshHq(final UPSubjectBlockInfo blockInfo) {
            // Requests only while visible and once block info exists; otherwise nothing is sent
            // and a later startRefreshData has to try again.
            if (isVisibleToUser() && blockInfo != null) {
                // One subscription holds the region, the industry and every subject, so a single
                // response covers all rows.
                StockSubscription subscription = new StockSubscription();
                subscription.setTypeAFlag(true);
                if (blockInfo.areaStockInfo != null) {
                    subscription.add(blockInfo.areaStockInfo.setCode, blockInfo.areaStockInfo.code);
                }
                if (blockInfo.industryInfo != null) {
                    subscription.add(blockInfo.industryInfo.setCode, blockInfo.industryInfo.code);
                }
                if (blockInfo.subjectInfoList != null) {
                    for (UPSubjectInfo subjectInfo : blockInfo.subjectInfoList) {
                        subscription.add(subjectInfo.setCode, subjectInfo.code);
                    }
                }
                mMonitor.requestQuotes(0, subscription, new DataCallback() {
                    @Override
                    public void onResult(ResponseBundle bundle) {
                        if (!isAdded()) {
                            return;
                        }
                        // A null or empty quote list returns early and leaves all rows unchanged.
                        List<MarketData> quotes = bundle.getHeaders();
                        if (quotes == null || quotes.isEmpty()) {
                            return;
                        }
                        // Quotes are keyed by symbol2 and looked up by each entry's code. setCode
                        // is not part of the key, so entries with the same code in different sets
                        // receive the same quote, and a later quote with a repeated symbol2
                        // replaces the earlier one.
                        Map<String, MarketData> quoteMap = new HashMap<>(quotes.size());
                        for (MarketData quote : quotes) {
                            quoteMap.put(quote.symbol2, quote);
                        }
                        if (blockInfo.areaStockInfo != null) {
                            MarketData quote = quoteMap.get(blockInfo.areaStockInfo.code);
                            if (quote != null) {
                                // Values are written into blockInfo, which is the cached
                                // mBlockData, so later binds keep the last received change values;
                                // entries with no matching quote keep their earlier ones.
                                blockInfo.areaStockInfo.changeRatio = quote.changeRatio;
                                blockInfo.areaStockInfo.changeValue = quote.changeValue;
                            }
                        }
                        if (blockInfo.industryInfo != null) {
                            MarketData quote = quoteMap.get(blockInfo.industryInfo.code);
                            if (quote != null) {
                                blockInfo.industryInfo.changeRatio = quote.changeRatio;
                                blockInfo.industryInfo.changeValue = quote.changeValue;
                            }
                        }
                        if (blockInfo.subjectInfoList != null) {
                            for (UPSubjectInfo subjectInfo : blockInfo.subjectInfoList) {
                                MarketData quote = quoteMap.get(subjectInfo.code);
                                if (quote != null) {
                                    subjectInfo.changeRatio = quote.changeRatio;
                                    subjectInfo.changeValue = quote.changeValue;
                                }
                            }
                        }
                        // Rebinds every row once all quotes have been merged.
                        updateViewHolders(blockInfo);
                    }
                });
            }
        }

        /**
         * Region and industry rows are bound only when present and are otherwise left as they
         * were. Subject rows are shown for the first subjectInfoCount entries and hidden for the
         * rest. Worked case: 3 subjects show rows 0 to 2 and hide 3 to 5; 8 subjects fill all six
         * rows and the last two are not shown.
         */
        private void updateViewHolders(UPSubjectBlockInfo blockInfo) {
            if (blockInfo == null) {
                return;
            }
            if (blockInfo.areaStockInfo != null) {
                areaViewHolder.bindStockInfo(getContext(), blockInfo.areaStockInfo);
            }
            if (blockInfo.industryInfo != null) {
                industryHolder.bindStockInfo(getContext(), blockInfo.industryInfo);
            }
            int subjectInfoCount = 0;
            if (blockInfo.subjectInfoList != null) {
                subjectInfoCount = blockInfo.subjectInfoList.size();
            }
            // The subject heading is hidden when the list is null or empty.
            mSubjectTitleView.setVisibility(subjectInfoCount > 0 ? View.VISIBLE : View.GONE);
            for (int i = 0; i < subjectHolders.length; i++) {
                UPSubjectInfo subjectInfo = null;
                if (i < subjectInfoCount) {
                    subjectInfo = blockInfo.subjectInfoList.get(i);
                }
                // A null element in the list also hides its row.
                if (subjectInfo != null) {
                    subjectHolders[i].bindSubjectInfo(getContext(), subjectInfo);
                    subjectHolders[i].itemView.setVisibility(View.VISIBLE);
                } else {
                    subjectHolders[i].itemView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * One clickable row: a name and a change ratio. The bound info object becomes the row's
         * tag so that onClick can open the matching security.
         */
        private static class SubjectHolder {
            View itemView;
            TextView nameView;
            TextView changeRatioView;

            SubjectHolder(View itemView, View.OnClickListener l) {
                this.itemView = itemView;
                // The whole row is the click target, so the listener reads the tag from the row
                // view itself.
                this.itemView.setOnClickListener(l);
                nameView = (TextView) itemView.findViewById(MarketViewIds.up_market_stock_handicap_name);
                changeRatioView = (TextView) itemView.findViewById(MarketViewIds.up_market_stock_handicap_change_ratio);
            }

            void bindStockInfo(Context context, UPSubjectStockInfo subjectStockInfo) {
                itemView.setTag(subjectStockInfo);
                // ColorHelper.valueOrDash supplies the text shown for a missing name.
                nameView.setText(ColorHelper.valueOrDash(subjectStockInfo.name));

                // A NaN change ratio shows "--" in the equal colour. The text comes from
                // changeRatio while the colour is chosen from changeValue, so both must be set
                // together, as startRefreshHq does.
                boolean hasChange = !Double.isNaN(subjectStockInfo.changeRatio);
                changeRatioView.setText(hasChange ? TextFormatUtils.formatPercent(subjectStockInfo.changeRatio, true) : "--");
                changeRatioView.setTextColor(hasChange ? ColorHelper.getColorByValue(context, subjectStockInfo.changeValue) : ColorHelper.getEqualColor(context));
            }

            void bindSubjectInfo(Context context, UPSubjectInfo subjectInfo) {
                itemView.setTag(subjectInfo);
                nameView.setText(ColorHelper.valueOrDash(subjectInfo.name));

                // Same rule as bindStockInfo, applied to subject entries.
                boolean hasChange = !Double.isNaN(subjectInfo.changeRatio);
                changeRatioView.setText(hasChange ? TextFormatUtils.formatPercent(subjectInfo.changeRatio, true) : "--");
                changeRatioView.setTextColor(hasChange ? ColorHelper.getColorByValue(context, subjectInfo.changeValue) : ColorHelper.getEqualColor(context));
            }
        }
    }
}
