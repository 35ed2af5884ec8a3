/*
 * Int codes 1 to 5 for how a report's investment rating changed; none of them is 0.
 */
package com.velrodor.taf.protocol.SA;

import java.io.Serializable;

/**
 * 报告评级投资评级变动
 */
public final class E_REPORT_RATE_CHG implements Serializable {

    /**
     * 调高
     */
    public static final int _ERC_TG = 1;

    /**
     * 维持
     */
    public static final int _ERC_WC = 2;

    /**
     * 调低
     */
    public static final int _ERC_TD = 3;

    /**
     * 未知
     */
    public static final int _ERC_WZ = 4;

    /**
     * Code 5 comes after the unknown value 4.
     */
    public static final int _ERC_SC = 5;

}
