/*
 * Sector kinds, with 0 for all industry sectors and then 22, 23 and 24 for the industry, region
 * and concept sectors.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 板块种类
 */
public final class E_BLOCK_TYPE implements Serializable {

	public static final int _EBT_BK_ALL = 0;	//所有行业板块
	public static final int _EBT_BK_HY = 22;	//行业板块
	public static final int _EBT_BK_DQ = 23;	//地区板块
	public static final int _EBT_BK_GN = 24;	//概念板块
}
