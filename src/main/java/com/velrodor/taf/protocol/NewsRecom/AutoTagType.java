package com.velrodor.taf.protocol.NewsRecom;

import java.io.Serializable;

/**
 * 自动标签类型
 **/
public final class AutoTagType implements Serializable {
    // 股票标签
    public static final int _STOCK = 0;
    // 基金标签
    public static final int _FUND = 1;
    // 题材标签
    public static final int _THEME = 2;
    // 公司标签
    public static final int _COMPANY = 3;
    // 行业标签
    public static final int _INDUSTRY = 4;
    // 地域标签
    public static final int _AREA = 5;
    // 公告标签
    public static final int _ANNOUNCE = 6;
    // 人物(人名)标签
    public static final int _PERSON = 7;
    // 权益机构(包括保险,券商,信托等)标签
    public static final int _PUBORG = 8;
    // 期货标签
    public static final int _FUTURE = 9;
    // 港股标签
    public static final int _HKSTOCK = 10;
    // 美股标签
    public static final int _USSTOCK = 11;
    // 新三板标签
    public static final int _NEW3BOARD = 12;
    // 债券标签
    public static final int _BOND = 13;
    //题材新标签
    public static final int _THEME_NEW = 14;
}
