/*
 * Holds one order or deal record with many independent fields: time, serial, price, quantity,
 * side, status, kind, buyer, seller and fee, plus code, market, date ranges, price bounds and
 * underlying data. Nothing here ties amount to price times quantity; each value is stored exactly
 * as given.
 */
package com.velrodor.market.model;

/**
 * Trade Order.
 *
 */
public class TradeOrder {
    /** 时间 */
    public int time;

    /** 金额 */
    public double amount;

    /** 类型 */
    public int status;

    /** 序号 */
    public int serial;

    /** 价格 */
    public double price;

    /** 数量 */
    public int quantity;

    /** 方向 */
    public int side;

    /** 分类 */
    public int kind;

    /** 时段 */
    public String segment;

    /** 买入券商 */
    public String buyer;

    /** 卖出券商 */
    public String seller;

    /** 费用 */
    public double fee;
    public String bdCode;
    public String broker;
    public double channel;
    public String code;
    public long endDate;
    public int market;
    public double maxPrice;
    public int method;
    public double minPrice;
    public String name;
    public double premiumRate;
    public double rangeEnd;
    public double rangeStart;
    public int setCode;
    public long startDate;
    public int type;
    public String underlyingCode;
    public double underlyingPrice;
    /**
     * volume is a double kept apart from the int quantity, and neither is derived from the other.
     */
    public double volume;
    public double xjMaxAmount;
    public double xjMinAmount;
    public double xjStartDate;
}
