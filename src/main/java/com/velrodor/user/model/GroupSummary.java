/*
 * Plain data for one stock in a watchlist group. It holds sync bookkeeping fields, the stock's
 * market and code, latest quote values, trading marks and status.
 */
package com.velrodor.user.model;

/**
 * 自选股：某分组中的一只股票（optional 表的一行）
 */
public class GroupSummary {
    public String uid;
    public String platform;
    /** 所在分组 */
    public int groupId;
    /** 排序位置 */
    public String position;
    /** 0 正常，1 已删除 */
    public int status;
    /**
     * Timestamps for deletion, update and creation of the row.
     */
    public long deleteTime;
    public long updateTime;
    public long createTime;
    /** 市场代码（setcode） */
    public int marketId;
    public String code;
    public String name;
    public int category;
    public int precise;
    public double nowPrice;
    public double changeValue;
    public double changeRatio;
    public double totalMarketValue;
    public boolean hasMarginMark;
    public boolean hasSecuritiesMark;
    public int tradeStatus;
    /** 本地修改尚未同步到服务端 */
    public boolean needSync;

    /** 自选列表展示用的行情字段(不入库) */
    public int type;
    public double pe;
    public double pb;
}
