/*
 * Window codes: 0 is today, the DAY entries take 1 to 3 and the MIN entries 4 to 8, each run
 * rising with the number in its name, e.g. 3MIN is 4 and 60MIN is 8.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_SIMPLE_MF_TYPE implements java.io.Serializable {
    public static final int _E_MF_10DAY = 3;

    public static final int _E_MF_10MIN = 6;

    public static final int _E_MF_30MIN = 7;

    public static final int _E_MF_3DAY = 1;

    public static final int _E_MF_3MIN = 4;

    public static final int _E_MF_5DAY = 2;

    public static final int _E_MF_5MIN = 5;

    public static final int _E_MF_60MIN = 8;

    public static final int _E_MF_TODAY = 0;
};
