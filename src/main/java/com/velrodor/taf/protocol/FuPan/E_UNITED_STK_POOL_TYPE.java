/*
 * Sixteen united stock pool codes, 0 through 15, with 16 as an end marker equal to their count.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_UNITED_STK_POOL_TYPE implements Serializable
{
	public static final int _E_UNI_ZT_POOL = 0;

	public static final int _E_UNI_ZT_OPEN_POOL = 1;

	/**
	 * Values differ from E_STOCK_POOL_TYPE, where the DT pool is 8, so map between the two sets by
	 * name, not value.
	 */
	public static final int _E_UNI_DT_POOL = 2;

	public static final int _E_UNI_DT_OPEN_POOL = 3;

	public static final int _E_UNI_STRONG_POOL = 4;

	public static final int _E_UNI_COMP_POOL = 5;

	public static final int _E_UNI_LASTZT_POOL = 6;

	public static final int _E_UNI_FANBAO_ZT_POOL = 7;

	public static final int _E_UNI_HIT_BOARD_POOL = 8;

	public static final int _E_UNI_BARGAIN_BOARD_POOL = 9;

	/**
	 * Pools from 10 up have no same-named counterpart among the E_STOCK_POOL_TYPE codes.
	 */
	public static final int _E_UNI_ULTRA_SHTTERM_POOL = 10;

	public static final int _E_UNI_RECENT_SUBNEW_POOL = 11;

	public static final int _E_UNI_ZT_FIRST_BOARD_POOL = 12;

	public static final int _E_UNI_DAROU_POOL = 13;

	public static final int _E_UNI_DAMIAN_POOL = 14;

	public static final int _E_UNI_CONTINUE_BOARD_POOL = 15;

	/**
	 * A new pool would take 16, and this marker must then rise to keep matching the count.
	 */
	public static final int _E_TYPE_POOL_END = 16;

}
