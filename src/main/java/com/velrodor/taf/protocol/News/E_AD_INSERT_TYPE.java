package com.velrodor.taf.protocol.News;

import java.io.Serializable;

/**
 * 数据间隔插入类型
 */
public final class E_AD_INSERT_TYPE implements Serializable {

    /**
     * 间隔固定行数
     */
    public static final int _EAIT_GAP_TYPE = 1;
    /**
     * 间隔无周期
     */
    public static final int _EAIT_GAP_NO_CYCLE = 2;
}
