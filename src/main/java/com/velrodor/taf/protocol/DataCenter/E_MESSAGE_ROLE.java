package com.velrodor.taf.protocol.DataCenter;

import java.io.Serializable;

/**
 * 用户角色
 */
public final class E_MESSAGE_ROLE implements Serializable
{
    /**
     账号用户
     */
    public static final int _E_ACCOUNT = 2;

    /**
     游客
     */
    public static final int _E_GUEST = 0;

    /**
     普通用户
     */
    public static final int _E_NORMAL = 1;

}
