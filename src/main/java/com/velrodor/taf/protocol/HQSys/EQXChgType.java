/*
 * Integer codes for kinds of share-capital change, numbered 1 to 6 with no constant at zero, so a
 * default int of 0 matches none of them.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 股本变化类型
 */
public final class EQXChgType implements Serializable {

	public static final int _E_PX = 1; // 派现
	public static final int _E_SG = 2; // 送股
	public static final int _E_ZZ = 3; // 转增
	public static final int _E_PG = 4; // 配股
	public static final int _E_GKZF = 5; // 公开增发
	public static final int _E_FGKZF = 6; // 非公开增发
}
