package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * 客户端网络状态
 */
public final class E_CLIENT_NETTYPE implements Serializable {
    /**
     * 未知
     */
    public static final int _ECN_NT_UNKNOWN = 0;

    /**
     * Wifi
     */
    public static final int _ECN_NT_WIFI = 1;

    /**
     * 2G
     */
    public static final int _ECN_NT_2G = 2;

    /**
     * 3G
     */
    public static final int _ECN_NT_3G = 3;

    /**
     * 4G
     */
    public static final int _ECN_NT_4G = 4;

    /**
     * 5G
     */
    public static final int _ECN_NT_5G = 5;
}
