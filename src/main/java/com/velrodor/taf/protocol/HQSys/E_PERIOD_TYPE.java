/*
 * Defines thirteen int period codes numbered 0 through 12 without gaps, with 0 under the NONE
 * name, so a field left at its default reads as NONE.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_PERIOD_TYPE implements Serializable {
    public static final int _E_PERIOD_NONE                                                              = 0;
    /**
     * RTMIN at 1 and MIN1 at 2 are distinct codes, and the numeral in a MIN name is not its value,
     * e.g. MIN5 is 3 and MIN60 is 6.
     */
    public static final int _E_PERIOD_RTMIN                                                             = 1;
    public static final int _E_PERIOD_MIN1                                                              = 2;
    public static final int _E_PERIOD_MIN5                                                              = 3;
    public static final int _E_PERIOD_MIN15                                                             = 4;
    public static final int _E_PERIOD_MIN30                                                             = 5;
    public static final int _E_PERIOD_MIN60                                                             = 6;
    /**
     * Codes 7 to 11 carry the DAY, WEEK, MONTH, SEASON and YEAR names in that order, and DYNAMIC
     * at 12 is the highest value.
     */
    public static final int _E_PERIOD_DAY                                                               = 7;
    public static final int _E_PERIOD_WEEK                                                              = 8;
    public static final int _E_PERIOD_MONTH                                                             = 9;
    public static final int _E_PERIOD_SEASON                                                            = 10;
    public static final int _E_PERIOD_YEAR                                                              = 11;
    public static final int _E_PERIOD_DYNAMIC                                                           = 12;

}
