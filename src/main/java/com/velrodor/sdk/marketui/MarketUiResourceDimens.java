/*
 * Re-exports the R.dimen ids used by the tick and trade lists: a normal and a small text size for
 * each list, plus the price and volume paddings of the tick rows, each copied from the matching
 * R.dimen field.
 */
package com.velrodor.sdk.marketui;

/**
 * Dimension resource ids of the tick and trade lists.
 */
public final class MarketUiResourceDimens {
    public static final int up_marketui_sdk_tick_price_padding = R.dimen.up_marketui_sdk_tick_price_padding;
    public static final int up_marketui_sdk_tick_small_text_size = R.dimen.up_marketui_sdk_tick_small_text_size;
    public static final int up_marketui_sdk_tick_text_size = R.dimen.up_marketui_sdk_tick_text_size;
    public static final int up_marketui_sdk_tick_vol_padding = R.dimen.up_marketui_sdk_tick_vol_padding;
    public static final int up_marketui_sdk_trans_small_text_size = R.dimen.up_marketui_sdk_trans_small_text_size;
    public static final int up_marketui_sdk_trans_text_size = R.dimen.up_marketui_sdk_trans_text_size;
}
