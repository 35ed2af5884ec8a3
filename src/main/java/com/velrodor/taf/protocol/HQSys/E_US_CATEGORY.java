/*
 * Four int codes that are neither consecutive nor declared in ascending order, so match by
 * constant name, not by position.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_US_CATEGORY implements Serializable {
    public static final int _E_US_ZQ = 66;
    public static final int _E_US_OTHRE = 79;
    public static final int _E_US_JJ = 70;
    public static final int _E_US_NORMAL = 83;
}
