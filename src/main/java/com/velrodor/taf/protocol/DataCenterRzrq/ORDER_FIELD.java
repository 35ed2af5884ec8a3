/*
 * Holds three int constants, codes 0 to 2, with no fields or methods beyond them.
 */
package com.velrodor.taf.protocol.DataCenterRzrq;

import java.io.Serializable;

public final class ORDER_FIELD implements Serializable {
    public static final int _E_ORDER_BUYVALUE = 1;
    public static final int _E_ORDER_BUYVALUESPEED = 2;
    public static final int _E_ORDER_TRADEDATE = 0;
}
