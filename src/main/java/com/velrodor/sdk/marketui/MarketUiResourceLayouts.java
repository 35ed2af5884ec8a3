/*
 * Re-exports the fragment and item layout ids of the tick and trade lists, each copied from the
 * matching R.layout field.
 */
package com.velrodor.sdk.marketui;

/**
 * Layout ids of the tick and trade lists.
 */
public final class MarketUiResourceLayouts {
    public static final int up_marketui_sdk_tick_fragment = R.layout.up_marketui_sdk_tick_fragment;
    public static final int up_marketui_sdk_tick_item = R.layout.up_marketui_sdk_tick_item;
    public static final int up_marketui_sdk_trans_fragment = R.layout.up_marketui_sdk_trans_fragment;
    public static final int up_marketui_sdk_trans_item = R.layout.up_marketui_sdk_trans_item;
}
