package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 排序类型
 */
public final class F_RANK_SORT_TYPE implements Serializable {

    //品种
    public static final int _FRTT_STOCKTYPE = 1;

    //板块
    public static final int _FRTT_BLOCKTYPE = 2;


}
