/*
 * Star level codes where each LEVELn constant equals n, from 1 to 4, and 0 means none.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_STARS_LEVEL implements java.io.Serializable {
    public static final int _E_STARS_LEVEL1 = 1;

    public static final int _E_STARS_LEVEL2 = 2;

    public static final int _E_STARS_LEVEL3 = 3;

    public static final int _E_STARS_LEVEL4 = 4;

    public static final int _E_STARS_NONE = 0;
};
