/*
 * Seven block-change type codes, 0 through 6, kept as plain public int constants that callers use
 * directly as values.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class BLOCKCHANGE_TYPE implements Serializable
{
	public static final int _E_TYPE_BKALL = 0;

	public static final int _E_TYPE_BKUP = 1;

	public static final int _E_TYPE_BKDOWN = 2;

	public static final int _E_TYPE_BKRAPIDLYUP = 3;

	public static final int _E_TYPE_BKQUICKLYBACKUP = 4;

	public static final int _E_TYPE_BKQUICKLYDOWN = 5;

	public static final int _E_TYPE_BKGGRAPIDLYUP = 6;

}
