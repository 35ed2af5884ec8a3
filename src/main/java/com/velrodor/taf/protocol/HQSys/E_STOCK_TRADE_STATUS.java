/*
 * Trading status codes: 0 to 14 with no gaps, then 20, 23 to 26, and 31 to 43 for the HK statuses.
 * 0 is _E_STATUS_UNKOWN, so an int field never set reads as unknown.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_STOCK_TRADE_STATUS implements java.io.Serializable {
    public static final int _E_STATUS_AFTER_TRADE = 11;

    public static final int _E_STATUS_AM_TRADE = 6;

    public static final int _E_STATUS_ATP_TRADE = 23;

    public static final int _E_STATUS_AUTION = 3;

    public static final int _E_STATUS_CLOSED = 1;

    /**
     * Every HK status lies in 31 to 43 and that range holds only HK statuses, so 31 <= v && v <=
     * 43 picks them; the list is sorted by name, so their codes run out of order here.
     */
    public static final int _E_STATUS_HK_AM_AUCTION = 34;

    public static final int _E_STATUS_HK_BLOCKING = 35;

    public static final int _E_STATUS_HK_CANCAL = 38;

    public static final int _E_STATUS_HK_CAS_FIXING = 39;

    public static final int _E_STATUS_HK_CAS_NO_CANCAL = 41;

    public static final int _E_STATUS_HK_CAS_OI = 40;

    public static final int _E_STATUS_HK_CAS_RANDOM_CLOSE = 42;

    public static final int _E_STATUS_HK_INTERVERTION = 36;

    public static final int _E_STATUS_HK_NO_CANCAL = 32;

    public static final int _E_STATUS_HK_PM_AUCTION = 43;

    public static final int _E_STATUS_HK_PRE_TRADE_ORDER = 31;

    public static final int _E_STATUS_HK_RANDOM_MATCHING = 33;

    public static final int _E_STATUS_HK_REST = 37;

    public static final int _E_STATUS_JJSS = 24;

    public static final int _E_STATUS_NON_RECOVERABLE_FUSING = 14;

    public static final int _E_STATUS_NOONTIME = 7;

    public static final int _E_STATUS_NOT_OPEN = 2;

    /**
     * _E_STATUS_PM_AUCTION at 20 and the codes 23 to 26 fall outside the 0 to 14 block, so a range
     * test such as v <= 14 misses them.
     */
    public static final int _E_STATUS_PM_AUCTION = 20;

    public static final int _E_STATUS_PM_TRADE = 8;

    public static final int _E_STATUS_RECOVERABLE_FUSING = 13;

    public static final int _E_STATUS_STOPPED = 9;

    public static final int _E_STATUS_SUSPEND = 26;

    public static final int _E_STATUS_TEMP_STOPPED = 10;

    public static final int _E_STATUS_TRADE = 5;

    public static final int _E_STATUS_TS = 25;

    public static final int _E_STATUS_UNKOWN = 0;

    public static final int _E_STATUS_UPCOMING = 4;

    public static final int _E_STATUS_VOLATILITY_STOPPED = 12;
};
