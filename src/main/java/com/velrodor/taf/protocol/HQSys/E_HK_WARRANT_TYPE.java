package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 香港交易所权证类型
 */
public final class E_HK_WARRANT_TYPE implements Serializable {
	// 无
	public static final int _E_HWT_NONE = 0;
	// 涡轮
	public static final int _E_HWT_WL = 1;
	// 牛熊
	public static final int _E_HWT_NX = 2;
}
