/*
 * Rank selectors as bit flags: each named value is a distinct power of two from 1 to 256, so a set
 * is built with OR, for example UP | DROP gives 3.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class H_ZH_RANK_TYPE implements Serializable {
    /**
     * 4095 has the low twelve bits set, so it covers all nine named flags and also the 512, 1024
     * and 2048 bits, which have no name here.
     */
    public static final int _E_ZH_RANK_ALL = 4095;
    public static final int _E_ZH_RANK_AMOUNT = 128;
    public static final int _E_ZH_RANK_DROP = 2;
    public static final int _E_ZH_RANK_LIANGBI = 64;
    public static final int _E_ZH_RANK_SPEED_LAST = 8;
    public static final int _E_ZH_RANK_SPEED_TOP = 4;
    public static final int _E_ZH_RANK_UP = 1;
    public static final int _E_ZH_RANK_WEIBI_LAST = 32;
    public static final int _E_ZH_RANK_WEIBI_TOP = 16;
    public static final int _E_ZH_RANK_ZHENFU = 256;
}
