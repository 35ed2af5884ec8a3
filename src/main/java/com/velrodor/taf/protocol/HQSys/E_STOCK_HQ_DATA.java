/*
 * Bit masks, each a distinct power of two from 1 to 262144 (1 << 18), so several combine with |
 * into one int and are tested with &; 16 has no constant, and _E_SHD_NONE at 0 is the empty set.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_STOCK_HQ_DATA implements java.io.Serializable {
    public static final int _E_SHD_10DAY_ZJ = 256;

    public static final int _E_SHD_10MIN_ZJ = 8192;

    /**
     * Day windows take bits 5 to 8 and minute windows bits 11 to 15, so _E_SHD_1DAY_ZJ |
     * _E_SHD_5DAY_ZJ is 160.
     */
    public static final int _E_SHD_1DAY_ZJ = 32;

    public static final int _E_SHD_30MIN_ZJ = 16384;

    public static final int _E_SHD_3DAY_ZJ = 64;

    public static final int _E_SHD_3MIN_ZJ = 2048;

    public static final int _E_SHD_5DAY_ZJ = 128;

    public static final int _E_SHD_5MIN_ZJ = 4096;

    public static final int _E_SHD_60MIN_ZJ = 32768;

    public static final int _E_SHD_AUCTION = 262144;

    public static final int _E_SHD_BLOCK = 4;

    public static final int _E_SHD_CW = 1024;

    public static final int _E_SHD_DAY_MF = 65536;

    public static final int _E_SHD_DDE = 512;

    public static final int _E_SHD_DERIVE = 8;

    public static final int _E_SHD_NONE = 0;

    public static final int _E_SHD_OPTION = 131072;

    public static final int _E_SHD_ORDER = 2;

    public static final int _E_SHD_SIMPLE = 1;
};
