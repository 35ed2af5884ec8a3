/*
 * Copies each cached IndexQuote field by field into a new IndexInfo, keeping the order; the
 * quote's extra becomes the amount.
 */
package com.fennovik.android.phone.model;

import com.fennovik.android.phone.data.IndexQuote;
import com.fennovik.android.phone.data.IndexQuoteCache;

/** The cached index quotes in the bottom index bar's form. */
public class IndexData {

	public static IndexInfo[] getIndexes() {
		IndexQuote[] quotes = IndexQuoteCache.getIndexQuotes();
		if (quotes == null) {
			// With no cached quotes this returns null, not an empty array, so callers must check
			// for null.
			return null;
		}
		IndexInfo[] list = new IndexInfo[quotes.length];
		for (int i = 0; i < quotes.length; i++) {
			IndexInfo info = new IndexInfo();
			info.name = quotes[i].name;
			info.price = quotes[i].value;
			info.priceColor = quotes[i].valueColor;
			info.change = quotes[i].change;
			info.changeColor = quotes[i].changeColor;
			info.amount = quotes[i].extra;
			list[i] = info;
		}
		return list;
	}
}
