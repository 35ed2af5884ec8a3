/*
 * Groups three int codes, 1, 2 and 3, as named constants; the class has no instance state.
 */
package com.velrodor.taf.protocol.HQExtend;

import java.io.Serializable;

public final class ANOMALY_TYPE implements Serializable {
	public static final int _EAT_THROUGHT_HIGH = 1;

	public static final int _EAT_THROUGHT_LOW = 2;

	public static final int _EAT_THROUGHT_MA = 3;

}
