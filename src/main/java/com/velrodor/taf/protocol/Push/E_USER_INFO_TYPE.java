package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * 用户信息类型
 */
public final class E_USER_INFO_TYPE implements Serializable {
    /**
     * 未知
     */
    public static final int _EUIT_UNKNOW = 0;

    /**
     * 消息开关
     */
    public static final int _EUIT_MSG_SWITCH = 1;
}
