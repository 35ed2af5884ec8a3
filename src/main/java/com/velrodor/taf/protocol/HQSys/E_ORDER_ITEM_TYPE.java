/*
 * Defines int order-item codes in which every nonzero value is a single bit (1, 2, 4, 8, 16), so
 * several can be combined with | and tested with &, e.g. 1 | 4 = 5 and 5 & 4 != 0; 0 has no bit
 * set.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_ORDER_ITEM_TYPE implements Serializable {
    public static final int _E_ORDER_ITEM_NO                                                            = 0;
    public static final int _E_ORDER_ITEM_TRADE                                                         = 1;
    public static final int _E_ORDER_ITEM_CANCEL                                                        = 2;
    public static final int _E_ORDER_ITEM_BIG                                                           = 4;
    public static final int _E_ORDER_ITEM_ADD                                                           = 8;
    public static final int _E_ORDER_ITEM_PARTTRADE                                                     = 16;

}
