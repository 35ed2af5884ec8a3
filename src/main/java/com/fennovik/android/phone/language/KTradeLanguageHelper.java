/*
 * Returns the JYColumns arrays themselves, so changing an element changes the titles for every
 * caller.
 */
package com.fennovik.android.phone.language;

import com.fennovik.android.phone.table.JYColumns;

/** 持仓、成交表的列名 */
public class KTradeLanguageHelper {

	public static String[] getPositionTitles() {
		return JYColumns.POSITIONS;
	}

	public static String[] getDealTitles() {
		return JYColumns.DEALS;
	}
}
