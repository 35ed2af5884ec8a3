/*
 * Returns JYColumns.ORDERS itself as the order table's column titles.
 */
package com.fennovik.android.phone.config;

import com.fennovik.android.phone.table.JYColumns;

/** 委托表的列名 */
public class WTCX {

	public static String[] WTCXList() {
		return JYColumns.ORDERS;
	}
}
