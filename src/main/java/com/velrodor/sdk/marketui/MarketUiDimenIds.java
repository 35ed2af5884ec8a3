/*
 * Re-exports three R.dimen ids of the five- and ten-level panels: two text sizes and the ten-level
 * item height.
 */
package com.velrodor.sdk.marketui;

/**
 * Dimension resource ids of the order-book panels.
 */
public final class MarketUiDimenIds {
    public static final int up_marketui_sdk_five_small_text_size = R.dimen.up_marketui_sdk_five_small_text_size;
    public static final int up_marketui_sdk_five_text_size = R.dimen.up_marketui_sdk_five_text_size;
    public static final int up_marketui_sdk_ten_item_height = R.dimen.up_marketui_sdk_ten_item_height;
}
