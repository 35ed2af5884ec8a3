/*
 * Collects the dimension resource ids the trade module uses as constants copied from the app's R
 * class, so layout code reaches paddings, heights, offsets and text sizes through one class.
 */
package com.velrodor.trade;

import datong.fennovik.android.phone.R;

/**
 * 交易模块使用的尺寸
 */
public final class TradeDimenRes {
    /**
     * Resolving with getDimensionPixelSize or getDimension converts from the declared unit to
     * pixels for the current screen density.
     */
    public static final int up_common_item_padding_left = R.dimen.up_common_item_padding_left;
    public static final int up_common_keyboard_container_height = R.dimen.up_common_keyboard_container_height;
    public static final int up_common_keyboard_title_height = R.dimen.up_common_keyboard_title_height;
    public static final int up_trade_cancel_multi_list_divider_height = R.dimen.up_trade_cancel_multi_list_divider_height;
    /**
     * A resolved text size is in pixels, while TextView.setTextSize(float) takes sp, so pass
     * TypedValue.COMPLEX_UNIT_PX together with the resolved value.
     */
    public static final int up_trade_edit_text_hint_size = R.dimen.up_trade_edit_text_hint_size;
    public static final int up_trade_fast_popup_view_max_height = R.dimen.up_trade_fast_popup_view_max_height;
    public static final int up_trade_keyboard_amount_height = R.dimen.up_trade_keyboard_amount_height;
    public static final int up_trade_main_segment_normal_text_size = R.dimen.up_trade_main_segment_normal_text_size;
    public static final int up_trade_main_segment_selected_text_size = R.dimen.up_trade_main_segment_selected_text_size;
    public static final int up_trade_market_five_small_text_size = R.dimen.up_trade_market_five_small_text_size;
    public static final int up_trade_popup_list_view_y_offset = R.dimen.up_trade_popup_list_view_y_offset;
    public static final int up_trade_position_empty_view_padding_top = R.dimen.up_trade_position_empty_view_padding_top;
    public static final int up_trade_transaction_empty_view_padding_top = R.dimen.up_trade_transaction_empty_view_padding_top;
    public static final int up_trade_trend_vice_title_padding = R.dimen.up_trade_trend_vice_title_padding;
}
