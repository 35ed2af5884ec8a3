/*
 * Integer constants naming statistic kinds; the class holds only these values and no state.
 */
package com.velrodor.taf.protocol.Base;

import java.io.Serializable;

/**
 * 统计类型
 *
 */
public final class StatType implements Serializable {
    /**
     * 平均值统计
     */
    public static final int _E_ST_AVG = 1;
    /**
     * 求和统计
     */
    public static final int _E_ST_SUM = 2;
    public static final int _E_ST_KAVG = 3;
    public static final int _E_ST_KSUM = 4;
}
