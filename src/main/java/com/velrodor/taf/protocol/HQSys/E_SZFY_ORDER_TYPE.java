/*
 * Three int codes, 0 to 2, are kept as static constants and used as raw ints rather than as an
 * enum.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_SZFY_ORDER_TYPE implements Serializable {
    public static final int _E_SZFY_TIMES = 0;
    public static final int _E_SZFY_VOL = 1;
    public static final int _E_SZFY_AMT = 2;
}
