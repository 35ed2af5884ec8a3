/*
 * Collects the array resource ids used by the trade module as constants copied from the app's R
 * class, so trade code reaches them through one class.
 */
package com.velrodor.trade;

import datong.fennovik.android.phone.R;

/**
 * 交易模块使用的数组
 */
public final class TradeArrayIds {
    /**
     * Each value is only an id; resolve it with getStringArray or obtainTypedArray on Resources
     * before use.
     */
    public static final int up_trade_account_type_titles = R.array.up_trade_account_type_titles;
    public static final int up_trade_buy_sell_position_list_titles = R.array.up_trade_buy_sell_position_list_titles;
    public static final int up_trade_credit_sell_position_list_titles = R.array.up_trade_credit_sell_position_list_titles;
    public static final int up_trade_margin_securities_list_titles = R.array.up_trade_margin_securities_list_titles;
    public static final int up_trade_market_five_buy_titles = R.array.up_trade_market_five_buy_titles;
    public static final int up_trade_market_five_sell_titles = R.array.up_trade_market_five_sell_titles;
    public static final int up_trade_position_page_list_titles = R.array.up_trade_position_page_list_titles;
}
