/*
 * Five int codes, 0 to 4: 0 means no stop and 1 to 3 are disjoint cases, so 4, being their union,
 * overlaps each of them rather than standing as a separate state.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_NTRADE_DATE_ZT_TYPE implements Serializable
{
	/**
	 * 非停板
	 */
	public static final int _E_NTRADE_DATE_ZT_NONE = 0;

	/**
	 * 停一
	 */
	public static final int _E_NTRADE_DATE_ZT_ONCE = 1;

	/**
	 * 连续停二
	 */
	public static final int _E_NTRADE_DATE_ZT_TWICE_CONTINUE = 2;

	/**
	 * 停二断板
	 */
	public static final int _E_NTRADE_DATE_ZT_TWICE_INCONTINUITY = 3;

	/**
	 * 所有的停板股 = 停一股+连续停二股+停二断板股
	 */
	public static final int _E_NTRADE_DATE_ZT_TWICE_ALL = 4;

}
