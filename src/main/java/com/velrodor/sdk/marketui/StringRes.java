/*
 * Gathers the string resource ids of the indicator names and of the chart's show options as int
 * constants, each copied from the R.string field of the same name. Code that needs an indicator's
 * label reads it through these aliases instead of reaching into R directly.
 */
package com.velrodor.sdk.marketui;

/**
 * Indicator-name string ids.
 */
public final class StringRes {
    /**
     * Entries run in alphabetical order of their resource names. Adding an indicator means adding
     * a string resource and a constant here under the same name.
     */
    public static final int up_marketui_sdk_index_bias = R.string.up_marketui_sdk_index_bias;
    public static final int up_marketui_sdk_index_boll = R.string.up_marketui_sdk_index_boll;
    public static final int up_marketui_sdk_index_cci = R.string.up_marketui_sdk_index_cci;
    public static final int up_marketui_sdk_index_cr = R.string.up_marketui_sdk_index_cr;
    public static final int up_marketui_sdk_index_ddx = R.string.up_marketui_sdk_index_ddx;
    public static final int up_marketui_sdk_index_ddy = R.string.up_marketui_sdk_index_ddy;
    public static final int up_marketui_sdk_index_ddz = R.string.up_marketui_sdk_index_ddz;
    public static final int up_marketui_sdk_index_dma = R.string.up_marketui_sdk_index_dma;
    public static final int up_marketui_sdk_index_kdj = R.string.up_marketui_sdk_index_kdj;
    public static final int up_marketui_sdk_index_lb = R.string.up_marketui_sdk_index_lb;
    public static final int up_marketui_sdk_index_ma_mode = R.string.up_marketui_sdk_index_ma_mode;
    public static final int up_marketui_sdk_index_obv = R.string.up_marketui_sdk_index_obv;
    public static final int up_marketui_sdk_index_rsi = R.string.up_marketui_sdk_index_rsi;
    /**
     * This holds the same id as MarketStrings.up_marketui_sdk_index_show_auction, because both
     * read R.string.up_marketui_sdk_index_show_auction, so either alias gives the same string.
     */
    public static final int up_marketui_sdk_index_show_auction = R.string.up_marketui_sdk_index_show_auction;
    public static final int up_marketui_sdk_index_show_gap = R.string.up_marketui_sdk_index_show_gap;
    public static final int up_marketui_sdk_index_show_holding_costs = R.string.up_marketui_sdk_index_show_holding_costs;
    public static final int up_marketui_sdk_index_show_point = R.string.up_marketui_sdk_index_show_point;
    public static final int up_marketui_sdk_index_vol = R.string.up_marketui_sdk_index_vol;
    public static final int up_marketui_sdk_index_vr = R.string.up_marketui_sdk_index_vr;
    public static final int up_marketui_sdk_index_wr = R.string.up_marketui_sdk_index_wr;
    public static final int up_marketui_sdk_index_zjby = R.string.up_marketui_sdk_index_zjby;
}
