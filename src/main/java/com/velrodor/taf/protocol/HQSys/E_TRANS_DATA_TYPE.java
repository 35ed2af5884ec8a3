/*
 * Two int codes, 0 and 1, kept as static constants rather than an enum.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_TRANS_DATA_TYPE implements Serializable {
    public static final int _E_TRANS_DATA_NORMAL = 0;
    public static final int _E_TRANS_DATA_BIG = 1;
}
