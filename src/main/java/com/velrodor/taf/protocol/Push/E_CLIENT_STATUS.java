package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * 客户端状态
 */
public final class E_CLIENT_STATUS implements Serializable {
    /**
     * 锁屏中
     */
    public static final int _ECS_SCREEN_LOCKING = 0;

    /**
     * 运行中
     */
    public static final int _ECS_SCREEN_WORKING = 1;
}
