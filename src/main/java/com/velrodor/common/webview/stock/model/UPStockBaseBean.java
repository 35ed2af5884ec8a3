package com.velrodor.common.webview.stock.model;

/**
 * 封装股票基本信息数据结构
 */
public class UPStockBaseBean {
    //证券名称
    public String name = "";
    //证券代码
    public String code = "";
    //市场代码
    public int setCode = 0;
    //股票类型
    public int category = 0;
    //当前价格
    public double nowPrice = 0.0;
    //涨跌额
    public double changeValue = 0.0;
    //涨跌幅
    public double changeRatio = 0.0;
    //昨收
    public double yClosePrice = 0.0;
    //精度
    public int precise = 0;
    //交易状态
    public int tradeStatus = 0;
    //标签对应的类型
    public int tagType = 0;
    //原始的category
    public int origCategory = 0;
    /**
     * Defaults to an empty string rather than null, like name and code.
     */
    public String longName = ""; //行情长名称
    /**
     * Left at 0 unless assigned; there is no explicit initializer.
     */
    public int isStFlag; //	是否ST股
}
