/*
 * Holds one level's rows, list and adapter. selected starts at -1, so prev and next do nothing
 * until an article has been opened.
 */
package com.fennovik.android.phone.activity;

import android.widget.ListView;

/** One level of the stock news tree: rows {title, time, key, type}; selected is the article open. */
class GGZXLevel {
	int level;
	int selected = -1;
	String[][] data;
	ListView listView;
	GGZXAdapter adapter;

	GGZXLevel(byte unused) {
	}
}
