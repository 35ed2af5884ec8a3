/*
 * Column names for transfer records and intent orders, returned straight from JYColumns.
 */
package com.fennovik.android.phone.config;

import com.fennovik.android.phone.table.JYColumns;

/** 资金划转记录、报价转让意向单表的列名 */
public class ColumnConfig {

	public static String[] getHZCXTitles() {
		return JYColumns.TRANSFERS;
	}

	public static String[] getYXDTitles() {
		return JYColumns.INTENT_ORDERS;
	}
}
