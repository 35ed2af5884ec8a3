package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * 资讯接收者类型
 */
public final class E_ZT_MESSAGE_ROLE implements Serializable {
    /**
     * 访问者
     */
    public static final int _E_GUEST = 0;

    /**
     * 一般用户
     */
    public static final int _E_NORMAL = 1;

    /**
     * 开户用户
     */
    public static final int _E_ACCOUNT = 2;
}
