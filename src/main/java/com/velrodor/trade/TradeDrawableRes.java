/*
 * Lists the drawable resource ids used by the trade module as constants copied from the app's R
 * class. Trade code refers to icons, backgrounds and shapes through this one class rather than
 * through R directly. Nothing is loaded here; each value is only an id.
 */
package com.velrodor.trade;

import datong.fennovik.android.phone.R;

/**
 * 交易模块使用的图片
 */
public final class TradeDrawableRes {
    /**
     * Resolve these ids with ContextCompat.getDrawable, setImageResource or setBackgroundResource.
     * The int itself is an index into the app's resources, not an image, and has meaning only in
     * the app that built it.
     */
    public static final int up_common_icon_sort_ascend = R.drawable.up_common_icon_sort_ascend;
    public static final int up_common_icon_sort_descend = R.drawable.up_common_icon_sort_descend;
    public static final int up_common_icon_sort_none = R.drawable.up_common_icon_sort_none;
    public static final int up_common_stock_keyboard_normal_button_selector = R.drawable.up_common_stock_keyboard_normal_button_selector;
    /**
     * Resource id numbers can change between builds, so persist or transmit a resource name rather
     * than any of these values.
     */
    public static final int up_trade_add_and_sub_view_disable_bg = R.drawable.up_trade_add_and_sub_view_disable_bg;
    public static final int up_trade_add_and_sub_view_disable_bg_shape = R.drawable.up_trade_add_and_sub_view_disable_bg_shape;
    /**
     * Buy and sell drawables come in matching pairs below, such as the add and sub views, the
     * expand and collapse icons and the limit view shapes. A view that switches sides should swap
     * each pair together, so that no buy-side piece is left on a sell screen.
     */
    public static final int up_trade_buy_add_and_sub_view_bg = R.drawable.up_trade_buy_add_and_sub_view_bg;
    public static final int up_trade_buy_add_icon_bg_selector = R.drawable.up_trade_buy_add_icon_bg_selector;
    public static final int up_trade_buy_add_icon_selector = R.drawable.up_trade_buy_add_icon_selector;
    public static final int up_trade_buy_btn_bg = R.drawable.up_trade_buy_btn_bg;
    public static final int up_trade_buy_collapse_icon = R.drawable.up_trade_buy_collapse_icon;
    public static final int up_trade_buy_expend_icon = R.drawable.up_trade_buy_expend_icon;
    public static final int up_trade_buy_expend_view_bg = R.drawable.up_trade_buy_expend_view_bg;
    public static final int up_trade_buy_sub_icon_bg_selector = R.drawable.up_trade_buy_sub_icon_bg_selector;
    public static final int up_trade_buy_sub_icon_selector = R.drawable.up_trade_buy_sub_icon_selector;
    public static final int up_trade_buy_zt_dt_limit_view_bg_shape = R.drawable.up_trade_buy_zt_dt_limit_view_bg_shape;
    public static final int up_trade_cancel_failed_bg_shape = R.drawable.up_trade_cancel_failed_bg_shape;
    public static final int up_trade_cancel_selected_icon = R.drawable.up_trade_cancel_selected_icon;
    public static final int up_trade_cancel_success_bg_shape = R.drawable.up_trade_cancel_success_bg_shape;
    public static final int up_trade_cancel_unselected_icon = R.drawable.up_trade_cancel_unselected_icon;
    /**
     * Drawables loaded from the same id share state. Call mutate() before tinting one or changing
     * its alpha, otherwise every view showing that id changes with it.
     */
    public static final int up_trade_fast_buy_btn_selector = R.drawable.up_trade_fast_buy_btn_selector;
    public static final int up_trade_fast_entrust_failed_icon = R.drawable.up_trade_fast_entrust_failed_icon;
    public static final int up_trade_fast_entrust_prompt_icon = R.drawable.up_trade_fast_entrust_prompt_icon;
    public static final int up_trade_fast_entrust_success_icon = R.drawable.up_trade_fast_entrust_success_icon;
    public static final int up_trade_fast_sell_btn_selector = R.drawable.up_trade_fast_sell_btn_selector;
    /**
     * The right-hand names are spelled exactly as the resources are, including confim here and
     * selll further down; R.drawable fields are generated from resource file names, so both must
     * change together.
     */
    public static final int up_trade_keyboard_confim_buy_selector = R.drawable.up_trade_keyboard_confim_buy_selector;
    public static final int up_trade_keyboard_confim_sell_selector = R.drawable.up_trade_keyboard_confim_sell_selector;
    /**
     * Login has two expand and collapse pairs, the account type pair and the plain login pair;
     * they are distinct resources and can be styled separately.
     */
    public static final int up_trade_login_account_type_collapse_icon = R.drawable.up_trade_login_account_type_collapse_icon;
    public static final int up_trade_login_account_type_expand_icon = R.drawable.up_trade_login_account_type_expand_icon;
    public static final int up_trade_login_collapse_icon = R.drawable.up_trade_login_collapse_icon;
    public static final int up_trade_login_expand_icon = R.drawable.up_trade_login_expand_icon;
    public static final int up_trade_main_segment_shape = R.drawable.up_trade_main_segment_shape;
    public static final int up_trade_position_buy_view_bg_selector = R.drawable.up_trade_position_buy_view_bg_selector;
    /**
     * The china, hongkong and us position icons are separate ids; choosing among them is left to
     * the caller.
     */
    public static final int up_trade_position_china_icon = R.drawable.up_trade_position_china_icon;
    public static final int up_trade_position_hongkong_icon = R.drawable.up_trade_position_hongkong_icon;
    public static final int up_trade_position_selll_view_bg_selector = R.drawable.up_trade_position_selll_view_bg_selector;
    public static final int up_trade_position_us_icon = R.drawable.up_trade_position_us_icon;
    public static final int up_trade_sell_add_and_sub_view_bg = R.drawable.up_trade_sell_add_and_sub_view_bg;
    public static final int up_trade_sell_add_icon_bg_selector = R.drawable.up_trade_sell_add_icon_bg_selector;
    public static final int up_trade_sell_add_icon_selector = R.drawable.up_trade_sell_add_icon_selector;
    public static final int up_trade_sell_btn_bg = R.drawable.up_trade_sell_btn_bg;
    public static final int up_trade_sell_btn_round_bg = R.drawable.up_trade_sell_btn_round_bg;
    public static final int up_trade_sell_collapse_icon = R.drawable.up_trade_sell_collapse_icon;
    public static final int up_trade_sell_expend_icon = R.drawable.up_trade_sell_expend_icon;
    public static final int up_trade_sell_expend_view_bg = R.drawable.up_trade_sell_expend_view_bg;
    public static final int up_trade_sell_sub_icon_bg_selector = R.drawable.up_trade_sell_sub_icon_bg_selector;
    public static final int up_trade_sell_sub_icon_selector = R.drawable.up_trade_sell_sub_icon_selector;
    public static final int up_trade_sell_zt_dt_limit_view_bg_shape = R.drawable.up_trade_sell_zt_dt_limit_view_bg_shape;
    public static final int up_trade_stock_collapse_icon = R.drawable.up_trade_stock_collapse_icon;
    public static final int up_trade_stock_expend_icon = R.drawable.up_trade_stock_expend_icon;
}
