/*
 * Assigns each second-level module an int code, from 0 for unknown up to 42, and uses every value
 * in that range exactly once. As static final ints these are compile-time constants copied into
 * the code that uses them, so changing a number means recompiling that code. A new code must lie
 * outside 0 to 42 to stay unique.
 */
package com.velrodor.taf.protocol.SA;

import java.io.Serializable;

/**
 * 二级模块
 */
public final class E_SUB_MODULE implements Serializable {

    /**
     * 未知
     */
    public static final int _ESM_UNKNOW = 0;

    /**
     * Codes 1 to 8, like several later ones, have no description in this class, so only the number
     * pins each one down.
     */
    public static final int _ESM_FINREP = 1;

    public static final int _ESM_SII = 2;

    public static final int _ESM_SO = 3;

    public static final int _ESM_IE = 4;

    public static final int _ESM_ETIPS = 5;

    public static final int _ESM_SEI = 6;

    public static final int _ESM_FT = 7;

    public static final int _ESM_DE = 8;

    /**
     * 个股资金流向
     */
    public static final int _ESM_MF = 9;

    public static final int _ESM_MR = 10;

    public static final int _ESM_FZ = 11;

    /**
     * K线形态KDJ
     */
    public static final int _ESM_KDJ = 12;

    /**
     * K线形态MACD
     */
    public static final int _ESM_MACD = 13;

    /**
     * K线形态MA
     */
    public static final int _ESM_MA = 14;

    /**
     * Code 15 falls between the K-line codes 12 to 14 and the later K-line code 21, so related
     * codes are not grouped by number.
     */
    public static final int _ESM_CLAIM_DEFAULT = 15;

    /**
     * 大宗交易
     */
    public static final int _ESM_BLOCK_TRADE = 16;

    /**
     * 上市提醒
     */
    public static final int _ESM_STOCK_LIST = 17;

    /**
     * 定期报告
     */
    public static final int _ESM_PERIODIC_REPORT = 18;

    public static final int _ESM_STATE_HOLDER = 19;


    public static final int _ESM_HOLDER_ALTER = 20;

    /**
     * K线形态
     */
    public static final int _ESM_K_LINE_MATCH = 21;

    public static final int _ESM_WINNER_LIST = 22;

    public static final int _ESM_SHARE_PREDICT = 23;

    /**
     * 龙虎榜
     */
    public static final int _ESM_LHB = 24;

    /**
     * 涨跌停异动
     */
    public static final int _ESM_ALARM_LIMIT_UP_DOWN = 25;

    /**
     * 放量异动
     */
    public static final int _ESM_ALARM_PRICE_VOLUME = 26;

    /**
     * 大单提醒
     */
    public static final int _ESM_ALARM_BIG_DEAL = 27;

    /**
     * Codes 28, 30 to 32 and 34 also lack descriptions, but each value is still distinct from
     * every other.
     */
    public static final int _ESM_REPORT_MXFXS = 28;


    /**
     * 港股通
     */
    public static final int _ESM_HSGT = 29;

    public static final int _ESM_XSFST = 30;

    public static final int _ESM_ZTYY = 31;

    public static final int _ESM_YJPLTS = 32;
    
    /**
     * 股权登记
     */
    public static final int _ESM_GQDJRTS = 33;

    /**
     * Code 34 is the last undescribed one; each of the codes 35 to 42 that follow carries a
     * description.
     */
    public static final int _ESM_CQCXRTS = 34;

    /**
     * 业绩增长
     */
    public static final int _ESM_PERFORMANCE_GROWTH = 35;

    /**
     * 股东增持
     */
    public static final int _ESM_SHAREHOLDER_INCREASE = 36;

    /**
     * 资产重组
     */
    public static final int _ESM_ASSETS_RESTRUCTURE = 37;

    /**
     * 定向增发
     */
    public static final int _ESM_DIRECTION_ISSUANCE = 38;

    /**
     * 高送转
     */
    public static final int _ESM_HIGHT_DELIVERY = 39;

    /**
     * 外资动向
     */
    public static final int _ESM_FOREIGN_INVESTMENT = 40;

    /**
     * 重大合同
     */
    public static final int _ESM_MAJOR_CONTRACT = 41;

    /**
     * 战略合作
     */
    public static final int _ESM_STRATEGIC_COOPERATION = 42;

}
