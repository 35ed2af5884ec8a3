/*
 * Two int constants: 0 for the descending flag and 1 for ascending.
 */
package com.velrodor.taf.protocol.DataCenter;

import java.io.Serializable;

public final class ORDER_ORDER implements Serializable {
    public static final int _E_ORDER_DESC = 0;
    public static final int _E_ORDER_ASC = 1;
}
