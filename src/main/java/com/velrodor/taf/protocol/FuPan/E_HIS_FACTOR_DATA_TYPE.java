/*
 * Two int codes mark HIS factor data as string (0) or binary (1).
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_HIS_FACTOR_DATA_TYPE implements Serializable
{
	public static final int _E_HIS_FACTOR_DATA_STR = 0;

	public static final int _E_HIS_FACTOR_DATA_BIN = 1;

}
