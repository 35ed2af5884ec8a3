/*
 * Re-exports the big-buy and big-sell shape drawable ids of the trade list from R.drawable.
 */
package com.velrodor.sdk.marketui;

/**
 * Drawable ids of the trade list.
 */
public final class MarketUiResourceDrawables {
    public static final int up_marketui_sdk_trans_big_buy_shape = R.drawable.up_marketui_sdk_trans_big_buy_shape;
    public static final int up_marketui_sdk_trans_big_sell_shape = R.drawable.up_marketui_sdk_trans_big_sell_shape;
}
