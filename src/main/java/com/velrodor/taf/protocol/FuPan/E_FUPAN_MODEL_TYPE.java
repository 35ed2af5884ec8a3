/*
 * Four FuPan model codes numbered from 1, not 0, so a default-initialised int of 0 matches none of
 * them.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_FUPAN_MODEL_TYPE implements Serializable
{
	public static final int _E_FUPAN_STOCKPOOL_MODEL = 1;

	public static final int _E_FUPAN_HISFACTOR_MODEL = 2;

	public static final int _E_FUPAN_MARKETTREND_MODEL = 3;

	public static final int _E_FUPAN_LISTBLOCK_MODEL = 4;

}
