/*
 * Names the rank sort columns as int constants 1 to 8 with no gaps; none of them equals 0, the
 * value a freshly built FRankTopReq holds in eSortColumn.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 排序字段
 */
public final class F_RANK_SORT_COLUMN implements Serializable {

    public static final int _FRT_CHG_TOP_RISE = 1;

    public static final int _FRT_CHG_TOP_FALL = 2;

    public static final int _FRT_TURNOVER_MAX = 3;

    public static final int _FRT_TURNOVER_MIN = 4;

    public static final int _FRT_DDX_TOP_IN = 5;

    public static final int _FRT_DDX_TOP_OUT = 6;

    public static final int _FRT_FLOW_TOP_IN = 7;

    public static final int _FRT_FLOW_TOP_OUT = 8;


}
