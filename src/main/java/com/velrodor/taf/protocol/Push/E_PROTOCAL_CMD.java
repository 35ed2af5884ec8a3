package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * 协议请求命令cmd标识
 */
public final class E_PROTOCAL_CMD implements Serializable {
    /**
     * 请求
     */
    public static final int _EPC_PUSH_REQ = 1;

    /**
     * 回包
     */
    public static final int _EPC_PUSH_RSP = 2;
}
