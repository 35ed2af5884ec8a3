package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * 用户帐号类型
 */
public final class E_UID_TYPE implements Serializable {
    /**
     * 设备号
     */
    public static final int _EUT_CLIENT = 0;

    /**
     * 资金账号
     */
    public static final int _EUT_FUND_ACCOUNT = 1;
}
