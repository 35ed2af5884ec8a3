/*
 * Codes that split daily user connection counts by interface: 1 for IP location and 2 for
 * timestamp checks.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 当日接入用户次数分类
 */
public final class E_CONNEINFO_TYPE implements Serializable {

	public static final int _E_LOCATE = 1;	//IP定位接口
	public static final int _E_TIME = 2;	//时间戳校验接口
}
