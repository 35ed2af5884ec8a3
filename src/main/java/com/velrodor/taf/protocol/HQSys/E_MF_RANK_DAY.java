/*
 * Defines four int day-span codes whose values equal the numerals in their names (1, 3, 5 and 10);
 * 0 is not one of them.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_MF_RANK_DAY implements Serializable {
    public static final int _EMR_DAY_1                                                                  = 1;
    public static final int _EMR_DAY_3                                                                  = 3;
    public static final int _EMR_DAY_5                                                                  = 5;
    public static final int _EMR_DAY_10                                                                 = 10;

}
