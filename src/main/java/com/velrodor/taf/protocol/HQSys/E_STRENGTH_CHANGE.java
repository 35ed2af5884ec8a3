/*
 * Codes 1 to 3 with no 0, so an int field never set matches none of them, not even _NO_CHANGE.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_STRENGTH_CHANGE implements java.io.Serializable {
    public static final int _DOWN_CHANGE = 3;

    public static final int _NO_CHANGE = 1;

    public static final int _UP_CHANGE = 2;
};
