/*
 * Nine distinct int constants, 0 through 8, declared out of numeric order, so callers rely on each
 * value itself; nothing here maps them to anything or checks a range.
 */
package com.velrodor.taf.protocol.DataCenter;

import java.io.Serializable;

public final class ORDER_FIELD implements Serializable {
    public static final int _E_ORDER_ZDF = 4;
    public static final int _E_ORDER_RELACODE = 6;
    public static final int _E_ORDER_DRIVEEVENTDATE = 8;
    public static final int _E_ORDER_ID = 0;
    public static final int _E_ORDER_RELASTRENGTH = 5;
    public static final int _E_ORDER_CHG = 2;
    public static final int _E_ORDER_HOT = 1;
    public static final int _E_ORDER_NEW = 3;
    public static final int _E_ORDER_STKADDTIME = 7;
}
