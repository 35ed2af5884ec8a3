/*
 * Lists string rows in zixun_list_item views, with element 0 as the title and element 1 as the
 * time. setData swaps in a new array, and the caller then calls notifyDataSetChanged to redraw.
 */
package com.fennovik.android.phone.viewadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;

/** News rows {title, time, key, type, flag} (ZixunCSActivity). */
public class ZixunListAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Starts as an empty array, so getCount returns 0 before any setData.
	 */
	private String[][] rows = new String[0][0];

	public ZixunListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * The array is held, not copied; a null array makes getCount throw.
	 */
	public void setData(String[][] rows) {
		this.rows = rows;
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

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.zixun_list_item, parent, false);
		}
		((TextView) view.findViewById(R.id.zixun_item_title)).setText(rows[position][0]);
		((TextView) view.findViewById(R.id.zixun_item_time)).setText(rows[position][1]);
		return view;
	}
}
