package com.velrodor.trade;

/**
 * 交易方向
 */
public final class TradeState {
    /** 买入 */
    public static final int sCount = 1;
    /** 卖出 */
    public static final int sDefaultLevel = 2;
}
