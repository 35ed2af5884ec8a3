/*
 * Gives twenty int codes, 1 through 20 with each used once, split by name into the SC1 to SC4
 * groups; the class is final and has only static constants, so an instance carries no data even
 * though it is Serializable.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_SC_CATEGORY implements java.io.Serializable {
    public static final int _E_SC1_AL = 3;

    public static final int _E_SC1_BC = 20;

    public static final int _E_SC1_CU = 5;

    public static final int _E_SC1_NI = 13;

    public static final int _E_SC1_PB = 8;

    public static final int _E_SC1_SN = 14;

    public static final int _E_SC1_ZN = 12;

    public static final int _E_SC2_BU = 4;

    public static final int _E_SC2_FU = 6;

    public static final int _E_SC2_HC = 7;

    public static final int _E_SC2_LU = 19;

    public static final int _E_SC2_NR = 17;

    public static final int _E_SC2_RB = 9;

    public static final int _E_SC2_RU = 10;

    public static final int _E_SC2_SP = 18;

    /**
     * Values do not follow the groups: SC3 holds 1 and 2 while SC1 holds 20, so no range test on a
     * value recovers its group.
     */
    public static final int _E_SC3_AG = 2;

    public static final int _E_SC3_AU = 1;

    public static final int _E_SC3_SC = 15;

    public static final int _E_SC4_SS = 16;

    public static final int _E_SC4_WR = 11;
};
