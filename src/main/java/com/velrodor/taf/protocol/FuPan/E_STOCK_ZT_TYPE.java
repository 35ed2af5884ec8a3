/*
 * Six ZT kinds, 0 through 5, with 0 unknown; the order differs from the pool codes, where the comp
 * pool is 6, not 1.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_STOCK_ZT_TYPE implements Serializable
{
	public static final int _E_STOCK_ZT_UNKNOWN = 0;

	public static final int _E_STOCK_COMP_ZT = 1;

	public static final int _E_STOCK_ONE_BOARD = 2;

	public static final int _E_STOCK_T_BOARD = 3;

	public static final int _E_STOCK_CHANGE_BOARD = 4;

	public static final int _E_STOCK_OPEN_BOARD = 5;

}
