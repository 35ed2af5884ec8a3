/*
 * Defines int market-type codes numbered 0 through 15 without gaps, plus a separate 99 under the
 * NONE name; they are compile-time constants built into any class that reads them.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_MARKET_TYPE implements Serializable {
    /**
     * Zero names a real type rather than NONE, so an int field left at its default reads as this
     * type; a field that means "no type" has to be set to 99 explicitly.
     */
    public static final int _E_TYPE_SZ_AB                                                               = 0;
    public static final int _E_TYPE_SH_AB                                                               = 1;
    public static final int _E_TYPE_BK_ZS                                                               = 2;
    public static final int _E_TYPE_QH_GZ                                                               = 3;
    public static final int _E_TYPE_QH_TB                                                               = 4;
    public static final int _E_TYPE_SH_ZQ_HG                                                            = 5;
    public static final int _E_TYPE_SZ_ZQ_HG                                                            = 6;
    public static final int _E_TYPE_GGT                                                                 = 7;
    public static final int _E_TYPE_SH_KCB                                                              = 8;
    public static final int _E_TYPE_SH_OPTION                                                           = 9;
    public static final int _E_TYPE_SZ_OPTION                                                           = 10;
    public static final int _E_TYPE_SZ_GZGG                                                             = 11;
    public static final int _E_TYPE_SZ_CYREG                                                            = 12;
    public static final int _E_TYPE_SF_OPTION                                                           = 13;
    public static final int _E_TYPE_SZ_ZQXQ                                                             = 14;
    /**
     * 15 closes the contiguous run, so a loop from 0 to 15 visits every type except NONE.
     */
    public static final int _E_TYPE_BJ_AB                                                               = 15;
    /**
     * 99 sits far outside the run, so a range check such as type <= 15 treats NONE as out of
     * range.
     */
    public static final int _E_TYPE_NONE                                                                = 99;

}
