/*
 * Result codes for minute-level quant queries, where 0 and 1 both mean success (1 meaning the data
 * did not change) and -1 to -8 are specific errors.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 行情分钟量化数据查询相关
 */
public final class E_F_Result implements Serializable {

	public static final int _FEATURE_OK = 0;	//返回数据成功
	public static final int _FEATURE_NO_CHANGE = 1;	//返回数据成功，数据没有更新
	public static final int _FEATURE_INVALID_LEN = -1;	//商品或名称长度无效
	public static final int _FEATURE_LOGIN_FAILED = -2;	//登录失败
	public static final int _FEATURE_NO_PERMISSION = -3;	//没有权限
	public static final int _FEATURE_INVALID_MARKET = -4;	//市场无效
	public static final int _FEATURE_INVALID_PROTOCOL = -5;	//协议无效
	public static final int _FEATURE_INVALID_TIME = -6;	//时间格式错误
	public static final int _FEATURE_SERVER_NOT_READY = -7;	//服务还没有准备好
	public static final int _FEATURE_INCOMING_DATA_ERR = -8;	//接入数据错误
	/**
	 * The value -99 stands apart from the -1 to -8 run, yet a check such as code < 0 still counts
	 * it among the errors.
	 */
	public static final int _FEATURE_UNKNOWN = -99;
}
