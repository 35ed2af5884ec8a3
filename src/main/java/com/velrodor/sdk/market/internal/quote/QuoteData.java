package com.velrodor.sdk.market.internal.quote;

import com.velrodor.market.model.QuoteBase;

import java.util.List;

/**
 * 行情数据
 *
 */
public final class QuoteData {
    public int type = 0;
    public String name = "";
    public String code = "";
    public String market = "";
    public int precision = 0;
    public int status = 0;
    public double open = 0;
    public double close = 0;
    public double preClose = 0;
    public double priceHigh;
    public double priceLow;
    public double volume;
    public int tradeCount = 0;
    public double avgPrice = 0;
    public double turnover = 0;
    public boolean suspended = false;
    public boolean halted = false;
    public boolean limitUp = false;
    public int[] tradeFlags = null;
    public int level = 0;
    public int index = 0;
    public boolean st = false;
    public boolean delisted = false;
    public boolean newListing = false;
    public int rank = 0;
    public double pe = 0;
    public double pb = 0;
    public double ps = 0;
    public double dividend = 0;
    public double totalShares = 0;
    public int lotSize = 0;
    public double floatShares = 0;
    public boolean hasOrder = false;
    public boolean hasTick = false;
    public boolean visible = true;
    public List<QuoteBase.Record> records = null;
    public double marketValue = 0;
    public String industry = "";
    public String area = "";
    public boolean isIndex = false;
    public boolean valid;
    public boolean active;
    public long updateTime = 0;
    public String remark = "";
    public double bid = 0;
    public double ask = 0;
    public double weight = 0;
    public boolean isHalt = false;
    public boolean isCanMargin = false;
    public boolean isHkConnect = false;
    public double changeRate;
    public double netValue = 0;
    public double premium = 0;
    public boolean adjusted = false;
    public short marketCode = 0;
    public double amount;
    public int board = 0;
    public boolean hasDetail = false;
    public boolean hasMinute = false;
    public double ratio = 0;
    public int rankIndex = 0;
    public int sequence = 0;
}
