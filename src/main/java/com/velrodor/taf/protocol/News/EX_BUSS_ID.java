/*
 * Integer codes held as public static final constants in a class with no instance fields or
 * methods. The values rise from 0 to 27 in declaration order, with 11 unassigned. Each constant
 * has a distinct value, so an int field carrying one of these codes can be compared against them
 * directly.
 */
package com.velrodor.taf.protocol.News;

import java.io.Serializable;

/**
 * 外部业务定义
 */
public final class EX_BUSS_ID implements Serializable {

    public static final int _EET_F10 = 0;
    public static final int _EET_LEADER = 1;
    public static final int _EET_INFO = 2;
    public static final int _EET_PCONLINE = 3;
    public static final int _EET_PCOEM = 4;
    public static final int _EET_OEM = 5;
    public static final int _EET_ZGB = 6;
    public static final int _EET_GDS = 7;
    public static final int _EET_JJJ = 8;
    public static final int _EET_ZGBAPP = 9;
    public static final int _EET_GDSAPP = 10;
    /**
     * Numbering jumps from 10 to 12 here; no constant in this class has the value 11.
     */
    public static final int _EET_PCINFO = 12;
    public static final int _EET_THEME_EDIT = 13;
    public static final int _EET_TZYAPP = 14;
    public static final int _EET_TZYPC = 15;
    public static final int _EET_HOT_NEWS = 16;
    public static final int _EET_BEINIU_APP = 17;
    public static final int _EET_DONGGUAN_APP = 18;
    public static final int _EET_BEINIU_IOS = 19;
    public static final int _EET_WEIXIN = 20;
    public static final int _EET_NMAX_AND = 21;
    public static final int _EET_NMAX_IOS = 22;
    public static final int _EET_HLZQ = 23;
    public static final int _EET_DZJJ = 24;
    public static final int _EET_YTG = 25;
    public static final int _EET_NRZL = 26;
    public static final int _EET_FLOWATTACH = 27;
}
