/*
 * Holds a single code, -1, the only negative value in these classes.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_SUGGEST_STOCK_EXT implements java.io.Serializable {
    public static final int _E_SUGGEST_EXT_INS = -1;
};
