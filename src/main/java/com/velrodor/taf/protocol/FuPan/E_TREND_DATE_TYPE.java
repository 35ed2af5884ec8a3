/*
 * Two trend date codes: 0 for current, 1 for the last 30 days.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_TREND_DATE_TYPE implements Serializable
{
	public static final int _E_TREND_CURRENT = 0;

	public static final int _E_TREND_LAST_30_DAY = 1;

}
