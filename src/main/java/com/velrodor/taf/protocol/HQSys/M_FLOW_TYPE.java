/*
 * Holds one int constant, value 1, as a flow-type code.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class M_FLOW_TYPE implements Serializable {
    public static final int _TYPE_GREATER_OR_LESS_THAN_ZERO = 1;
}
