/*
 * Consecutive int codes 0 to 4 for list direction, from the newest batch through pinned items.
 * Being static final ints, they are inlined into the code that uses them.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

public final class E_Direction_Type implements Serializable {

    /**
     * 最新一批
     */
    public static final int _EDT_NEWS = 0;
    /**
     * 更早一批
     */
    public static final int _EDT_OLD = 1;
    /**
     * 中间
     */
    public static final int _EDT_MIDDLE = 2;
    /**
     * 之前
     */
    public static final int _EDT_BEFORE = 3;
    /**
     * 置顶新闻
     */
    public static final int _EDT_SUB_TOP_NEWS = 4;
}
