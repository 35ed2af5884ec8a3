/*
 * Shows HomeEntry objects as grid cells with a title and an icon, reusing cells through a holder
 * in the view tag. getCount and getView read the list given to the constructor. getItem and the
 * static getItemName read HomeEntryRegistry's entries instead, so both sources must keep the same
 * order for positions to match.
 */
package com.fennovik.android.phone.viewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;
import com.fennovik.android.phone.home.HomeEntry;
import com.fennovik.android.phone.home.HomeEntryRegistry;

import java.util.ArrayList;

public class HomeAdapterNew extends BaseAdapter {

	/**
	 * This is a raw list; getView casts each element to HomeEntry, so any other element type
	 * throws ClassCastException.
	 */
	private ArrayList list = null;
	private LayoutInflater inflater;
	/**
	 * This field is overwritten on every getView call, so it only ever refers to the holder of the
	 * cell bound last.
	 */
	HomeItemHolder holder;

	public HomeAdapterNew(LayoutInflater inflater, ArrayList list) {
		this.inflater = inflater;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return HomeEntryRegistry.getInstance().getEntries().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new HomeItemHolder();
			convertView = (LinearLayout) inflater.inflate(R.layout.home_grid_item,
					parent, false);
			holder.text = (TextView) convertView.findViewById(R.id.home_item_tv_textview_name);
			holder.icon = (ImageView) convertView.findViewById(R.id.home_item_iv_imageview);
			convertView.setTag(holder);
		} else {
			holder = (HomeItemHolder) convertView.getTag();
		}
		holder.text.setText(((HomeEntry) list.get(position)).getTitle());
		// The icon value is passed to setImageResource as a drawable resource id.
		holder.icon.setImageResource(Integer.valueOf(((HomeEntry) list.get(position)).getIcon()));

		return convertView;
	}

	/**
	 * This is static, so callers can look up a title by position without an adapter instance; the
	 * position must be inside the registry's entry list.
	 */
	public static String getItemName(int position) {
		return HomeEntryRegistry.getInstance().getEntries().get(position).getTitle().toString();
	}
}
