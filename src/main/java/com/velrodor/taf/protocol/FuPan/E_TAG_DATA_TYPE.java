/*
 * Four tag data codes, 0 to 3: panmian light, make-money effect, lose-money effect and ZT analyze.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_TAG_DATA_TYPE implements Serializable
{
	public static final int _E_TAG_DATA_PANMIAN_LIGHT = 0;

	public static final int _E_TAG_DATA_MAKE_MONEY_EFFECT = 1;

	public static final int _E_TAG_DATA_LOSE_MONEY_EFFECT = 2;

	public static final int _E_TAG_DATA_ZT_ANALYZE = 3;

}
