package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * 通知留存类型
 */
public final class E_NOTIFY_REMAIN_TYPE implements Serializable {
    /**
     * 留存消息
     */
    public static final int _ENRT_REMAIN = 1;

    /**
     * 普通无留存消息
     */
    public static final int _ENRT_NOT_REMAIN = 2;
}
