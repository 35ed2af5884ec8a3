/*
 * Holds two int constants, 0 and 1, and nothing else.
 */
package com.velrodor.taf.protocol.DataCenterRzrq;

import java.io.Serializable;

public final class ORDER_ORDER implements Serializable {
    public static final int _E_ORDER_ASC = 1;
    public static final int _E_ORDER_DESC = 0;
}
