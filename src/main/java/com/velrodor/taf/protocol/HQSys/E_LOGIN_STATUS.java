/*
 * Defines eleven int codes under login-status names, numbered 0 through 10 with no gaps; the class
 * holds no instance state, so a serialized instance carries only its class descriptor.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_LOGIN_STATUS implements Serializable {
    /**
     * A Java int field left at its default of 0 equals this code, so a status that was never set
     * reads the same as this one.
     */
    public static final int _E_LOGIN_STAT_OK                                                            = 0;
    public static final int _E_LOGIN_STAT_FAILED                                                        = 1;
    public static final int _E_LOGIN_STAT_OVERDUE                                                       = 2;
    public static final int _E_LOGIN_STAT_DUP                                                           = 3;
    public static final int _E_LOGIN_STAT_NO_RIGHT                                                      = 4;
    public static final int _E_LOGIN_STAT_TOKEN_INVALID                                                 = 5;
    public static final int _E_LOGIN_STAT_TOKEN_ERROR                                                   = 6;
    public static final int _E_LOGIN_STAT_USERID_INVALID                                                = 7;
    public static final int _E_LOGIN_STAT_USERID_NO_MATCH                                               = 8;
    public static final int _E_LOGIN_STAT_PLAT_NO_MATCH                                                 = 9;
    public static final int _E_LOGIN_STAT_OEM_TOKEN_INVALID                                             = 10;

}
