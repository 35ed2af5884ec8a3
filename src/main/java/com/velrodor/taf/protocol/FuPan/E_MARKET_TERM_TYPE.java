/*
 * Four market-term codes run from rising at 0 through diff rise and diff fall to falling at 3; 4
 * ends the list.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_MARKET_TERM_TYPE implements Serializable
{
	public static final int _E_MARKET_TERM_RISING = 0;

	public static final int _E_MARKET_TERM_DIFF_RISE = 1;

	public static final int _E_MARKET_TERM_DIFF_FALL = 2;

	public static final int _E_MARKET_TERM_FALLING = 3;

	public static final int _E_MARKET_TERM_END = 4;

}
