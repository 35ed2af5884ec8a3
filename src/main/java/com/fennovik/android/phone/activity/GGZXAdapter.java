/*
 * Adapts a GGZX level's rows to two-line list items, with the title over the time.
 */
package com.fennovik.android.phone.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fennovik.android.phone.R;

class GGZXAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Starts empty, so getCount is 0 until a reply arrives.
	 */
	private String[][] data = new String[0][0];

	GGZXAdapter(Context context, GGZXActivity activity, byte unused) {
		this.context = context;
	}

	/**
	 * Keeps the caller's array as given; the caller calls notifyDataSetChanged afterwards.
	 */
	void setData(String[][] data) {
		this.data = data;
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

	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused and only its texts are set; a new row is inflated from the
		// platform's two-line layout.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		((TextView) view.findViewById(android.R.id.text1)).setText(data[position][0]);
		((TextView) view.findViewById(android.R.id.text2)).setText(data[position][1]);
		return view;
	}
}
