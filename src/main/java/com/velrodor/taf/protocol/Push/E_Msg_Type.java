package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * 消息体的类型
 */
public final class E_Msg_Type implements Serializable {
    /**
     * 通知
     */
    public static final int _EMT_NOTIFY_MSG = 1;

    /**
     * 弹框
     */
    public static final int _EMT_DIALOG_MSG = 2;

    /**
     * 业务层命令
     */
    public static final int _EMT_CMD_MSG = 3;

    /**
     * 扩展
     */
    public static final int _EMT_EXTEND_MSG = 4;

    /**
     * 应用消息(通信消息)
     */
    public static final int _EMT_APP_COMM_MSG = 5;
}
