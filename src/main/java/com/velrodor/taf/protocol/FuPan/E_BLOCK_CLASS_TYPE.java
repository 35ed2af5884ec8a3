/*
 * Four int codes, 0 to 3, classify a block as industry, area, concept or other.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_BLOCK_CLASS_TYPE implements Serializable
{
	public static final int _E_BLOCK_INDUSTRY = 0;

	public static final int _E_BLOCK_AREA = 1;

	public static final int _E_BLOCK_CONCEPT = 2;

	public static final int _E_BLOCK_OTHER = 3;

}
