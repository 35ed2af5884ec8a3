/*
 * Re-exports the fragment and item layout ids of the five- and ten-level panels, each holding the
 * value of the matching R.layout field.
 */
package com.velrodor.sdk.marketui;

/**
 * Layout ids of the five- and ten-level order-book panels.
 */
public final class MarketUiLayoutIds {
    public static final int up_marketui_sdk_five_fragment = R.layout.up_marketui_sdk_five_fragment;
    public static final int up_marketui_sdk_five_item = R.layout.up_marketui_sdk_five_item;
    public static final int up_marketui_sdk_ten_fragment = R.layout.up_marketui_sdk_ten_fragment;
    public static final int up_marketui_sdk_ten_item = R.layout.up_marketui_sdk_ten_item;
}
