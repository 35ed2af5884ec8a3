/*
 * Defines four int record codes, 0 to 3, in which 3 equals 1 | 2, so bit 0 is set for both BIG
 * names and bit 1 for both CANCEL names, e.g. 3 & 1 = 1.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_ORDER_REC_TYPE implements Serializable {
    public static final int _E_ORDER_REC_NORMAL                                                         = 0;
    public static final int _E_ORDER_REC_BIG                                                            = 1;
    public static final int _E_ORDER_REC_CANCEL                                                         = 2;
    public static final int _E_ORDER_REC_CANCEL_BIG                                                     = 3;

}
