/*
 * Holds one intraday fund-flow point whose two values are parsed from text.
 */
package com.velrodor.market.grail.data;

/**
 * 沪深股通分时资金的一个点：type 为一天中的分钟数，primaryValue 沪股通、secondaryValue 深股通，
 * -Double.MAX_VALUE 表示尚无数据
 */
public class ScaledQuote {
    public int type;
    public double primaryValue = -Double.MAX_VALUE;
    public double secondaryValue = -Double.MAX_VALUE;

    public void setPrimaryValue(String value) {
        primaryValue = parse(value);
    }

    public void setSecondaryValue(String value) {
        secondaryValue = parse(value);
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return -Double.MAX_VALUE;
        }
    }
}
