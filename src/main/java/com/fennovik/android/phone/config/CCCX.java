/*
 * Column names of the positions table, the same JYColumns.POSITIONS array on every call.
 */
package com.fennovik.android.phone.config;

import com.fennovik.android.phone.table.JYColumns;

/** 持仓表的列名 */
public class CCCX {

	public static String[] CCCXList() {
		return JYColumns.POSITIONS;
	}
}
