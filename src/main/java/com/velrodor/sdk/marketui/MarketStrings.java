/*
 * Gathers four minute-chart string resource ids copied from R.string, and show_auction holds the
 * same value as StringRes.up_marketui_sdk_index_show_auction.
 */
package com.velrodor.sdk.marketui;

/**
 * String ids of the minute chart.
 */
public final class MarketStrings {
    public static final int up_marketui_sdk_auction_time_rang = R.string.up_marketui_sdk_auction_time_rang;
    public static final int up_marketui_sdk_avg_price_title = R.string.up_marketui_sdk_avg_price_title;
    public static final int up_marketui_sdk_index_show_auction = R.string.up_marketui_sdk_index_show_auction;
    public static final int up_marketui_sdk_now_price_title = R.string.up_marketui_sdk_now_price_title;
}
