/*
 * Ten codes, 0 through 9 with no gaps. Unlike E_STOCK_HQ_DATA they are not powers of two, so they
 * cannot be OR-ed as masks; a bitmap built from them needs a shift, e.g. 1 << _EBIT_LOW is 8.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_STOCK_HQ_SIMPLE_BITMAP implements java.io.Serializable {
    public static final int _EBIT_AMOUNT = 6;

    public static final int _EBIT_CHGRATIO = 8;

    public static final int _EBIT_CHGVALUE = 7;

    public static final int _EBIT_CLOSE = 4;

    public static final int _EBIT_HIGH = 2;

    public static final int _EBIT_LOW = 3;

    public static final int _EBIT_NOW = 0;

    public static final int _EBIT_OPEN = 1;

    public static final int _EBIT_VOLUME = 5;

    public static final int _EBIT_ZHENFU = 9;
};
