package com.velrodor.market.model;

/**
 * 档位明细
 *
 */
public class QuoteDetail {
    /** 档位排名 */
    public int rank = 0;

    /** 档位名称 */
    public String name = "";

    /** 证券代码 */
    public String code = "";

    /** 买价 */
    public double bid = 0.0;

    /** 卖价 */
    public double ask = 0.0;

    /** 买量 */
    public int bidVolume = 0;

    /** 卖量 */
    public int askVolume = 0;

    /** 变化比例 */
    public double change;
    public double changeRatio;
}
