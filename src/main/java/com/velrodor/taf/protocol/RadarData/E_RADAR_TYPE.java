/*
 * Integer codes for a radar signal's direction, 1 for buy and 2 for sell, kept as plain int
 * constants.
 */
package com.velrodor.taf.protocol.RadarData;

import java.io.Serializable;

public final class E_RADAR_TYPE implements Serializable {

    /**
     * 雷达买入 1
     */
    public static final int _E_RADAR_BUY = 1;

    /**
     * 雷达卖出 2
     */
    public static final int _E_RADAR_SELL = 2;

}
