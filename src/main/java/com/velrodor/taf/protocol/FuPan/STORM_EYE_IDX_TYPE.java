/*
 * Integer constants for the two index types: NUM is 0 and LEVEL is 1.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class STORM_EYE_IDX_TYPE implements Serializable {
    public static final int _STORM_EYE_IDX_TYPE_LEVEL = 1;
    public static final int _STORM_EYE_IDX_TYPE_NUM = 0;
}
