/*
 * Integer field identifiers for a stock quote, grouped by the comments into simple, extended,
 * futures, fund flow, DDE, block index, derived, financial and Hong Kong fields. Each constant is
 * a distinct static int. There are 120 of them, covering 0 to 122, with only 13, 95 and 96 unused.
 * Later additions sit at the end out of numeric order, so the whole class has to be scanned before
 * picking a new value. The largest value, 122, is above 63, so if these serve as bit positions
 * they cannot all fit in one 64-bit long.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * Simple-quote codes occupy 0 to 15 with 13 unused, so 14 and 15, the leading stock's code and
 * name, follow 12 directly. The extended group then starts at 16.
 */
public final class E_HSTOCKHQ_BITMAP implements Serializable {
    // 简单行情

    // 开
    public static final int _EBIT_SIM_OPEN = 0;
    // 高
    public static final int _EBIT_SIM_HIGH = 1;
    // 低
    public static final int _EBIT_SIM_LOW = 2;
    // 收
    public static final int _EBIT_SIM_CLOSE = 3;
    // 量
    public static final int _EBIT_SIM_VOLUME = 4;
    // 额
    public static final int _EBIT_SIM_AMOUNT = 5;
    // 涨跌价
    public static final int _EBIT_SIM_CHGVALUE = 6;
    // 涨跌幅
    public static final int _EBIT_SIM_CHGRATIO = 7;
    // 振幅
    public static final int _EBIT_SIM_ZHENFU = 8;
    // 涨停
    public static final int _EBIT_SIM_ZT = 9;
    // 领涨板块
    public static final int _EBIT_SIM_LEADBLOCK = 10;
    // 开盘交易金额
    public static final int _EBIT_SIM_OPENAMONNT = 11;
    // 开盘交易量
    public static final int _EBIT_SIM_OPENVOLUME = 12;
    // 领涨股代码
    public static final int _EBIT_SIM_LEAD_CODE = 14;
    // 领涨股名称
    public static final int _EBIT_SIM_LEAD_NAME = 15;

    // 扩展行情

    // 现手
    public static final int _EBIT_EX_NOWVOL = 16;
    // 内盘
    public static final int _EBIT_EX_INSIDE = 17;
    // 外盘
    public static final int _EBIT_EX_OUTSIDE = 18;
    /**
     * Value 19 lies inside the extended run 16 to 34. That run is not contiguous in the
     * declarations, because 27 is declared near the end of the class as 涨跌停标记.
     */
    public static final int _EBIT_EX_VBSELL = 19;
    // 均价
    public static final int _EBIT_EX_AVGPRICE = 20;
    // 涨停价
    public static final int _EBIT_EX_ZTPRICE = 21;
    // 跌停价
    public static final int _EBIT_EX_DTPRICE = 22;
    // 换手率
    public static final int _EBIT_EX_TURNOVERRATE = 23;
    // 交易分钟
    public static final int _EBIT_EX_TRADEMIN = 24;
    // 交易日期
    public static final int _EBIT_EX_TRADEDATE = 25;
    // 交易时间
    public static final int _EBIT_EX_TRADETIME = 26;
    // 交易状态
    public static final int _EBIT_EX_TRADESTATUS = 28;
    /**
     * Value 29 sits between 交易状态 at 28 and 买卖标志 at 30. All of 16 through 34 is therefore taken,
     * and nothing new can go in that range without reusing a code.
     */
    public static final int _EBIT_EX_VBSNUM = 29;
    // 买卖标志
    public static final int _EBIT_EX_BSFLAG = 30;
    // 市盈率
    public static final int _EBIT_EX_PERATIO = 31;
    // 市净率
    public static final int _EBIT_EX_PRICERATIO = 32;
    // 总市值
    public static final int _EBIT_EX_ZSZ = 33;
    // 流通市值
    public static final int _EBIT_EX_LTSZ = 34;

    // 期货行情
    // 结算价
    public static final int _EBIT_QH_SETTLEMENTPRICE = 35;
    // 昨结算价
    public static final int _EBIT_QH_PRESETTLEMENTPRICE = 36;
    // 持仓量
    public static final int _EBIT_QH_OPENINTEREST = 37;
    // 昨持仓
    public static final int _EBIT_QH_PREOPENINTEREST = 38;
    // 日增仓 日增仓=持仓量 – 昨持仓
    public static final int _EBIT_QH_DAYINCREASE = 40;

    // 每手
    public static final int _EBIT_QH_EVERYHAND = 39;
    // 资金流
    public static final int _EBIT_MF_BASE = 41;
    // DDX
    public static final int _EBIT_DDE_DDX = 42;
    // DDY
    public static final int _EBIT_DDE_DDY = 43;
    // DDZ
    public static final int _EBIT_DDE_DDZ = 44;
    // DDF
    public static final int _EBIT_DDE_DDF = 45;
    // DDX5
    public static final int _EBIT_DDE_DDX5 = 46;
    // DDY5
    public static final int _EBIT_DDE_DDY5 = 47;
    // DDX60
    public static final int _EBIT_DDE_DDX60 = 48;
    // DDY60
    public static final int _EBIT_DDE_DDY60 = 49;
    // 版块指数
    // 头部市场
    public static final int _EBIT_BLOCKINDEX_HEADMARKET = 50;
    // 头部代码
    public static final int _EBIT_BLOCKINDEX_HEADCODE = 51;
    // 头部名字
    public static final int _EBIT_BLOCKINDEX_HEADNAME = 52;
    // 头部现价
    public static final int _EBIT_BLOCKINDEX_HEADNOW = 53;
    // 头部 前收盘
    public static final int _EBIT_BLOCKINDEX_HEADCLOSE = 54;
    // 个股数量
    public static final int _EBIT_BLOCKINDEX_STOCKNUM = 55;
    // 平盘
    public static final int _EBIT_BLOCKINDEX_EQUALNUM = 56;
    // 涨停数
    public static final int _EBIT_BLOCKINDEX_ZTNUM = 57;
    // 上涨家数
    public static final int _EBIT_BLOCKINDEX_UPNUM = 58;
    // 下跌家数
    public static final int _EBIT_BLOCKINDEX_DOWNNUM = 59;
    // 总市值
    public static final int _EBIT_BLOCKINDEX_ZSZ = 60;
    // 流通市值
    public static final int _EBIT_BLOCKINDEX_LTSZ = 61;
    // 连续上涨天数
    public static final int _EBIT_BLOCKINDEX_UPNDAY = 62;
    // 3日涨跌幅
    public static final int _EBIT_BLOCKINDEX_3DAYCHG = 63;
    // 5日涨跌幅
    public static final int _EBIT_BLOCKINDEX_5DAYCHG = 64;
    // 10日涨跌幅
    public static final int _EBIT_BLOCKINDEX_10DAYCHG = 65;

    // 衍生行情

    // 量比
    public static final int _EBIT_DERIVE_LIANGBI = 66;
    // 涨速
    public static final int _EBIT_DERIVE_UPSPEED = 67;
    // 交易笔数
    public static final int _EBIT_DERIVE_TRADENUM = 68;
    // 委买委卖量
    public static final int _EBIT_DERIVE_BSVOL = 69;
    // 证券实时状态
    public static final int _EBIT_DERIVE_STATUS = 70;
    // 5分钟主力净流入
    public static final int _EBIT_DERIVE_5MINMAININFLOW = 71;
    // TICK笔数
    public static final int _EBIT_DERIVE_TICKNUM = 72;
    // 盘后固定价格成交量
    public static final int _EBIT_DERIVE_ATPVOL = 73;
    // 盘后固定价格成交额
    public static final int _EBIT_DERIVE_ATPAMOUNT = 74;
    // 委买委卖均价
    public static final int _EBIT_DERIVE_AVGBP = 75;
    // 买卖盘
    public static final int _EBIT_DERIVE_BP = 76;
    // 基金参考净值 IOPV
    public static final int _EBIT_DERIVE_IOPV = 77;
    // 10日换手率
    public static final int _EBIT_DERIVE_10DAYHBL = 78;
    // 52周统计
    public static final int _EBIT_DERIVE_52WEEKSTAT = 79;
    // 历史统计
    public static final int _EBIT_DERIVE_HISTORYSTAT = 80;
    // 3日主力净流入
    public static final int _EBIT_DERIVE_3DAYNETINFLOW = 81;
    // 5日主力净流入
    public static final int _EBIT_DERIVE_5DAYNETINFLOW = 82;
    // 10日主力净流入
    public static final int _EBIT_DERIVE_10DAYNETINFLOW = 83;
    // 20日主力净流入
    public static final int _EBIT_DERIVE_20DAYNETINFLOW = 84;
    // 匹配价
    public static final int _EBIT_DERIVE_MATCHPRICE = 85;
    // 5日涨幅
    public static final int _EBIT_DERIVE_5DAYCHG = 86;
    // 10日涨幅
    public static final int _EBIT_DERIVE_10DAYCHG = 87;
    // 20日涨幅
    public static final int _EBIT_DERIVE_20DAYCHG = 88;
    // 本月涨幅
    public static final int _EBIT_DERIVE_MONTHCHG = 89;
    // 季度涨幅
    public static final int _EBIT_DERIVE_SEASONCHG = 90;
    // 年涨幅
    public static final int _EBIT_DERIVE_YEARCHG = 91;
    // 本年涨幅
    public static final int _EBIT_DERIVE_THISYEARCHG = 92;
    // 参考价
    public static final int _EBIT_DERIVE_REFPRICE = 93;
    /**
     * Value 94 closes the derived run that starts at 66. 95 and 96 are unused, and the financial
     * group picks up at 97, although it is declared further down.
     */
    public static final int _EBIT_DERIVE_LYBRANK = 94;

    // 债券基础行情
    public static final int _EBIT_ZQ_BASE = 102;
    // 3分钟资金流
    public static final int _EBIT_3MINMF_BASE = 103;
    // 5分钟资金流
    public static final int _EBIT_5MINMF_BASE = 104;
    // 10分钟资金流
    public static final int _EBIT_10MINMF_BASE = 105;
    // 30分钟资金流
    public static final int _EBIT_30MINMF_BASE = 106;
    // 60分钟资金流
    public static final int _EBIT_60MINMF_BASE = 107;
    /**
     * Value 108 lies inside the contiguous run 102 to 113, between the 60-minute fund flow at 107
     * and the daily fund-flow amount at 109.
     */
    public static final int _EBIT_TB_BASE = 108;
    // 日资金流金额
    public static final int _EBIT_DAYMF_AMT_BASE = 109;
    // 日资金流量
    public static final int _EBIT_DAYMF_VOL_BASE = 110;
    // 日资金流笔数
    public static final int _EBIT_DAYMF_NUM_BASE = 111;
    // 期权基本行情
    public static final int _EBIT_OPTION_BASE = 112;
    // 当日资金流
    public static final int _EBIT_SIM_MF_1DAY = 113;
    // 每股收益
    public static final int _EBIT_CW_MGSY = 97;
    // 每股净资产
    public static final int _EBIT_CW_MGJZC = 98;
    // 净资产收益
    public static final int _EBIT_CW_JZCSYL = 99;
    // 营收增长率3年
    public static final int _EBIT_CW_YSZZL3Y = 100;
    // 净利润增长率3年
    public static final int _EBIT_CW_JLSZZL3Y = 101;
    // 静态市盈率
    public static final int _EBIT_EX_JT_PE = 119;
    // 滚动市盈率
    public static final int _EBIT_EX_TTM_PE = 120;
    // 累计涨幅
    public static final int _EBIT_DERIVE_TOTALCHG = 118;
    // 涨跌停标记
    public static final int _EBIT_EX_ZDMARK = 27;
    // 大宗交易
    public static final int _EBIT_DERIVE_BLOCKTRADE = 117;
    // 委比
    public static final int _EBIT_DERIVE_WEIBI = 115;
    /**
     * The late constants are declared in the order 119, 120, 118, 27, 117, 115, 116, 114. Being
     * next to another constant in the source does not mean having the next code; this one is 116.
     */
    public static final int _EBIT_DERIVE_LASTCHG = 116;
    /**
     * Value 114 is the lowest of the late block 114 to 122. With 113 just below it, the range 97
     * to 122 has no gaps.
     */
    public static final int _EBIT_DERIVE_LZDTZJ = 114;
    // 板块领涨股
    public static final int _EBIT_BLOCKINDEX_LEAD = 121;
    // 港股基础行情
    public static final int _EBIT_HK_BASE = 122;

}
