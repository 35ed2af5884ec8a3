/*
 * Plain data holder for one saved item; time is in seconds, unlike NewsCollectItem's milliseconds.
 */
package com.velrodor.common.collection.model;

/**
 * 一条收藏（资讯、公告、研报）
 */
public class CollectionInfo {
    public String newsId;
    public String title;
    /** 类型标签：资讯、公告或研报 */
    public String tag;
    /** 资讯时间（秒） */
    public long time;
    public String url;
}
