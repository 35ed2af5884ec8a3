/*
 * Sort codes: 0 default, 1 ascending, 2 for _E_SORT_DESCEN; an int field never set reads as
 * default.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_SORT_METHOD implements java.io.Serializable {
    public static final int _E_SORT_ASCEND = 1;

    public static final int _E_SORT_DEFAULT = 0;

    public static final int _E_SORT_DESCEN = 2;
};
