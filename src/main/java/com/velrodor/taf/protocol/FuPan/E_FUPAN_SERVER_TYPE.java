/*
 * Two int codes, 1 for the calc server and 2 for the query server.
 */
package com.velrodor.taf.protocol.FuPan;

import java.io.Serializable;

public final class E_FUPAN_SERVER_TYPE implements Serializable
{
	public static final int _E_FUPAN_CALC_SERVER = 1;

	public static final int _E_FUPAN_QUERY_SERVER = 2;

}
