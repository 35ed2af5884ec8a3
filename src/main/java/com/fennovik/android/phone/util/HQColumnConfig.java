/*
 * Supplies the watchlist table's column titles from a string-array resource, looked up each time
 * it is called.
 */
package com.fennovik.android.phone.util;

import com.fennovik.android.phone.R;
import com.fennovik.common.android.base.ResourceHelper;

/** Column titles of the quote tables. */
public class HQColumnConfig {

	/** The watchlist table: name, code, price, change % … (hq_zx_titles). */
	public static String[] getUserStockColumns() {
		return ResourceHelper.getStringArray(R.array.hq_zx_titles);
	}
}
