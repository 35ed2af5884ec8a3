package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * 消息反馈code
 */
public final class E_MSG_RET_CODE implements Serializable {
    /**
     * 消息（application）收到
     */
    public static final int _EMRC_APP_RECV = 1;

    /**
     * 消息（application）处理成功
     */
    public static final int _EMRC_APP_SUCC = 2;

    /**
     * 消息（application）处理失败
     */
    public static final int _EMRC_APP_FAIL = 3;

    /**
     * 客户端无app接收
     */
    public static final int _EMRC_APP_NO_PROCESS = 4;

    /**
     * 显示
     */
    public static final int _EMRC_APP_SHOW = 5;

    /**
     * 点击
     */
    public static final int _EMRC_APP_CLICK = 6;

    /**
     * 关闭
     */
    public static final int _EMRC_APP_CLOSE = 7;

    /**
     * 屏蔽
     */
    public static final int _EMRC_APP_SHIELD = 8;
}
