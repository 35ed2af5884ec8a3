/*
 * Business-type codes for index requests: 0 none, 1 new PC, 2 old PC, 3 mobile.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_INDEX_BUSINESS_TYPE implements Serializable {
	// none
    public static final int _E_INDEX_BUS_NONE = 0;
    // new pc
    public static final int _E_INDEX_BUS_NEW_PC = 1;
    // old pc
    public static final int _E_INDEX_BUS_OLD_PC = 2;
    // mobile
    public static final int _E_BUS_MOBILE = 3;
}
