/*
 * Int codes for markets, kept as constants on a final class; the values are sparse (0 to 2, 13 to
 * 15 and 47) and are not declared in numeric order.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

/**
 * 此枚举主要 用于股指期货等判断属于哪个市场
 */
public final class MARKET_CODE implements Serializable {

    public static final int _EMC_SZ = 0;
    public static final int _EMC_SH = 1;
    public static final int _EMC_HK = 2;
    public static final int _EMC_TB = 47;
    public static final int _EMC_NYSE = 14;
    public static final int _EMC_AMEX = 15;
    public static final int _EMC_NASDAQ = 13;

    public MARKET_CODE() {
    }
}
