/*
 * Five int codes, 0 to 4, give a block stock's price state: rise, fall, static, ZT or DT.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_BLK_STK_ZD_STATE implements Serializable
{
	public static final int _E_BLK_STK_RISE = 0;

	public static final int _E_BLK_STK_FALL = 1;

	public static final int _E_BLK_STK_STATIC = 2;

	public static final int _E_BLK_STK_ZT = 3;

	public static final int _E_BLK_STK_DT = 4;

}
