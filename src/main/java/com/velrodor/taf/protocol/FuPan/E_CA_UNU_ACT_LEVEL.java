/*
 * Six int codes rank a level from bullish at 0 through chaos at 2 to bearish at 4, so lower values
 * are more bullish; 5 ends the list.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_CA_UNU_ACT_LEVEL implements Serializable
{
	public static final int _E_CA_UNU_ACT_LEVEL_BULLISH = 0;

	public static final int _E_CA_UNU_ACT_LEVEL_PARTIAL_BULLISH = 1;

	public static final int _E_CA_UNU_ACT_LEVEL_CHAOS = 2;

	public static final int _E_CA_UNU_ACT_LEVEL_PARTIAL_BEARISH = 3;

	public static final int _E_CA_UNU_ACT_LEVEL_BEARISH = 4;

	public static final int _E_CA_UNU_ACT_LEVEL_END = 5;

}
