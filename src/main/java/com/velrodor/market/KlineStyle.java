package com.velrodor.market;

/**
 * k线风格
 */
public final class KlineStyle {

    /**
     * 收盘折线
     */
    public static final Integer KLINE_STYLE_LINE = 0;

    /**
     * 蜡烛图
     */
    public static final Integer KLINE_STYLE_CANDLE = 1;
}
