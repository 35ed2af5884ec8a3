package com.velrodor.market.model;

/**
 * Quote Bar Entity.
 *
 */
public final class QuoteBar {

    /** 序列ID */
    public int seq = 0;

    /** 数值 */
    public double value = 0.0;

    /** 时间 */
    public long time = 0L;

    /** 类型 */
    public byte kind = 0;
    public Double price;
    public int type;
    public double volume;
}
