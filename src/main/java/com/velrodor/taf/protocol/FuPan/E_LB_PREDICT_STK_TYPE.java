/*
 * Seven int codes, 0 through 6, classify an LB predict stock, with 0 for none; plate driven has
 * two codes, 2 and 3.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_LB_PREDICT_STK_TYPE implements Serializable
{
	public static final int _E_LB_PREDICT_NONE = 0;

	public static final int _E_LB_PREDICT_MARKET_LEADER = 1;

	public static final int _E_LB_PREDICT_PLATE_DRIVEN = 2;

	public static final int _E_LB_PREDICT_PLATE_DRIVEN2 = 3;

	public static final int _E_LB_PREDICT_MAIN_PURSUIT = 4;

	public static final int _E_LB_PREDICT_2_BOARD_PIONEER = 5;

	public static final int _E_LB_PREDICT_REVERSE_LEADER = 6;

}
