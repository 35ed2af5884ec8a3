/*
 * Three int codes, 0 to 2, label a block stock as normal, new or ST.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_BLK_STK_STNEW_TYPE implements Serializable
{
	public static final int _E_BLK_STK_NORMAL = 0;

	public static final int _E_BLK_STK_NEW = 1;

	public static final int _E_BLK_STK_ST = 2;

}
