/*
 * Defines int market codes as compile-time constants, so any class that reads one gets the number
 * built into it and keeps the old value if this file changes and that class is not rebuilt. The
 * codes are unique but not contiguous: 0 to 53 run without a break, then come sparse groups at 60
 * to 68 (63 absent), 90 to 97, 100 to 104 and 110 to 113. Because they are plain ints, nothing
 * stops a caller from passing a number that matches no constant here, such as 54 or 63.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_MARKET_CODE implements Serializable {
    /**
     * Zero is a real market code here, and the class has no "none" entry, so an int field never
     * assigned holds this market's code.
     */
    public static final int _E_MARKET_SZ                                                                = 0;
    public static final int _E_MARKET_SH                                                                = 1;
    public static final int _E_MARKET_HK                                                                = 2;
    public static final int _E_MARKET_SF                                                                = 3;
    /**
     * The names at 4, 5 and 6 reappear with numeric suffixes from 90 and with OPTION or COMBI
     * suffixes from 100, but no single offset turns a base code into a suffixed one: 4 to 90 is a
     * step of 86, while 5 to 94 is a step of 89.
     */
    public static final int _E_MARKET_SC                                                                = 4;
    public static final int _E_MARKET_DC                                                                = 5;
    public static final int _E_MARKET_ZC                                                                = 6;
    public static final int _E_MARKET_BJ                                                                = 7;
    public static final int _E_MARKET_SJ                                                                = 8;
    public static final int _E_MARKET_LDJ                                                               = 9;
    public static final int _E_MARKET_TJ                                                                = 10;
    public static final int _E_MARKET_DY                                                                = 11;
    public static final int _E_MARKET_GJ                                                                = 12;
    public static final int _E_MARKET_NASDAQ                                                            = 13;
    public static final int _E_MARKET_NYSE                                                              = 14;
    public static final int _E_MARKET_AMEX                                                              = 15;
    public static final int _E_MARKET_HSI                                                               = 16;
    public static final int _E_MARKET_USI                                                               = 17;
    public static final int _E_MARKET_NK225                                                             = 18;
    public static final int _E_MARKET_KOSPI                                                             = 19;
    public static final int _E_MARKET_TWII                                                              = 20;
    public static final int _E_MARKET_STI                                                               = 21;
    public static final int _E_MARKET_KLSE                                                              = 22;
    public static final int _E_MARKET_SETI                                                              = 23;
    public static final int _E_MARKET_JKSE                                                              = 24;
    public static final int _E_MARKET_AORD                                                              = 25;
    public static final int _E_MARKET_NZSE                                                              = 26;
    public static final int _E_MARKET_SENSEX                                                            = 27;
    public static final int _E_MARKET_GSPTSE                                                            = 28;
    public static final int _E_MARKET_USD                                                               = 29;
    public static final int _E_MARKET_CAC                                                               = 30;
    public static final int _E_MARKET_DAX                                                               = 31;
    public static final int _E_MARKET_AEX                                                               = 32;
    public static final int _E_MARKET_OMX20                                                             = 33;
    public static final int _E_MARKET_BFX                                                               = 34;
    public static final int _E_MARKET_SSMI                                                              = 35;
    public static final int _E_MARKET_IBOVESPA                                                          = 36;
    public static final int _E_MARKET_RTS                                                               = 37;
    public static final int _E_MARKET_MIB                                                               = 38;
    public static final int _E_MARKET_FX                                                                = 39;
    public static final int _E_MARKET_FTSE                                                              = 40;
    public static final int _E_MARKET_COMEX                                                             = 41;
    public static final int _E_MARKET_LME                                                               = 42;
    public static final int _E_MARKET_NYMEX                                                             = 43;
    public static final int _E_MARKET_CBOT                                                              = 44;
    public static final int _E_MARKET_IPE                                                               = 45;
    public static final int _E_MARKET_FUND                                                              = 46;
    public static final int _E_MARKET_TB                                                                = 47;
    public static final int _E_MARKET_CNY                                                               = 48;
    public static final int _E_MARKET_XS                                                                = 49;
    /**
     * Shares the HK part of its name with codes 2 and 65, yet the three values 2, 50 and 65 follow
     * no pattern, so nothing in the value alone groups them.
     */
    public static final int _E_MARKET_DELAY_HK                                                          = 50;
    public static final int _E_MARKET_BS                                                                = 51;
    public static final int _E_MARKET_HT                                                                = 52;
    /**
     * 53 ends the unbroken run that starts at 0, so an array sized 54 and indexed by code covers
     * exactly 0 to 53; nothing is defined for 54 through 59.
     */
    public static final int _E_MARKET_WT                                                                = 53;
    /**
     * Codes resume here after the six unused values 54 to 59.
     */
    public static final int _E_MARKET_DSE                                                               = 60;
    public static final int _E_MARKET_SOUTH                                                             = 61;
    public static final int _E_MARKET_NORTH                                                             = 62;
    /**
     * 63 is skipped between NORTH at 62 and this code at 64.
     */
    public static final int _E_MARKET_GGT                                                               = 64;
    public static final int _E_MARKET_HKDARK                                                            = 65;
    public static final int _E_MARKET_SGT                                                               = 66;
    public static final int _E_MARKET_HGT                                                               = 67;
    /**
     * 68 is the last code below 90; 69 through 89 are unassigned.
     */
    public static final int _E_MARKET_SZATP                                                             = 68;
    /**
     * Codes 90 to 97 form one block: SC1 to SC4 at 90 to 93, DC1 and DC2 at 94 and 95, ZC1 and ZC2
     * at 96 and 97; 98 and 99 are unused.
     */
    public static final int _E_MARKET_SC1                                                               = 90;
    public static final int _E_MARKET_SC2                                                               = 91;
    public static final int _E_MARKET_SC3                                                               = 92;
    public static final int _E_MARKET_SC4                                                               = 93;
    public static final int _E_MARKET_DC1                                                               = 94;
    public static final int _E_MARKET_DC2                                                               = 95;
    public static final int _E_MARKET_ZC1                                                               = 96;
    public static final int _E_MARKET_ZC2                                                               = 97;
    /**
     * The OPTION codes 100 to 104 follow a different order from the 90 block (DC1, ZC1, then SC1
     * to SC3), and there are none for SC4, DC2 or ZC2, so no fixed offset maps them back: 100
     * minus 94 is 6, but 102 minus 90 is 12.
     */
    public static final int _E_MARKET_DC1OPTION                                                         = 100;
    public static final int _E_MARKET_ZC1OPTION                                                         = 101;
    public static final int _E_MARKET_SC1OPTION                                                         = 102;
    public static final int _E_MARKET_SC2OPTION                                                         = 103;
    public static final int _E_MARKET_SC3OPTION                                                         = 104;
    /**
     * The COMBI codes 110 to 113 use yet another order (ZC1, ZC2, DC1, DC2) and have none for the
     * SC names; 105 to 109 are unused, and 113 is the largest value in the class.
     */
    public static final int _E_MARKET_ZC1COMBI                                                          = 110;
    public static final int _E_MARKET_ZC2COMBI                                                          = 111;
    public static final int _E_MARKET_DC1COMBI                                                          = 112;
    public static final int _E_MARKET_DC2COMBI                                                          = 113;

}
