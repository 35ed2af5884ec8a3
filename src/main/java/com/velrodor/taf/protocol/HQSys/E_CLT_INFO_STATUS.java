/*
 * Result codes for the number-info lookup, where 0 means the call succeeded and 1 means it failed.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 从号码综合信息获取职业以及真实信息
 */
public final class E_CLT_INFO_STATUS implements Serializable {

	public static final int _E_CLT_INFO_OK = 0;	//接口调取成功
	public static final int _E_CLT_INFO_ERR = 1;	//接口调取失败
}
