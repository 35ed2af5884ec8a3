/*
 * Int codes 0 to 2 for a news item's heat status: normal, hot and pinned, in that order.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_Heat_Status implements Serializable {

    /**
     * 正常新闻
     */
    public static final int _EHS_NORMAL_NEWS = 0;
    /**
     * 热点新闻
     */
    public static final int _EHS_HOT_NEWS = 1;
    /**
     * 置顶新闻
     */
    public static final int _EHS_TOP_NEWS = 2;
}
