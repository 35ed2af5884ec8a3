/*
 * Plain data holder that adds the day's prices, volume, amount and limit values to the base quote
 * fields. It also attaches nested holders for order-book depth, two kinds of extension data and a
 * list of related securities. There is no logic: every field is public and mutable, numbers
 * default to zero and object fields to null. Readers must null-check extraData, xsbExData,
 * zqExData, relationStockList and each related entry's nested data before use. The nested classes
 * are static, so they can be built without a UPStockDetailBean instance.
 */
package com.velrodor.common.webview.stock.model;

import java.util.List;

/**
 * 封装股票详情数据结构
 */
public class UPStockDetailBean extends UPStockBaseBean {
    //振幅
    public double swingRatio = 0.0;
    //今日开盘价
    public double openPrice = 0.0;
    // 最高价
    public double highPrice = 0.0;
    // 最低价
    public double lowPrice = 0.0;
    // 昨结算价
    public double ySettlementPrice = 0.0;
    // 均价
    public double avgPrice = 0.0;
    // 涨停价
    public double limitUpPrice = 0.0;
    // 跌停价
    public double limitDownPrice = 0.0;
    // 换手率
    public double turnoverRate = 0.0;
    //现量
    public long nowVol = 0L;
    /**
     * A plain int stored beside nowVol; this class defines no values or range for it.
     */
    public int nowVolBSFlag = 0;
    // 成交量
    public long dealVol = 0L;
    // 成交额
    public double dealAmount = 0.0;
    // 涨跌停标志
    public byte limitUpDownMark = 0;
    //交易日期
    public int tradeDate = 0;
    //交易时间
    public int tradeTime = 0;

    //盘口：买卖价量
    public ExtData extraData;
    // 可转债扩展数据
    public XsbExInfo xsbExData;
    // 质权扩展数据
    public ZQExInfo zqExData;
    // 相关联的证券信息列表
    public List<RelationStockInfo> relationStockList = null;

    // 行情 盘口扩展数据
    public static final class ExtData {
        // 买方价格
        public double[] buyOrderPrice = null;
        // 买方委托量
        public long[] buyOrderVol = null;
        // 卖方价格
        public double[] sellOrderPrice = null;
        // 卖方委托量
        public long[] sellOrderVol = null;
        // 买方委托笔数
        public int[] buyerNum = null;
        // 卖方委托笔数
        public int[] sellerNum = null;
        // 买方均价
        public double buyAvgPrice = 0.0;
        // 卖方均价
        public double sellAvgPrice = 0.0;
        // 买方挂单
        public double buyPriceNum = 0.0;
        // 卖方挂单
        public double sellPriceNum = 0.0;
        //买盘总成交量
        public double buyTotalVol = 0.0;
        //卖盘总成交量
        public double sellTotalVol = 0.0;
        //委比
        public double committee = 0.0;
        //委托总量
        public long commitSum = 0L;
        //委差
        public long commitDiff = 0L;
        //是否大宗交易
        public int blockTrade = 0;
    }

    //可转债扩展数据
    public static final class XsbExInfo {
        //转债种类
        public int zrType = 0;
        //转债状态
        public int zrStatus = 0;
        //转股状态
        public int fcType = 0;
        //证券特性
        public int securityType = 0;
        //	参考价格
        public double refPrice = 0.0;
        //	盘中配售成交量
        public long matchVol = 0L;
        //	盘中可售余额
        public long unmatchVol = 0L;
    }

    /**
     * Rates, amounts and dates are stored as plain numbers. The date fields are ints that default
     * to zero, and nothing here checks a date format or that a start comes before its end.
     */
    public static final class ZQExInfo {
        //年化收益率
        public double incomeRatePerYear = 0.0;
        //累计收益（10w/年）
        public double incomePer10w = 0.0;
        //累计收益(>1k/天)
        public double incomePer1k = 0.0;
        //折扣天数
        public short zkDays = 0;
        //计息开始日期
        public int jxStartDate = 0;
        //计息终止日期
        public int jxEndDate = 0;
        //当日新买入日期
        public int todayBuyDate = 0;
        //最早资金可用日期
        public int zjAvailableDate = 0;
        //最早资金可取日期
        public int zjFetchableDate = 0;
        //质押比率
        public double buyBackPrice = 0.0;
        //折算率
        public double zqPremiumRatio = 0.0;
        //盘中估值
        public double gzjz = 0.0;
    }

    /**
     * Reached through RelationStockInfo.yyStockData. Its string fields default to null, not to
     * empty strings as in RelationStockInfo, so callers must null-check them.
     */
    public static final class UPMarketXSBYYStockData {
        //证券市场类型
        public int setCode = 0;
        //证券代码
        public String code;
        //证券名称
        public String name;
        //网下发行价格
        public double price = 0.0;
        //网上对应申购代码
        public String bdCode;
        //网下发行开始日
        public int startDate = 0;
        //网下发行结束日
        public int endDate = 0;
        //发行性质
        public int type = 0;
        //发行状态
        public int status = 0;
        //发行量
        public int volume = 0;
        //预期一签赢利
        public double yjl = 0.0;
        //配售比例
        public double bdPrice = 0.0;
    }


    /**
     * Repeats the first seven fields of UPMarketXSBYYStockData without a shared parent type. Here
     * volume is a double where that class uses an int, so conversion code must handle each class
     * separately.
     */
    public static final class UPMarketXSBFXStockData {
        //证券市场类型
        public int setCode = 0;
        //证券代码
        public String code;
        //证券名称
        public String name;
        //网下发行价格
        public double price = 0.0;
        //网上对应申购代码
        public String bdCode;
        //网下发行开始日
        public int startDate = 0;
        //网下发行结束日
        public int endDate = 0;
        //配售比例最高值
        public double maxVol = 0.0;
        //配售比例最低值
        public double minVol = 0.0;
        //配售数量
        public double volume = 0.0;
        //类型
        public int type = 0;
        //市值配售最大
        public double highPrice = 0.0;
        //配售市值最小
        public double lowPrice = 0.0;
    }

    /**
     * zgPrice is a double set from a long literal, which widens to 0.0. The two dates are longs,
     * unlike the int dates of the other nested classes.
     */
    public static final class UPMarketKZZData {
        //转股价
        public double zgPrice = 0L;
        //转股开始日期
        public long startDate = 0L;
        //转股结束日期
        public long endDate = 0L;
    }

    /**
     * One element of relationStockList. origCategory is a short whereas category is an int, so
     * assigning category to it needs a cast. origCategory and subCategory have no initialiser and
     * start at zero, and nothing here enforces which of the three nested data fields are set.
     */
    public static final class RelationStockInfo {
        //证券市场
        public int setCode = 0;
        //证券代码
        public String code = "";
        //证券名称
        public String name = "";
        //关联证券类型
        public int relationType = 0;
        //证券类型
        public int category = 0;
        //原始的category
        public short origCategory;
        //子类型
        public int subCategory;
        //与证券类型对应的结构体不为空，其余为空
        //可转债
        public UPMarketXSBYYStockData yyStockData = null;
        //可转债分销
        public UPMarketXSBFXStockData fxStockData = null;
        //可转债转股价，转股开始日期，转股结束日期
        public UPMarketKZZData kzzData = null;
    }
}
