/*
 * Groups int codes for cache module names as constants: eleven consecutive values from 0 through
 * 10 and a separate 100. The descriptive comments sit ahead of the constants rather than beside
 * each one.
 */
package com.velrodor.taf.protocol.NewsRecom;

import java.io.Serializable;

/**
 * 全部dcache信息的sModuleName
 **/
public final class DCacheModuleName implements Serializable {
    // 财联社dcache
    // 热门文章dcache
    // 个性化推荐dcache
    // 新股资讯dcache
    // 多媒体资讯dcache
    // 研报dcache
    // tg运行参数dcache
    // tg动态属性dcache
    // tg广告dcache
    // 运行数据日志dcache
    // tg热点新闻dcache

    public static final int _RECOMFIN = 0;
    public static final int _RECOMHOT = 1;
    public static final int _RECOMUSR = 2;
    public static final int _NEWSID = 3;
    public static final int _NEWSINFO = 4;
    public static final int _NEWSMEDIA = 5;
    public static final int _NEWSRESEARCH = 6;
    public static final int _NEWSTGDATA = 7;
    public static final int _NEWSTGADS = 8;
    public static final int _NEWSOPSTAT = 9;
    public static final int _NEWSTOP = 10;
    /**
     * Stands apart from the run of 0 to 10.
     */
    public static final int _NEWMODULEMAX = 100;
}
