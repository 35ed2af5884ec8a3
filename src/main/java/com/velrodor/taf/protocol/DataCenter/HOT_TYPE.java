/*
 * Holds the three heat type codes 0, 1 and 2 as plain int constants.
 */
package com.velrodor.taf.protocol.DataCenter;

import java.io.Serializable;

/**
 * 热度类型
 */
public final class HOT_TYPE implements Serializable {
    public static final int _E_HOT_48 = 0;
    public static final int _E_HOT_24_00 = 1;
    public static final int _E_HOT_24_15 = 2;
}
