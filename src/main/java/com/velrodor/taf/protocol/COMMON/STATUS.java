/*
 * Names the status codes of the verification-code service. _SEND_OK is 0, _CHECK_OK is 1, and the
 * other sixteen are the distinct negative values -1 to -16.
 */
package com.velrodor.taf.protocol.COMMON;

import java.io.Serializable;

/**
 * 状态码
 */
public final class STATUS implements Serializable {
    public static final int _BUSI_ERR = -11;
    public static final int _CHECK_FAIL = -1;
    /**
     * The only positive code: success for a check is 1, not the 0 used by _SEND_OK.
     */
    public static final int _CHECK_OK = 1;
    public static final int _CHECK_OVER_TIMES = -6;
    public static final int _CODEID_ERR = -13;
    public static final int _CODE_ERR = -14;
    public static final int _CODE_NOT_SAME = -3;
    public static final int _CODE_OUT_OF_TIME = -15;
    public static final int _CODE_TO_FAST = -16;
    public static final int _FRE_LIT = -5;
    public static final int _IP_ERROR = -9;
    public static final int _IP_OVER_TIMES = -7;
    public static final int _MOBILE_ERR = -2;
    public static final int _SEND_ERR = -4;
    public static final int _SEND_OK = 0;
    public static final int _TEMPID_ERR = -12;
    public static final int _USER_ID_ERROR = -10;
    public static final int _USER_OVER_TIMES = -8;
}
