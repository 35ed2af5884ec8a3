package com.velrodor.market.model;

/**
 * Packed Quote Entity.
 *
 */
public final class PackedQuote {
    /** 归一化等级 */
    public short grade = 0;

    /** 价位 */
    public double price = 0.0d;

    /** 数量 */
    public long volume = 0L;

    /** 排名 */
    public short rank = 0;
    public short inOutFlag;
    public short minute;
}
