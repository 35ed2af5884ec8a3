/*
 * Six consecutive int codes from 0 to 5, where 0 is the unknown case, which is also the value an
 * unset int field holds.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_ZR_TYPE implements Serializable {
    public static final int _E_ZR_TYPE_UNKNOWN = 0;
    public static final int _E_ZR_TYPE_XYZR = 1;
    public static final int _E_ZR_TYPE_ZSZR = 2;
    public static final int _E_ZR_TYPE_LXJHJJZR = 3;
    public static final int _E_ZR_TYPE_JHJJZR = 4;
    public static final int _E_ZR_TYPE_FX = 5;
}
