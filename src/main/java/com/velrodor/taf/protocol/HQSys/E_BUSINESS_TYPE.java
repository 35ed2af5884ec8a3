/*
 * Business-line codes 0 to 4, where 0 means the line has not been determined yet and 1 to 4 name
 * client kinds.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 业务线
 */
public final class E_BUSINESS_TYPE implements Serializable {

	public static final int _E_BUS_NONE = 0;	//未判断
	public static final int _E_BUS_NEW_PC = 1;	//新视野
	public static final int _E_BUS_OLD_PC = 2;	//老版本
	public static final int _E_BUS_MOBILE = 3;	//手机
	public static final int _E_BUS_HKS = 4;	//港视手机
}
