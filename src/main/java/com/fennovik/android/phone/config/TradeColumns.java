/*
 * Hands out JYColumns' column arrays for the fund balance and transfer record tables, the same
 * instances rather than copies.
 */
package com.fennovik.android.phone.config;

import com.fennovik.android.phone.table.JYColumns;

/** 多存管资金余额、转账记录表的列名 */
public class TradeColumns {

	public static String[] getFundBalanceTitles() {
		return JYColumns.BALANCES;
	}

	public static String[] getTransferRecordTitles() {
		return JYColumns.TRANSFERS;
	}
}
