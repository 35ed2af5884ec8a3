/*
 * Mirrors the color resource ids the trade module uses, both shared and trade-specific, as
 * constants copied from the app's R class, giving trade code one place to look them up.
 */
package com.velrodor.trade;

import datong.fennovik.android.phone.R;

/**
 * 交易模块使用的颜色
 */
public final class TradeColorRes {
    /**
     * These are resource ids, not ARGB values. Pass them to a Resources or ContextCompat lookup
     * before drawing, otherwise the id number itself would be used as a color.
     */
    public static final int up_common_brand_color = R.color.up_common_brand_color;
    public static final int up_common_content_bg_color = R.color.up_common_content_bg_color;
    public static final int up_common_divider_color = R.color.up_common_divider_color;
    public static final int up_common_equal_color = R.color.up_common_equal_color;
    public static final int up_common_fall_color = R.color.up_common_fall_color;
    public static final int up_common_rise_color = R.color.up_common_rise_color;
    public static final int up_common_text_help_color = R.color.up_common_text_help_color;
    public static final int up_common_text_href_color = R.color.up_common_text_href_color;
    public static final int up_common_text_primary_color = R.color.up_common_text_primary_color;
    public static final int up_common_text_secondary_1_color = R.color.up_common_text_secondary_1_color;
    public static final int up_trade_base_ui_alert_dialog_bg_color = R.color.up_trade_base_ui_alert_dialog_bg_color;
    /**
     * The right-hand side must match the resource name exactly as spelled, because R.color fields
     * are generated from resource names; renaming the resource means renaming the reference here
     * too.
     */
    public static final int up_trade_buy_account_delegationn_item_bg_color = R.color.up_trade_buy_account_delegationn_item_bg_color;
    public static final int up_trade_buy_normal_color = R.color.up_trade_buy_normal_color;
    public static final int up_trade_buy_sell_common_dialog_bg_color = R.color.up_trade_buy_sell_common_dialog_bg_color;
    public static final int up_trade_cancel_failed_text_color = R.color.up_trade_cancel_failed_text_color;
    public static final int up_trade_cancel_success_text_color = R.color.up_trade_cancel_success_text_color;
    /**
     * The trade rise, fall and equal ids are separate resource entries from the up_common ones
     * above. Whether they share a value is decided in the resource files, not here.
     */
    public static final int up_trade_equal_color = R.color.up_trade_equal_color;
    public static final int up_trade_fall_color = R.color.up_trade_fall_color;
    public static final int up_trade_fast_buy_view_bg_color = R.color.up_trade_fast_buy_view_bg_color;
    public static final int up_trade_fast_entrust_error_text_color = R.color.up_trade_fast_entrust_error_text_color;
    public static final int up_trade_fast_entrust_success_text_color = R.color.up_trade_fast_entrust_success_text_color;
    public static final int up_trade_fast_sell_view_bg_color = R.color.up_trade_fast_sell_view_bg_color;
    public static final int up_trade_keyboard_amount_text_color = R.color.up_trade_keyboard_amount_text_color;
    public static final int up_trade_keyboard_confirm_bg_disable_color = R.color.up_trade_keyboard_confirm_bg_disable_color;
    public static final int up_trade_keyboard_confirm_disable_text_color = R.color.up_trade_keyboard_confirm_disable_text_color;
    public static final int up_trade_man_toolbar_bg = R.color.up_trade_man_toolbar_bg;
    public static final int up_trade_position_text_color = R.color.up_trade_position_text_color;
    /**
     * An R.color id can name a color state list as well as a single color. Resolve entries like
     * this with getColorStateList if the resource is a state list, so each view state keeps its
     * own color.
     */
    public static final int up_trade_position_view_text_selector = R.color.up_trade_position_view_text_selector;
    public static final int up_trade_rise_color = R.color.up_trade_rise_color;
    public static final int up_trade_sell_account_delegation_item_bg_color = R.color.up_trade_sell_account_delegation_item_bg_color;
    public static final int up_trade_sell_normal_color = R.color.up_trade_sell_normal_color;
    public static final int up_trade_sell_position_view_text_selector = R.color.up_trade_sell_position_view_text_selector;
    public static final int up_trade_title_bar_bg_color = R.color.up_trade_title_bar_bg_color;
}
