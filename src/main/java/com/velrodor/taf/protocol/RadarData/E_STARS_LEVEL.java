/*
 * Integer codes for a strength grade, running from 0 for none through 4 for the highest of four
 * levels, kept as plain int constants rather than a Java enum.
 */
package com.velrodor.taf.protocol.RadarData;

import java.io.Serializable;

public final class E_STARS_LEVEL implements Serializable {

    /**
     * 无 0
     */
    public static final int _E_STARS_NONE = 0;

    /**
     * 一级 1
     */
    public static final int _E_STARS_LEVEL1 = 1;

    /**
     * 二级 2
     */
    public static final int _E_STARS_LEVEL2 = 2;

    /**
     * 三级 3
     */
    public static final int _E_STARS_LEVEL3 = 3;

    /**
     * 四级 4
     */
    public static final int _E_STARS_LEVEL4 = 4;

}
