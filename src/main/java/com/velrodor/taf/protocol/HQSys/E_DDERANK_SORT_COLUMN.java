/*
 * Sort-column codes 1 to 13 for a ranking list: 1 to 5 sort by code, name, price, change and
 * turnover rate, and 6 to 13 by the DD columns as named.
 */
package com.velrodor.taf.protocol.HQSys;

import java.io.Serializable;

public final class E_DDERANK_SORT_COLUMN implements Serializable {
	public static final int _E_DDERANK_CODE = 1;
	public static final int _E_DDERANK_NAME = 2;
	public static final int _E_DDERANK_NOWPRICE = 3;
	public static final int _E_DDERANK_CHG = 4;
	public static final int _E_DDERANK_TURNOVERRATE = 5;
	public static final int _E_DDERANK_DDX = 6;
	public static final int _E_DDERANK_DDY = 7;
	public static final int _E_DDERANK_DDZ = 8;
	public static final int _E_DDERANK_DDF = 9;
	/**
	 * The 5 and 60 suffixes exist only for DDX and DDY, so DDZ and DDF have no such variant codes.
	 */
	public static final int _E_DDERANK_DDX5 = 10;
	public static final int _E_DDERANK_DDY5 = 11;
	public static final int _E_DDERANK_DDX60 = 12;
	public static final int _E_DDERANK_DDY60 = 13;
}
