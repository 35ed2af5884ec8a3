/*
 * Bit flags, each a distinct power of two from 1 to 32, so several combine with |; _E_SNAP_TICK |
 * _E_SNAP_HQ is 3, all six together give 63, and 0 is the empty set.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_SNAP_FIELD_DATA implements java.io.Serializable {
    public static final int _E_SNAP_BUYORDER = 8;

    public static final int _E_SNAP_HQ = 2;

    public static final int _E_SNAP_NONE = 0;

    public static final int _E_SNAP_ORDERREC = 32;

    public static final int _E_SNAP_SELLORDER = 16;

    public static final int _E_SNAP_TICK = 1;

    public static final int _E_SNAP_TRANS = 4;
};
