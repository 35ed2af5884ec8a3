/*
 * Three int codes, 0 to 2, mark a block stock's current state; 0 covers stocks in neither of the
 * other two states.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_BLK_CURR_DATA_TYPE implements Serializable
{
	/**
	 * 非涨停与开板
	 */
	public static final int _E_BLK_CURR_NO_STOCK = 0;

	/**
	 * 涨停
	 */
	public static final int _E_BLK_CURR_ZT_STOCK = 1;

	/**
	 * 开板
	 */
	public static final int _E_BLK_CURR_UNZT_STOCK = 2;

}
