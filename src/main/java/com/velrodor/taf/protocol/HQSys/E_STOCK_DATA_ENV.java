/*
 * Gives 25 sequential int codes, 0 to 24 with no gaps, where 0 is _E_SHDE_NORMAL. They are plain
 * codes, not masks: _E_SHDE_PRICE | _E_SHDE_LIST_QT is 3, which is _E_SHDE_LIST_1DAYZJ, not a pair
 * of settings.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_STOCK_DATA_ENV implements java.io.Serializable {
    public static final int _E_SHDE_LIST_10DAYZJ = 6;

    public static final int _E_SHDE_LIST_10MINZJ = 10;

    /**
     * The ZJ entries keep the window order of the ZJ masks in E_STOCK_HQ_DATA: DAY codes 3 to 6
     * line up with masks 32 to 256 and MIN codes 8 to 12 with 2048 to 32768, with
     * _E_SHDE_SIMPLE_STATUS at 7 between the runs.
     */
    public static final int _E_SHDE_LIST_1DAYZJ = 3;

    public static final int _E_SHDE_LIST_30MINZJ = 11;

    public static final int _E_SHDE_LIST_3DAYZJ = 4;

    public static final int _E_SHDE_LIST_3MINZJ = 8;

    public static final int _E_SHDE_LIST_5DAYZJ = 5;

    public static final int _E_SHDE_LIST_5MINZJ = 9;

    public static final int _E_SHDE_LIST_60MINZJ = 12;

    public static final int _E_SHDE_LIST_BOND = 20;

    public static final int _E_SHDE_LIST_CDDP = 16;

    public static final int _E_SHDE_LIST_CDFP = 17;

    public static final int _E_SHDE_LIST_FUND = 19;

    public static final int _E_SHDE_LIST_FX = 23;

    public static final int _E_SHDE_LIST_GPC = 24;

    public static final int _E_SHDE_LIST_HK = 21;

    public static final int _E_SHDE_LIST_JDCX = 18;

    public static final int _E_SHDE_LIST_NEWQT = 14;

    public static final int _E_SHDE_LIST_QT = 2;

    public static final int _E_SHDE_LIST_QT_MF = 13;

    public static final int _E_SHDE_LIST_US = 22;

    public static final int _E_SHDE_LIST_ZXG = 15;

    public static final int _E_SHDE_NORMAL = 0;

    public static final int _E_SHDE_PRICE = 1;

    public static final int _E_SHDE_SIMPLE_STATUS = 7;
};
