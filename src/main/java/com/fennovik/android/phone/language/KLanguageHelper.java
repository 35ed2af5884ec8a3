/*
 * Returns the FundColumns.ORDERS array itself, not a copy.
 */
package com.fennovik.android.phone.language;

import com.fennovik.android.phone.config.FundColumns;

/** 基金委托表的列名 */
public class KLanguageHelper {

	public static String[] getFundOrderTitles() {
		return FundColumns.ORDERS;
	}
}
