package com.velrodor.taf.protocol.Push;

import java.io.Serializable;

/**
 * PushServerClientReq的flag字段含义
 */
public final class E_Client_ReqFlag implements Serializable {
    /**
     * 普通链接
     */
    public static final int _ECRF_COMM_LINK = 0;

    /**
     * 请求超时重连
     */
    public static final int _ECRF_TIMEOUT_RELINK = 1;

    /**
     * 切换网络重连
     */
    public static final int _ECRF_CHANGENET_RELINK = 2;

    /**
     * 连接错误重连
     */
    public static final int _ECRF_ERRDISCONN_RELINK = 3;

    /**
     * 数据反馈请求
     */
    public static final int _ECRF_FEEDBACK_REQ = 4;

    /**
     * 新安装首次启动
     */
    public static final int _ECRF_NEWINSTALL_FIRST_START = 100;

    /**
     * 覆盖安装首次启动
     */
    public static final int _ECRF_INSTALL_FIRST_START = 101;

    /**
     * 轻应用调起
     */
    public static final int _ECRF_START_LIGHTAPP = 102;
}
