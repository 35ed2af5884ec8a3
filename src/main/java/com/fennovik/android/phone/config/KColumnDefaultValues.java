/*
 * Order-list columns: today's orders and history orders both get JYColumns.ORDERS. The private
 * constructor prevents instances.
 */
package com.fennovik.android.phone.config;

import com.fennovik.android.phone.table.JYColumns;

/** 委托列表的列名：当日委托与历史委托 */
public final class KColumnDefaultValues {

	private KColumnDefaultValues() {
	}

	public static String[] getWtcxListAllColumns() {
		return JYColumns.ORDERS;
	}

	public static String[] getWtcxListRangeColumns() {
		return JYColumns.ORDERS;
	}
}
