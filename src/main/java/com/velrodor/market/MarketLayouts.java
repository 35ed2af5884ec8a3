/*
 * Exposes the module's top-screen layout id as a public constant mirroring R.layout.
 */
package com.velrodor.market;

/**
 * 行情模块使用的布局
 */
public final class MarketLayouts {
    public static final int up_market_top_activity = R.layout.up_market_top_activity;
}
