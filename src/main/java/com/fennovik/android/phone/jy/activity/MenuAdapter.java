/*
 * Grid adapter for the trade home page, with one cell per title. Each cell shows the title text
 * and the icon at the same position in the activity's menuIcons.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennovik.android.phone.R;

/** 交易首页的功能格子：图标和名称 */
class MenuAdapter extends BaseAdapter {
	final JYHomeActivity activity;
	final LayoutInflater inflater;
	/**
	 * Its length sets the cell count, so activity.menuIcons needs at least as many entries.
	 */
	final String[] titles;

	MenuAdapter(JYHomeActivity activity, LayoutInflater inflater, String[] titles, byte style) {
		this.activity = activity;
		this.inflater = inflater;
		this.titles = titles;
	}

	public int getCount() {
		return titles.length;
	}

	public Object getItem(int position) {
		return titles[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled cell when the grid passes one in. Either way both icon and text are
		// set again, so nothing from an earlier position stays.
		View v = convertView != null ? convertView : inflater.inflate(R.layout.jy_home_menu_item, parent, false);
		((ImageView) v.findViewById(R.id.jy_home_menu_icon)).setImageResource(activity.menuIcons[position]);
		((TextView) v.findViewById(R.id.jy_home_menu_text)).setText(titles[position]);
		return v;
	}
}
