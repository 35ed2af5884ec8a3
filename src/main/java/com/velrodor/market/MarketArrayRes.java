/*
 * Names an array id from the R of this same package, since no R is imported.
 */
package com.velrodor.market;

/**
 * 行情模块使用的数组
 */
public final class MarketArrayRes {
    public static final int up_market_zjfy_type_titles = R.array.up_market_zjfy_type_titles;
}
