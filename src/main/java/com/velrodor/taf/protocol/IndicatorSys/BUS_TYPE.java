/*
 * Defines two int business-type constants, with values 1 and 2.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import java.io.Serializable;

public final class BUS_TYPE implements Serializable {

    public static final int _BT_FUPAN = 1;
    public static final int _BT_INDEX = 2;
}
