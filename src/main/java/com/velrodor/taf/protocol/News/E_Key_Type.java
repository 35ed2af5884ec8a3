/*
 * Consecutive int keys from 0 to 12 naming the parts of a news record, such as title, source and
 * content. Each constant has a distinct value.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

/**
 * Key类型
 */
public final class E_Key_Type implements Serializable {

    /**
     * 标题
     */
    public static final int _EKT_TITLE = 0;
    /**
     * 新闻源
     */
    public static final int _EKT_SOURCE = 1;
    /**
     * 时间戳
     */
    public static final int _EKT_TIMESPAN = 2;
    /**
     * 摘要
     */
    public static final int _EKT_SUMMARY = 3;
    /**
     * 新闻内容
     */
    public static final int _EKT_CONTENT = 4;
    /**
     * 作者
     */
    public static final int _EKT_AUTHOR = 5;
    /**
     * 相关股票
     */
    public static final int _EKT_RELATE_STOCK = 6;
    /**
     * 标签
     */
    public static final int _EKT_TAGS = 7;
    /**
     * 正文图片
     */
    public static final int _EKT_CONTENT_IMG = 8;
    /**
     * 热点状态
     */
    public static final int _EKT_HEAT_STATUS = 9;
    /**
     * 图文列表图片
     */
    public static final int _EKT_LIST_IMG = 10;
    /**
     * These two carry no description. _EKT_TAG, at 11, is a separate key from _EKT_TAGS, at 7.
     */
    public static final int _EKT_TAG = 11;
    public static final int _EKT_NEWS_ATTACH = 12;
}
