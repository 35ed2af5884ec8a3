/*
 * Int constants numbering the parts of a news item, such as title, source, content and author,
 * from 0 through 12 with no gaps. ModifyNewsReq's vKeyList carries these values, so changing a
 * number changes what a key already sent or stored refers to.
 */
package com.velrodor.taf.protocol.CNewsInterface;

import java.io.Serializable;

public final class E_Key_Type implements Serializable
{
    //标题
    public static final int _EKT_TITLE = 0;

    //来源
    public static final int _EKT_SOURCE = 1;

    //时间戳
    public static final int _EKT_TIMESPAN = 2;

    //摘要
    public static final int _EKT_SUMMARY = 3;

    //内容
    public static final int _EKT_CONTENT = 4;

    //作者
    public static final int _EKT_AUTHOR = 5;

    //相关股票
    public static final int _EKT_RELATE_STOCK = 6;

    //话题
    public static final int _EKT_TAGS = 7;

    //图片地址
    public static final int _EKT_CONTENT_IMG = 8;

    //热度信息和状态
    public static final int _EKT_HEAT_STATUS = 9;

    // 列表图片
    public static final int _EKT_LIST_IMG = 10;

    // 标签
    public static final int _EKT_TAG = 11;

    // 新闻附件
    public static final int _EKT_NEWS_ATTACH = 12;
}
