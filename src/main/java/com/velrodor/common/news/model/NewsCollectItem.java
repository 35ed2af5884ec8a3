/*
 * Plain holder of one saved news item; both of its times are in milliseconds, unlike
 * CollectionInfo's seconds.
 */
package com.velrodor.common.news.model;

/**
 * 一条收藏的资讯
 */
public class NewsCollectItem {
    /** 收藏用户 */
    public String uid;
    public String newsId;
    public String title;
    public String tag;
    /** 资讯时间（毫秒） */
    public long newsTime;
    /** 打开资讯的地址 */
    public String toUrl;
    /** 收藏时间（毫秒） */
    public long createTime;
}
