package com.velrodor.taf.protocol.CRM;

import java.io.Serializable;

/**
 * 枚举，用户状态
 */
public final class UserStatus implements Serializable {
    /**
     * 离线
     */
    public static final int _LOGOUT = 0;

    /**
     * 在线
     */
    public static final int _LOGIN = 1;
}
