/*
 * Plain public fields for one day's margin balance, with no behavior.
 */
package com.velrodor.market.grail.data;

/**
 * 两融余额的一天：count 交易日(yyyyMMdd)，label 显示用日期，price 融资余额，ratio 上证指数收盘
 */
public class MetricSnapshot {
    public int count;
    public String label;
    public double price;
    public double ratio;
}
