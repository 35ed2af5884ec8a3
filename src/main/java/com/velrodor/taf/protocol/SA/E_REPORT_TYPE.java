/*
 * Int codes 1 to 3 for the type of a rated report; no code uses 0.
 */
package com.velrodor.taf.protocol.SA;

import java.io.Serializable;

/**
 * 报告评级类型
 */
public final class E_REPORT_TYPE implements Serializable {

    public static final int _ERT_HGJJ = 1;

    /**
     * 行业分析
     */
    public static final int _ERT_HYFX = 2;

    /**
     * 公司研究
     */
    public static final int _ERT_GSYJ = 3;

}
