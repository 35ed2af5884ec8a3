/*
 * Holds one integer code for the quote data type, valued 1.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_HQDATA_TYPE implements Serializable {
	public static final int _E_HQDATA_QT = 1;
}
