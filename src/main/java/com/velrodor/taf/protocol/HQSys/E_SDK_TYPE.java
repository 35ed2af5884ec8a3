/*
 * Int codes for SDK kinds; 0 is none, so an int field never set reads as none.
 */
package com.velrodor.taf.protocol.HQSys;

public final class E_SDK_TYPE implements java.io.Serializable {
    public static final int _E_SDK_TYPE_CPP = 1;

    public static final int _E_SDK_TYPE_JAVA = 2;

    public static final int _E_SDK_TYPE_NONE = 0;
};
