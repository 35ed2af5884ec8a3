/*
 * Adds indicator results to QuoteBase's fields: alpha, beta, gain and loss values, ceiling, floor,
 * spread, slope and intercept, with prices, turnover rate and the dd fields alongside.
 */
package com.velrodor.market.model;

/**
 * 指标 Entity.
 *
 */
public class Indicator extends QuoteBase {
    // Indicator Result
    public double alpha = 0.0, beta = 0.0;

    public double gainValue = 0.0, lossValue = 0.0;

    public double ceiling = 0.0, floor = 0.0, spread = 0.0;

    public double intercept = 0.0;
    public double slope = 0.0;
    public double changeRatio;
    public double ddf;
    public double ddx;
    public double ddx5;
    public double ddx60;
    public double ddy;
    public double ddy5;
    public double ddy60;
    public double ddz;
    public double lastPrice;
    public String name;
    public double nowPrice;
    public double prevClose;
    public double turnoverRate;
}
