/*
 * Order event codes, many in buy and sell pairs where the sell code is one above the buy code,
 * e.g. _E_STOCK_CANCEL_BUY 26 and _E_STOCK_CANCEL_SELL 27. They are plain codes, not masks, so
 * they cannot be combined with |.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_STOCK_ORDER_TYPE implements java.io.Serializable {
    /**
     * From 61 up the buy code in each pair is odd (61, 63, 65, 67, 71, 73), while below 60 it is
     * even (0, 6, 8, 14, 16, 26), so parity cannot tell buy from sell.
     */
    public static final int _E_STOCK_AUCTION_CANCEL_BUY = 61;

    public static final int _E_STOCK_AUCTION_CANCEL_SELL = 62;

    public static final int _E_STOCK_BUY_FEN_DAN = 16;

    public static final int _E_STOCK_CANCEL_BUY = 26;

    public static final int _E_STOCK_CANCEL_SELL = 27;

    public static final int _E_STOCK_CLIP_ORDER = 57;

    public static final int _E_STOCK_DOWN_STOP = 3;

    public static final int _E_STOCK_FRONTLINE_BUY = 73;

    public static final int _E_STOCK_FRONTLINE_SELL = 74;

    public static final int _E_STOCK_HEDGE_ORDER = 58;

    public static final int _E_STOCK_HIGH_DIVING = 24;

    /**
     * Down is 59 and up is 60, the reverse of the stop pairs where up is the lower code (2 and 3,
     * 4 and 5).
     */
    public static final int _E_STOCK_JUMP_PRICE_DOWN_ORDER = 59;

    public static final int _E_STOCK_JUMP_PRICE_UP_ORDER = 60;

    public static final int _E_STOCK_LAGRGE_SELL_OUT = 15;

    public static final int _E_STOCK_LARGE_BUY_IN = 14;

    public static final int _E_STOCK_MAIN_TURNOVER_BUY = 65;

    public static final int _E_STOCK_MAIN_TURNOVER_SELL = 66;

    public static final int _E_STOCK_OPEN_DOWN_STOP = 5;

    public static final int _E_STOCK_OPEN_UP_STOP = 4;

    /**
     * _E_STOCK_ORDER_ALL is the code 99 on its own, not the OR of the other codes.
     */
    public static final int _E_STOCK_ORDER_ALL = 99;

    public static final int _E_STOCK_PAD_ORDER = 55;

    public static final int _E_STOCK_POST_LARGE_BUY = 6;

    public static final int _E_STOCK_POST_LARGE_SELL = 7;

    public static final int _E_STOCK_PRESS_ORDER = 56;

    public static final int _E_STOCK_QUICK_BUCKUP = 23;

    public static final int _E_STOCK_QUICK_DOWN = 25;

    public static final int _E_STOCK_RADAR = 51;

    public static final int _E_STOCK_ROCKET_RUSH = 22;

    public static final int _E_STOCK_SELL_FEN_DAN = 17;

    public static final int _E_STOCK_SHADOWLESS_BUY = 63;

    public static final int _E_STOCK_SHADOWLESS_SELL = 64;

    /**
     * _E_STOCK_SUPER_BUY is 0, so an int field never set reads as this type rather than as no
     * type.
     */
    public static final int _E_STOCK_SUPER_BUY = 0;

    public static final int _E_STOCK_SUPER_CRACK = 70;

    public static final int _E_STOCK_SUPER_LARGE_BUY = 8;

    public static final int _E_STOCK_SUPER_LARGE_SELL = 9;

    public static final int _E_STOCK_SUPER_MAIN_BUY = 71;

    public static final int _E_STOCK_SUPER_MAIN_SELL = 72;

    public static final int _E_STOCK_SUPER_PICK = 69;

    public static final int _E_STOCK_SUPER_SELL = 1;

    public static final int _E_STOCK_TAKEALL_BUY = 67;

    public static final int _E_STOCK_TAKEALL_SELL = 68;

    public static final int _E_STOCK_UP_STOP = 2;
};
