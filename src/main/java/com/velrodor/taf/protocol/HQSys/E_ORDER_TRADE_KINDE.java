/*
 * Defines three int order-kind codes, 0 to 2, with 0 under the MARKET_PRICE name, so a
 * zero-initialised field selects that kind.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_ORDER_TRADE_KINDE implements Serializable {
    public static final int _E_ORDER_MARKET_PRICE                                                       = 0;
    public static final int _E_ORDER_FIXED_PRICE                                                        = 1;
    public static final int _E_ORDER_BEST_SCHEME                                                        = 2;

}
