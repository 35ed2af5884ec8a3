/*
 * Stock type codes: 0 invalid, 1 and 2, then 206 and 1001, far apart, so no single range test
 * covers the valid ones.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_STOCK_TYPE implements java.io.Serializable {
    public static final int _E_STOCK_TYPE_A = 1;

    public static final int _E_STOCK_TYPE_B = 2;

    public static final int _E_STOCK_TYPE_CONVERTTIBLE_BOND = 206;

    public static final int _E_STOCK_TYPE_INVALID = 0;

    public static final int _E_STOCK_TYPE_REITS_FUND = 1001;
};
