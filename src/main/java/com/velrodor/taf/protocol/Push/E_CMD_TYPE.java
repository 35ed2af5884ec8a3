package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * 命令
 */
public final class E_CMD_TYPE implements Serializable {
    /**
     * 推送请求
     */
    public static final int _E_CT_PUSH_REQ = 1;

    /**
     * 回包
     */
    public static final int _E_CT_PUSH_RSP = 2;

    /**
     * 请求(仅tea加密)
     */
    public static final int _E_CT_PUSH_REQ_TEA_1 = 3;

    /**
     * 回包(仅tea加密)
     */
    public static final int _E_CT_PUSH_RSP_TEA_1 = 4;
}
