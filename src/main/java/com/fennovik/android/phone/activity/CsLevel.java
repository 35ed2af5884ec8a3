/*
 * Mutable holder for one menu level's data and views; the constructor sets nothing.
 */
package com.fennovik.android.phone.activity;

import android.widget.ListView;

/** One level of the stock news menu: rows {title, time, key, type, flag}. */
class CsLevel {
	String[][] rows;
	CsMenuAdapter adapter;
	ListView listView;
	int position;

	CsLevel(byte unused) {
	}
}
