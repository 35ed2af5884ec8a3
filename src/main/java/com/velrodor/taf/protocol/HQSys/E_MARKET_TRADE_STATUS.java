/*
 * Defines int trade-status codes: 0 through 8 without gaps, then two outliers at 20 and 23, with 0
 * carried by the UNKOWN name.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_MARKET_TRADE_STATUS implements Serializable {
    public static final int _E_MARKET_STATUS_UNKOWN                                                     = 0;
    public static final int _E_MARKET_STATUS_CLOSED                                                     = 1;
    public static final int _E_MARKET_STATUS_NOT_OPEN                                                   = 2;
    public static final int _E_MARKET_STATUS_AUCTION                                                    = 3;
    public static final int _E_MARKET_STATUS_UPCOMING                                                   = 4;
    public static final int _E_MARKET_STATUS_TRADE                                                      = 5;
    public static final int _E_MARKET_STATUS_AM_TRADE                                                   = 6;
    public static final int _E_MARKET_STATUS_NOONTIME                                                   = 7;
    public static final int _E_MARKET_STATUS_PM_TRADE                                                   = 8;
    /**
     * 20 and 23 stand apart from the 0 to 8 run, with 9 to 19, 21 and 22 unassigned, so a range
     * check such as status <= 8 rejects both of them even though both are defined here.
     */
    public static final int _E_MARKET_STATUS_PM_AUCTION                                                 = 20;
    public static final int _E_MARKET_STATUS_ATP_TRADE                                                  = 23;

}
