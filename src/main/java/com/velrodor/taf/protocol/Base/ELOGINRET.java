/*
 * Login result codes: 0 for success, and -1 to -3 for the three kinds of failure.
 */
package com.velrodor.taf.protocol.Base;

import java.io.Serializable;

public final class ELOGINRET implements Serializable {

    public static final int _E_LOGIN_SUCC = 0;
    public static final int _E_XUA_ERROR = -1;
    public static final int _E_XUA_SN_UNCONF = -2;
    public static final int _E_BUSS_ERR = -3;
}
