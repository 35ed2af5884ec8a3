package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 香港股票类别
 */
public final class E_HK_CATEGORY implements Serializable {
	// 债券
	public static final int _E_HK_ZQ = 66;
	// 权证
	public static final int _E_HK_QZ = 87;
	// 牛熊证
	public static final int _E_HK_NXZ = 67;
	// 基金
	public static final int _E_HK_JJ = 70;
	// 主板
	public static final int _E_HK_ZB = 77;
	// 创业板
	public static final int _E_HK_CYB = 71;
}
