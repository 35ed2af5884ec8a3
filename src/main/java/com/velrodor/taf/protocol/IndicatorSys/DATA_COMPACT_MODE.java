package com.velrodor.taf.protocol.IndicatorSys;

import java.io.Serializable;

/**
 * Defines three int push-type constants: 0 for none, 1 to require and 2 to cancel.
 */
public final class DATA_COMPACT_MODE implements Serializable {
    public static final int _DCM_JCE = 1;
    public static final int _DCM_LZ4 = 2;
    public static final int _DCM_UNKNOWN = 0;
}
