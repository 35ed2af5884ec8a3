/*
 * Shows each row in the platform's two-line list item, with text1 from entry 0 and text2 from
 * entry 1. setRows replaces the whole table and refreshes.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** A customer's stock alerts: one a row, its code over its condition (type, value, direction). */
public class SWDYCXAdapter extends BaseAdapter {
	private final Context context;
	private String[][] rows = new String[0][];

	public SWDYCXAdapter(Context context) {
		this.context = context;
	}

	/** Rows of code and condition text. */
	public void setRows(String[][] rows) {
		// The array is kept rather than copied, and it must not be null because getCount reads its
		// length.
		this.rows = rows;
		notifyDataSetChanged();
	}

	public int getCount() {
		return rows.length;
	}

	public Object getItem(int position) {
		return rows[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are reused as they are. Every row needs at least two entries.
		View v = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		((TextView) v.findViewById(android.R.id.text1)).setText(rows[position][0]);
		((TextView) v.findViewById(android.R.id.text2)).setText(rows[position][1]);
		return v;
	}
}
