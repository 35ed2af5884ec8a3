/*
 * Feeds a ListView from a list of string arrays, showing element 1 of each array in the upper text
 * of the platform's two-line row and element 2 in the lower text. The list is public and held, not
 * copied, so a caller that reorders it must call notifyDataSetChanged before the change is drawn.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The watchlist being reordered: one row per stock, its name over its code. */
public class UserStockEditAdapter extends BaseAdapter {
	private final Context context;
	public final List<String[]> rows;

	public UserStockEditAdapter(Context context, List<String[]> rows) {
		this.context = context;
		this.rows = rows;
	}

	public int getCount() {
		return rows.size();
	}

	public Object getItem(int position) {
		return rows.get(position);
	}

	/**
	 * The position serves as the id, so ids shift whenever rows move.
	 */
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when one is given; every array needs at least three elements, or reading
	 * index 2 throws.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		((TextView) v.findViewById(android.R.id.text1)).setText(rows.get(position)[1]);
		((TextView) v.findViewById(android.R.id.text2)).setText(rows.get(position)[2]);
		return v;
	}
}
