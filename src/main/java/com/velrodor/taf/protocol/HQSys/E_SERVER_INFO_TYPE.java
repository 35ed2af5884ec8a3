/*
 * Int codes 0 to 2 for server info kinds; an int field never set reads as _E_SIT_NONE.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_SERVER_INFO_TYPE implements java.io.Serializable {
    public static final int _E_SIT_COMMOM = 1;

    public static final int _E_SIT_NONE = 0;

    public static final int _E_SIT_SDK = 2;
};
