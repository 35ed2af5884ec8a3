/*
 * Two codes; 0 is unknown, so an int field never set reads as unknown rather than ZTG.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_STOCK_FLAG_TYPE implements java.io.Serializable {
    public static final int _E_FLAG_TYPE_UNKNOWN = 0;

    public static final int _E_FLAG_TYPE_ZTG = 1;
};
