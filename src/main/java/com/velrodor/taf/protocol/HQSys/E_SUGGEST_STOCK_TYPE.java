/*
 * Filter codes 1 to 5, described in the comments below; none is 0, so an int field never set
 * matches no filter.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_SUGGEST_STOCK_TYPE implements java.io.Serializable {
    //不分类型
    public static final int _E_SUGGEST_ALL = 1;

    //只看股票
    public static final int _E_SUGGEST_STOCK_ONLY = 2;

    //只看指数
    public static final int _E_SUGGEST_INDEX_ONLY = 3;

    //个股，AB股（排除指数，部分板块）
    public static final int _E_SUGGEST_STOCK_AB = 4;

    //只看板块
    public static final int _E_SUGGEST_STOCK_BLOCK = 5;
};
