/*
 * Validity codes for an alert stock: 0 to 3 form one run, and 100 stands apart as the none value.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 提醒股时效
 */
public final class E_ALARM_EXPIRE implements Serializable {

	public static final int _E_FOREVER = 0;	//长期有效
	public static final int _E_ONCE = 1;	//一次性策略
	public static final int _E_PERIOD = 2;	//短期有效
	public static final int _E_MULTI = 3;	//多次有效
	public static final int _E_NONE = 100;	//无
}
