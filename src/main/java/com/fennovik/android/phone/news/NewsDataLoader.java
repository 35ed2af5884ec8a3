/*
 * Keeps message texts in one static map shared by all instances, filled by put and read by
 * loadDetails, so any loader sees entries stored from anywhere.
 */
package com.fennovik.android.phone.news;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The messages received so far, by id: { {title}, {content} }. */
public class NewsDataLoader {
	private static final Map<String, String[][]> DETAILS = new HashMap<String, String[][]>();

	public NewsDataLoader(Context context) {
	}

	public static void put(String code, String title, String content) {
		DETAILS.put(code, new String[][] { { title }, { content } });
	}

	public String[][] loadDetails(String code) {
		// An id never put returns null; a repeated put keeps only the latest text.
		return DETAILS.get(code);
	}
}
