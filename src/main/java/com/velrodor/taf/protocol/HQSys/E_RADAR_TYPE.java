/*
 * Defines two int codes, 1 and 2; 0 matches neither, so an unset int field names no type.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_RADAR_TYPE implements Serializable {
    public static final int _E_RADAR_BUY                                                                = 1;
    public static final int _E_RADAR_SELL                                                               = 2;

}
