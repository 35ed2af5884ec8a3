/*
 * Holds a count and a time beside six MoneyFlowData references: upper, middle and lower, plus
 * amount, count and volume flows, all null until set.
 */
package com.velrodor.market.model;

/**
 * Price Bands Entity.
 *
 */
public final class PriceBands {
    public PriceBands() {
        // do nothing.
    }

    /** 数量 */
    public int count = 0;

    /** 上方资金流向数 */
    public MoneyFlowData upper = null;

    /** 持平资金流向数 */
    public MoneyFlowData middle = null;

    /** 下方资金流向数 */
    public MoneyFlowData lower = null;
    public MoneyFlowData amountFlow;
    public MoneyFlowData countFlow;
    public int time;
    public MoneyFlowData volumeFlow;
}
