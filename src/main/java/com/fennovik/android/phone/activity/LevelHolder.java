/*
 * Holds one level's state (its depth, rows, list view and adapter), all of which the callers fill
 * in.
 */
package com.fennovik.android.phone.activity;

import android.widget.ListView;

/** One level of the news tree: rows {title, time, key, type, flag}. */
class LevelHolder {
	int level;
	String[][] data;
	ListView listView;
	LevelAdapter adapter;

	LevelHolder(ZixunListActivity activity) {
	}
}
