/*
 * Stock-type filter codes, where 0 selects all stocks and 1 or 2 picks the AH or B-to-H subset.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

/**
 * 股类型
 */
public final class E_AM_STK_TYPE implements Serializable {

	public static final int _E_AM_STK_ALL = 0;	//所有
	public static final int _E_AM_STK_AH = 1;	//AH股
	public static final int _E_AM_STK_BH = 2;	//B股转H股
}
