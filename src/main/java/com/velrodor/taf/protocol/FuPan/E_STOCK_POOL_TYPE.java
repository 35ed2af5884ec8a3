/*
 * Fourteen stock pool codes, 0 through 13, plus an end marker at 14 that equals their count.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_STOCK_POOL_TYPE implements Serializable
{
	public static final int _E_STOCK_ZT_POOL = 0;

	public static final int _E_STOCK_ONE_POOL = 1;

	public static final int _E_STOCK_T_POOL = 2;

	public static final int _E_STOCK_CHANGE_POOL = 3;

	public static final int _E_STOCK_OPEN_POOL = 4;

	public static final int _E_STOCK_STRONG_POOL = 5;

	public static final int _E_STOCK_COMP_POOL = 6;

	public static final int _E_STOCK_LASTZT_POOL = 7;

	/**
	 * This numbering differs from the united pool codes, where the DT pool is 2, so values cannot
	 * pass between the two sets unchanged.
	 */
	public static final int _E_STOCK_DT_POOL = 8;

	public static final int _E_STOCK_DT_OPEN_POOL = 9;

	public static final int _E_STOCK_FANBAO_ZT_POOL = 10;

	public static final int _E_STOCK_HIT_BOARD_POOL = 11;

	public static final int _E_STOCK_BARGAIN_HUNTING_POOL = 12;

	public static final int _E_STOCK_LAST_FANBAO_POOL = 13;

	/**
	 * A new pool would take 14, and this marker must then rise to keep matching the count.
	 */
	public static final int _E_STOCK_POOL_TYPE_END = 14;

}
