/*
 * Turns a level's rows into list items, showing column 0 as the title and column 1 as the time.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;

class LevelAdapter extends BaseAdapter {
	private final Activity activity;
	/**
	 * Starts as an empty array so the count is zero before any rows arrive; setData or a direct
	 * write replaces it, and the caller must then notify or reset the list.
	 */
	String[][] data = new String[0][0];

	LevelAdapter(ZixunListActivity owner, Activity activity) {
		this.activity = activity;
	}

	public int getCount() {
		return data.length;
	}

	public Object getItem(int position) {
		return data[position];
	}

	public long getItemId(int position) {
		return position;
	}

	void setData(String[][] data) {
		this.data = data;
	}

	/**
	 * Each row needs at least two columns; a recycled view is refilled rather than inflated again.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.zixun_list_item, parent, false);
		}
		((TextView) view.findViewById(R.id.zixun_item_title)).setText(data[position][0]);
		((TextView) view.findViewById(R.id.zixun_item_time)).setText(data[position][1]);
		return view;
	}
}
