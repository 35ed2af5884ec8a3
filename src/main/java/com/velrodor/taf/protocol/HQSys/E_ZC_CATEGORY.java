/*
 * Int constants run from 2 to 26 in ascending order, with 1, 7 and 17 absent, so a code can't be
 * used as a dense array index without handling those holes.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_ZC_CATEGORY implements Serializable {
    /**
     * Names carry one of two prefixes, ZC1 or ZC2, but the numbers form one sequence across both,
     * so the prefix can't be recovered from a value by range.
     */
    public static final int _E_ZC1_CF = 2;
    public static final int _E_ZC1_FG = 3;
    public static final int _E_ZC2_JR = 4;
    public static final int _E_ZC2_LR = 5;
    public static final int _E_ZC1_MA = 6;
    public static final int _E_ZC1_OI = 8;
    public static final int _E_ZC2_PM = 9;
    public static final int _E_ZC2_RI = 10;
    public static final int _E_ZC1_RM = 11;
    public static final int _E_ZC2_RS = 12;
    public static final int _E_ZC2_SF = 13;
    public static final int _E_ZC2_SM = 14;
    public static final int _E_ZC1_SR = 15;
    public static final int _E_ZC1_TA = 16;
    public static final int _E_ZC2_WH = 18;
    public static final int _E_ZC1_ZC = 19;
    public static final int _E_ZC2_CY = 20;
    public static final int _E_ZC2_AP = 21;
    public static final int _E_ZC2_UR = 22;
    public static final int _E_ZC2_CJ = 23;
    public static final int _E_ZC1_PF = 24;
    public static final int _E_ZC1_SA = 25;
    public static final int _E_ZC2_PK = 26;
}
