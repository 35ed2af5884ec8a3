/*
 * Seven FANBAO kinds, 0 through 6, with 0 unknown; codes 4 to 6 are Y-prefixed counterparts of 1
 * to 3 (TP, FT, ZD).
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_STOCK_FB_TYPE implements Serializable
{
	public static final int _E_STOCK_UNKNOWN_FANBAO = 0;

	public static final int _E_STOCK_TP_FANBAO = 1;

	public static final int _E_STOCK_FT_FANBAO = 2;

	public static final int _E_STOCK_ZD_FANBAO = 3;

	public static final int _E_STOCK_YTP_FANBAO = 4;

	public static final int _E_STOCK_YFT_FANBAO = 5;

	public static final int _E_STOCK_YZD_FANBAO = 6;

}
