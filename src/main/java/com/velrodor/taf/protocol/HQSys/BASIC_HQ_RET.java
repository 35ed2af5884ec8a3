package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 错误信息
 */
@SuppressWarnings("UnusedDeclaration")
public final class BASIC_HQ_RET implements Serializable {
    /**
     * 成功
     */
    public static final int _BASIC_HQ_OK = 0;
    /**
     * 未改变
     */
    public static final int _BASIC_HQ_NO_CHANGE = 1;
    /**
     * 长度错误
     */
    public static final int _BASIC_HQ_INVALID_LEN = -1;
    /**
     * 登录失败
     */
    public static final int _BASIC_HQ_LOGIN_FAILED = -2;
    /**
     * 无权限
     */
    public static final int _BASIC_HQ_NO_PERMISSION = -3;
    /**
     * 无效的市场
     */
    public static final int _BASIC_HQ_INVALID_MARKET = -4;
    /**
     * 无效的协议
     */
    public static final int _BASIC_HQ_INVALID_PROTOCOL = -5;
    /**
     * 无效的时间
     */
    public static final int _BASIC_HQ_INVALID_TIME = -6;
    /**
     * 服务器未就绪
     */
    public static final int _BASIC_HQ_SERVER_NOT_READY = -7;
    /**
     * 传入数据错误
     */
    public static final int _BASIC_HQ_INCOMING_DATA_ERR = -8;
    /**
     * 服务器数据错误
     */
    public static final int _BASIC_HQ_SERVER_DATA_ERR = -9;
    /**
     * 服务器无数据
     */
    public static final int _BASIC_HQ_SERVER_NO_DATA = -10;
    /**
     * 服务器未准备好昨日历史数据
     */
    public static final int _BASIC_HQ_SERVER_NO_PRE_HISDAY = -11;
    /**
     * 不存在安全锁
     */
    public static final int _BASIC_HQ_GET_LOCK_ERR = -22;
    /**
     * 取不到数据
     */
    public static final int _BASIC_HQ_GET_DATA_ERR = -23;
    /**
     * 参数无效
     */
    public static final int _BASIC_HQ_INVALID_PARAM = -21;
    /**
     * 未知错误
     */
    public static final int _BASIC_HQ_UNKNOWN = -99;
}
