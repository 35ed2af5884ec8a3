/*
 * List adapter over a name array that shows one plain TextView per row.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** 股东代码表：每行一个股东名称 */
class StockCodeAdapter extends BaseAdapter {
	final Activity activity;
	final String[] names;

	StockCodeAdapter(Activity activity, String[] names, JYStockHolderActivity screen) {
		this.activity = activity;
		// Null names give an empty list.
		this.names = names == null ? new String[0] : names;
	}

	public int getCount() {
		return names.length;
	}

	public Object getItem(int position) {
		return names[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused only when it is a TextView, and 24 pixels of padding per side
		// are reapplied every time.
		TextView t = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
		t.setPadding(24, 24, 24, 24);
		t.setText(names[position]);
		return t;
	}
}
