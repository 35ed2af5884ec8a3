/*
 * Cancel-order headers are ORDERS cut to its first 14, from 证券名称 through 撤单数量; fund-share headers
 * come straight from FundColumns.SHARES.
 */
package com.fennovik.android.phone.table;

import com.fennovik.android.phone.config.FundColumns;

/** 撤单表与基金份额表的列名 */
public class TableConfig {

	public static String[] getCancelOrderHeaders() {
		return java.util.Arrays.copyOf(JYColumns.ORDERS, 14);
	}

	public static String[] getTableStyle() {
		return FundColumns.SHARES;
	}
}
