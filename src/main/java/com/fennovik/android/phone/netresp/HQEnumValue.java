/*
 * A plain constant set, with no values or behaviour of its own, naming the quote list fields.
 */
package com.fennovik.android.phone.netresp;

/** 行情列表的字段 */
public enum HQEnumValue {
	STOCK_NAME, STOCK_CODE, STOCK_PSZMARK_S, STOCK_XIANJIA, STOCK_ZDF, STOCK_ZD, STOCK_ZSJ, STOCK_ZL, STOCK_CJJE,
	STOCK_JKJ, STOCK_ZGJ, STOCK_ZDJ, STOCK_SYL, STOCK_HSL
}
