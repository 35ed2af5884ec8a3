/*
 * Four int codes, 0 to 3, choose client compression: none, generic compression, LZMA or LZ4.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_CLI_COMP_TYPE implements Serializable
{
	public static final int _E_CLI_NO_COMP = 0;

	public static final int _E_CLI_COMPRESS = 1;

	public static final int _E_CLT_LZMA_COMPRESS = 2;

	public static final int _E_CLT_LZ4_COMPRESS = 3;

}
