/*
 * Integer codes for five kinds of endpoint, numbered 1 to 5; the class holds only constants.
 */
package com.velrodor.taf.protocol.Base;

import java.io.Serializable;

public final class EIPType implements Serializable {

    public static final int _WUPPROXY = 1;
    public static final int _PUSHCONN = 2;
    public static final int _TRADEHTTP = 3;
    public static final int _HQCONN = 4;
    public static final int _TRADECONN = 5;
}
