/*
 * Defines a closed set of int tag codes as public constants on a final class with no instance
 * state, so these values are carried as plain ints rather than as an enum type.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_ZT_TAG_TYPE implements Serializable {
    /**
     * Codes run without gaps from 0 here up to _E_ZT_TAG_UNKNOW at 17, and each value is written
     * out by hand, so a code inserted mid-list would need every later value renumbered by hand.
     */
    public static final int _E_ZT_TAG_ALL = 0;
    public static final int _E_ZT_TAG_ONE_BOARD = 1;
    public static final int _E_ZT_TAG_NUCLEAR_BUTTON = 2;
    public static final int _E_ZT_TAG_SEC_BOARD = 3;
    public static final int _E_ZT_TAG_CALL_AUCTION_RUSH = 4;
    public static final int _E_ZT_TAG_LAN_BOARD = 5;
    public static final int _E_ZT_TAG_OLD_DRAGON_RALLY = 6;
    public static final int _E_ZT_TAG_OPEN_BOARD_ZT = 7;
    public static final int _E_ZT_TAG_FAN_BAO_ZT = 8;
    public static final int _E_ZT_TAG_HIGH_HUNDRED = 9;
    public static final int _E_ZT_TAG_DAMIAN = 10;
    public static final int _E_ZT_TAG_DALONGLEG = 11;
    public static final int _E_ZT_TAG_VOL_UP = 12;
    public static final int _E_ZT_TAG_VOL_DOWN = 13;
    public static final int _E_ZT_TAG_SMALL_STOCK = 14;
    public static final int _E_ZT_TAG_WEIGHTED_UP = 15;
    public static final int _E_ZT_TAG_WEIGHTED_DOWN = 16;
    public static final int _E_ZT_TAG_UNKNOW = 17;
    /**
     * At 18 this sits one past the last real code, so a check such as value < _E_ZT_TAG_END admits
     * exactly 0 through 17.
     */
    public static final int _E_ZT_TAG_END = 18;
    
    public E_ZT_TAG_TYPE() {
    }
}
