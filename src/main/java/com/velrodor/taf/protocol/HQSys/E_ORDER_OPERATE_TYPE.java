/*
 * Defines three int codes, 0 to 2, under the BUY, SELL and CANCAL names; an unset int field reads
 * as the BUY code.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_ORDER_OPERATE_TYPE implements Serializable {
    public static final int _E_BUY_ORDER                                                                = 0;
    public static final int _E_SELL_ORDER                                                               = 1;
    public static final int _E_CANCAL_ORDER                                                             = 2;

}
