/*
 * Holds int category codes as static constants only, with no instance state, so callers compare
 * and send the raw ints and any int is accepted where one is expected.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_TB_CATEGORY implements Serializable {
    /**
     * Codes start at 1, not 0, so a zero int field matches no constant in this class.
     */
    public static final int _E_TB_LW = 1;
    public static final int _E_TB_XYZR_A = 2;
    public static final int _E_TB_ZSZR_A = 3;
    public static final int _E_TB_XYZR_B = 4;
    public static final int _E_TB_ZSZR_B = 5;
    public static final int _E_TB_ZS = 6;
    public static final int _E_TB_YZB = 7;
    public static final int _E_TB_DSC = 8;
    public static final int _E_TB_DGP = 9;
    public static final int _E_TB_YXG = 10;
    public static final int _E_TB_JJZRGP = 11;
    public static final int _E_TB_LXJJZRGP = 12;
    public static final int _E_TB_JJZRQQ = 13;
    public static final int _E_TB_ZXJJZRQQ = 14;
    public static final int _E_TB_YYSG = 15;
    public static final int _E_TB_YYHG = 16;
    public static final int _E_TB_FX = 17;
    public static final int _E_TB_LWB = 18;
    public static final int _E_TB_FXSG = 19;
    public static final int _E_TB_ZQ = 20;
    public static final int _E_TB_KZZ = 21;
    /**
     * The value jumps from 21 to 33, so codes 22 through 32 have no constant here.
     */
    public static final int _E_TB_JXC = 33;
}
