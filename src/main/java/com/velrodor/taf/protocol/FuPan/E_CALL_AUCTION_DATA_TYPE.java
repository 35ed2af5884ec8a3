/*
 * Eighteen int codes, 0 through 17, name call-auction data kinds: time series, extern data, record
 * data and fifteen unusual-action kinds, with 18 closing the list.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_CALL_AUCTION_DATA_TYPE implements Serializable
{
	public static final int _E_CA_DATA_TYPE_TS = 0;

	public static final int _E_CA_DATA_TYPE_EXTERN_DATA = 1;

	public static final int _E_CA_DATA_TYPE_UNU_ACT_RUSH = 2;

	public static final int _E_CA_DATA_TYPE_UNU_ACT_HIT = 3;

	public static final int _E_CA_DATA_TYPE_UNU_ACT_OPEN_HIGH = 4;

	public static final int _E_CA_DATA_TYPE_UNU_ACT_OPEN_LOW = 5;

	/**
	 * Declared before ZT_TRAIL but numbered after it (7 versus 6), so go by the values, not the
	 * line order.
	 */
	public static final int _E_CA_DATA_TYPE_UNU_ACT_DT_TRAIL = 7;

	public static final int _E_CA_DATA_TYPE_UNU_ACT_ZT_TRAIL = 6;

	public static final int _E_CA_DATA_TYPE_UNU_ACT_BUY_STRENGTH = 8;

	public static final int _E_CA_DATA_TYPE_UNU_ACT_SELL_STRENGTH = 9;

	public static final int _E_CA_DATA_TYPE_UNU_ACT_LARGE_BUY = 10;

	public static final int _E_CA_DATA_TYPE_UNU_ACT_LARGE_SELL = 11;

	public static final int _E_CA_DATA_TYPE_UNU_ACT_RAPID_RISE = 12;

	public static final int _E_CA_DATA_TYPE_UNU_ACT_RAPID_FALL = 13;

	public static final int _E_CA_DATA_TYPE_UNU_ACT_BROKE = 14;

	public static final int _E_CA_DATA_TYPE_UNU_ACT_CONNBOARD = 15;

	/**
	 * Record data at 16 sits among the unusual-action codes, so those kinds are not one contiguous
	 * range but 2 to 15 plus 17.
	 */
	public static final int _E_CA_DATA_TYPE_RECORD_DATA = 16;

	public static final int _E_CA_DATA_TYPE_UNU_ACT_STRONGER = 17;

	/**
	 * Named for unusual-action types, yet 18 is the count of every code above.
	 */
	public static final int _E_CA_UNU_ACT_TYPE_END = 18;

}
