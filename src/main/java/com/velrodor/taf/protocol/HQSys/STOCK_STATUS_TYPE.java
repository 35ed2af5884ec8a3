/*
 * Names six int status codes, 0 through 5, as compile-time constants; the class has no other
 * members.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class STOCK_STATUS_TYPE implements Serializable {
    public static final int _NORMAL_STOCK = 0;
    public static final int _EXIT_STOCK = 1;
    public static final int _RISK_STOCK = 2;
    public static final int _DELETED_STOCK = 3;
    public static final int _SUSPEND_STOCK = 4;
    public static final int _UPING_STOCK = 5;
}
