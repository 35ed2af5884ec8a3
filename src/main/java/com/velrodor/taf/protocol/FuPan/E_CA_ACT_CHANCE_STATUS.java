/*
 * Three int codes keep 'not calculated' (0) distinct from an empty result (1) and a non-empty one
 * (2).
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_CA_ACT_CHANCE_STATUS implements Serializable
{
	public static final int _E_CA_ACT_CHANCE_NO_CALC = 0;

	public static final int _E_CA_ACT_CHANCE_EMPTY = 1;

	public static final int _E_CA_ACT_CHANCE_NOT_EMPTY = 2;

}
