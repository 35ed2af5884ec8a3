/*
 * Picks columns 0, 2, 3 and 4 of a row by position and skips the time in column 1.
 */
package com.fennovik.android.phone.manager;

import java.util.List;

/** Reads a news row {title, time, key, type, flag} into a NewsItem (flag as its expand mark). */
public class NewsParser {

	public static NewsItem parse(List<?> row) {
		NewsItem item = new NewsItem();
		item.title = (String) row.get(0);
		item.key = (String) row.get(2);
		// Column 3 must hold an integer string, or parseInt throws NumberFormatException.
		item.type = Integer.parseInt((String) row.get(3));
		item.expand = (String) row.get(4);
		return item;
	}
}
