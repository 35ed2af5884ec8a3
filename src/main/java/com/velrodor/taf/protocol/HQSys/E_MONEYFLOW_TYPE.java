/*
 * Defines four int codes, 0 to 3; DOUBLE_NEW at 3 is a separate value from DOUBLE at 0, so a
 * comparison against one never matches the other.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_MONEYFLOW_TYPE implements Serializable {
    public static final int _E_MONEYFLOW_DOUBLE                                                         = 0;
    public static final int _E_MONEYFLOW_INITIATIVE                                                     = 1;
    public static final int _E_MONEYFLOW_PASSIVE                                                        = 2;
    public static final int _E_MONEYFLOW_DOUBLE_NEW                                                     = 3;

}
