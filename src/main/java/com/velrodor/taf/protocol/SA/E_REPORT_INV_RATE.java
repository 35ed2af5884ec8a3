package com.velrodor.taf.protocol.SA;

import java.io.Serializable;

/**
 * 报告评级投资评级
 */
public final class E_REPORT_INV_RATE implements Serializable {

    /**
     * 未评级
     */
    public static final int _ERIR_WPL = 0;

    /**
     * 买入
     */
    public static final int _ERIR_MR = 1;

    /**
     * 增持
     */
    public static final int _ERIR_ZC = 2;

    /**
     * 中性
     */
    public static final int _ERIR_ZX = 3;

    /**
     * 减持
     */
    public static final int _ERIR_JC = 4;

    /**
     * 卖出
     */
    public static final int _ERIR_MC = 5;

    /**
     * 无评级
     */
    public static final int _ERIR_BPJ = 6;

}
