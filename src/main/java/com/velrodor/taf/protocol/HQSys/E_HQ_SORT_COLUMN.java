/*
 * Integer codes naming quote columns used as sort keys, from code and name through prices, volume,
 * fund flow, valuation ratios and multi-period gains. Each is a static int with a distinct value
 * from 1 to 51, and no constant takes 21 or 22. Declaration order does not follow numeric order,
 * so a new entry has to be checked against every existing value, not just the last one declared.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * Holds only static int constants and no instance fields, so the class acts as a namespace for
 * these codes rather than as a value type.
 */
public final class E_HQ_SORT_COLUMN implements Serializable {
    // 代码，可用于根据代码排序
    public static final int _E_HQ_COLUMN_CODE = 1;
    // 名称，可用于根据名称排序
    public static final int _E_HQ_COLUMN_NAME = 2;
    // 昨收，可用于根据昨收排序
    public static final int _E_HQ_COLUMN_YCLOSE = 3;
    // 今开，可用于根据今开排序
    public static final int _E_HQ_COLUMN_OPEN = 4;
    // 最高，可用于根据最高排序
    public static final int _E_HQ_COLUMN_HIGH = 5;
    // 最低，可用于根据最低排序
    public static final int _E_HQ_COLUMN_LOW = 6;
    // 现价，可用于根据现价排序
    public static final int _E_HQ_COLUMN_NOWPRICE = 7;
    // 买入
    public static final int _E_HQ_COLUMN_BUY = 8;
    // 卖出
    public static final int _E_HQ_COLUMN_SELL = 9;
    // 成交量，可用于根据成交量排序 
    public static final int _E_HQ_COLUMN_VOLUME = 10;
    // 成交额，可用于成交额排序
    public static final int _E_HQ_COLUMN_AMOUNT = 11;
    // 现手
    public static final int _E_HQ_COLUMN_CURVOL = 12;
    // 涨跌
    public static final int _E_HQ_COLUMN_CHANGE = 13;
    // 涨幅
    public static final int _E_HQ_COLUMN_CHG = 14;
    // 振幅
    public static final int _E_HQ_COLUMN_AMPLITUDE = 15;
    // 均价
    public static final int _E_HQ_COLUMN_AVGPRICE = 16;
    // 昨持仓
    public static final int _E_HQ_COLUMN_PREOPENINTEREST = 17;
    // 昨结
    public static final int _E_HQ_COLUMN_PRESETTLEMENTPRICE = 18;
    // 总持仓
    public static final int _E_HQ_COLUMN_OPENINTEREST = 19;
    // 换手
    public static final int _E_HQ_COLUMN_TURNOVERRATE = 20;
    /**
     * These three constants have no comment of their own. Their codes 46, 45 and 47 are declared
     * in that order, ahead of 溢价率 at 48 and 量比 at 23.
     */
    public static final int _E_HQ_COLUMN_LDTZJ = 46;
    /**
     * Code 45 is declared after 46, so reading the list from top to bottom does not give ascending
     * values.
     */
    public static final int _E_HQ_COLUMN_LZTZJ = 45;
    /**
     * Code 47. The largest value in use is 51, so the next free value above the whole set is 52.
     */
    public static final int _E_HQ_COLUMN_ZGJZ = 47; 
    // 溢价率
    public static final int _E_HQ_COLUMN_PREMIUMRATE = 48;
    // 量比
    public static final int _E_HQ_COLUMN_LIANGBI = 23;
    // 主力净买入
    public static final int _E_HQ_COLUMN_MAIN_NET_BUY = 24;
    // 主力资金占比
    public static final int _E_HQ_COLUMN_MAIN_RATIO = 25;
    // 上涨速度
    public static final int _E_HQ_COLUMN_UP_SPEED = 26;
    // 委比
    public static final int _E_HQ_COLUMN_WEIBI = 27;
    // 市盈率
    public static final int _E_HQ_COLUMN_PERATIO = 28;
    // 市净率
    public static final int _E_HQ_COLUMN_PRICERATIO = 29;
    // 流通市值
    public static final int _E_HQ_COLUMN_CURRENTMARKET = 30;
    // 总市值
    public static final int _E_HQ_COLUMN_TOTALMARKET = 31;
    // 每股收益
    public static final int _E_HQ_COLUMN_MGSY = 32;
    // 每股净资产
    public static final int _E_HQ_COLUMN_MGJZC = 33;
    // 净资产收益
    public static final int _E_HQ_COLUMN_JZCSYL = 34;
    // 营收增长率3年
    public static final int _E_HQ_COLUMN_YSZZL3Y = 35;
    // 净利润增长率3年
    public static final int _E_HQ_COLUMN_JLSZZL3Y = 36;
    // 5日涨幅 
    public static final int _E_HQ_COLUMN_5DAYCHG = 37;
    // 10日涨幅
    public static final int _E_HQ_COLUMN_10DAYCHG = 38;
    // 20日涨幅
    public static final int _E_HQ_COLUMN_20DAYCHG = 39;
    // 月涨幅
    public static final int _E_HQ_COLUMN_MONTHCHG = 40;
    // 季度涨幅
    public static final int _E_HQ_COLUMN_SEASONCHG = 41;
    // 年度涨幅
    public static final int _E_HQ_COLUMN_YEARCHG = 42;
    // 本年涨幅
    public static final int _E_HQ_COLUMN_THISYEARCHG = 43;
    // 主力五分钟净流入
    public static final int _E_HQ_COLUMN_MAIN_NET_BUY_5MIN = 44;
    // 累计涨幅
    public static final int _E_HQ_COLUMN_TOTALCHG = 49;
    // 日持仓增幅
    public static final int _E_HQ_COLUMN_INTERESTDAYINCREASE = 50;
    // 基金参考净值
    public static final int _E_HQ_COLUMN_IOPV = 51;
}
