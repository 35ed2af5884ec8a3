/*
 * Enumerates twenty volume bands as int constants 0 to 19. Each constant's comment gives the
 * band's bounds, and 19 covers everything above 7000.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * Codes rise with the band. For example, a volume of 250 falls in the 200 to 500 band, code 11, so
 * comparing codes orders bands from smallest to largest.
 */
public final class TRANS_VOL_RANGE implements Serializable {

    // 0～1
    public static final int _E_TRANS_VOL_0_1 = 0;

    // 1～3
    public static final int _E_TRANS_VOL_1_3 = 1;

    // 3～7
    public static final int _E_TRANS_VOL_3_7 = 2;

    // 7～10
    public static final int _E_TRANS_VOL_7_10 = 3;

    // 10～15
    public static final int _E_TRANS_VOL_10_15 = 4;

    // 15～20
    public static final int _E_TRANS_VOL_15_20 = 5;

    // 20～30
    public static final int _E_TRANS_VOL_20_30 = 6;

    // 30～50
    public static final int _E_TRANS_VOL_30_50 = 7;

    // 50～70
    public static final int _E_TRANS_VOL_50_70 = 8;

    // 70～100
    public static final int _E_TRANS_VOL_70_100 = 9;

    // 100～200
    public static final int _E_TRANS_VOL_100_200 = 10;

    // 200～500
    public static final int _E_TRANS_VOL_200_500 = 11;

    // 500～700
    public static final int _E_TRANS_VOL_500_700 = 12;

    // 700～1000
    public static final int _E_TRANS_VOL_700_1000 = 13;

    // 1000～1500
    public static final int _E_TRANS_VOL_1000_1500 = 14;

    // 1500～2000
    public static final int _E_TRANS_VOL_1500_2000 = 15;

    // 2000～3000
    public static final int _E_TRANS_VOL_2000_3000 = 16;

    // 3000～5000
    public static final int _E_TRANS_VOL_3000_5000 = 17;

    // 5000～7000
    public static final int _E_TRANS_VOL_5000_7000 = 18;

    // 7000以上
    public static final int _E_TRANS_VOL_7000_MAX = 19;
};
