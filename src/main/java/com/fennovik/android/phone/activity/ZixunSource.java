/*
 * One level's list: its rows, adapter, list view and depth. items starts empty with six columns,
 * so nothing shows until a response fills it.
 */
package com.fennovik.android.phone.activity;

import android.widget.ListView;

import com.fennovik.android.phone.viewadapter.MyZixunAdapter;

/** One level of the news tree (MyZixunCSViewActivity): rows {key, type, title, flag, time, source}. */
public class ZixunSource {
	public String[][] data;
	public String[][] items = new String[0][6];
	public MyZixunAdapter adapter;
	public ListView listView;
	public int level;

	ZixunSource(MyZixunCSViewActivity activity) {
	}
}
