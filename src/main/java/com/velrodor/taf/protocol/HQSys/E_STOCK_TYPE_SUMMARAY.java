/*
 * Codes 0 to 3; 0 is _ESTS_ALL, so an int field never set reads as all.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_STOCK_TYPE_SUMMARAY implements java.io.Serializable {
    public static final int _ESTS_ALL = 0;

    public static final int _ESTS_BLOCK = 2;

    public static final int _ESTS_STOCK = 1;

    public static final int _ESTS_ZHISHU = 3;
};
