/*
 * Seven consecutive int codes, 0 to 6, for research ratings, kept as constants on a final class
 * with no explicit constructor. Zero is the unknown rating, which also matches Java's default for
 * an unset int.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_Research_Tag implements Serializable {
    /**
     * 未知
     */
    public static final int _ERT_NONE = 0;
    /**
     * 买入
     */
    public static final int _ERT_BUY = 1;
    /**
     * 增持
     */
    public static final int _ERT_INCREASE = 2;
    /**
     * 中性
     */
    public static final int _ERT_NEUTRAL = 3;
    /**
     * 减持
     */
    public static final int _ERT_REDUCE = 4;
    /**
     * 卖出
     */
    public static final int _ERT_SELL = 5;

    /**
     * 待为
     */
    public static final int _ERT_WAIT = 6;
}
