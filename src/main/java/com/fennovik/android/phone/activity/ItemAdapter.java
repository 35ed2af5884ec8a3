/*
 * Lists every home entry as a multiple-choice row whose check mark matches HomeItemManager's set
 * of shown items. The check is read again on each getView, so calling notifyDataSetChanged after a
 * change redraws the marks.
 */
package com.fennovik.android.phone.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.fennovik.android.phone.home.HomeEntry;
import com.fennovik.android.phone.util.HomeItemManager;

import java.util.List;

/** Every home grid item, checked when the home page shows it. */
class ItemAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final List<HomeEntry> items;

	ItemAdapter(HomeItemListActivity activity, LayoutInflater inflater, List<HomeEntry> items, byte unused) {
		this.inflater = inflater;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the row id, so ids change whenever the list order changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; a new one comes from the platform's multiple-choice
		// layout, whose root view is a CheckedTextView.
		CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
		HomeEntry item = items.get(position);
		row.setText(item.getTitle());
		// The check relies on HomeEntry equality and does one lookup in the shown items for every
		// row drawn.
		row.setChecked(HomeItemManager.getInstance().getHomeItems().contains(item));
		return row;
	}
}
