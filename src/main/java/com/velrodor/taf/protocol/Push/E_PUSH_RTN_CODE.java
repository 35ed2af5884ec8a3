package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * 回包返回码
 */
public final class E_PUSH_RTN_CODE implements Serializable {
    /**
     * 成功
     */
    public static final int _EPRC_OK = 0;

    /**
     * 需要xua请求
     */
    public static final int _EPRC_NEED_XUA = 1;
}
