/*
 * Shows the strings in the first row of a two-dimensional array as list items, one item per
 * element, using the home_tab_item_edit layout. Only rows[0] is ever read, so the item count is
 * rows[0].length and the array needs at least one row. setRows swaps the whole array.
 */
package com.fennovik.android.phone.viewadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennovik.android.phone.R;

public class HomeTabEditAdapter extends BaseAdapter {

	private Activity activity;
	private String[][] rows;
	private LayoutInflater inflater;

	public HomeTabEditAdapter(Activity activity, String rows[][]) {
		this.activity = activity;
		this.rows = rows;
		inflater = LayoutInflater.from(activity);
	}

	public void setRows(String[][] paramArray) {
		// No refresh happens here; the caller has to call notifyDataSetChanged for the list to
		// show the new rows.
		rows = paramArray;
	}

	@Override
	public int getCount() {
		return rows[0].length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HomeTabItemHolder holder = null;
		if (convertView == null) {
			holder = new HomeTabItemHolder();
			RelativeLayout layout = (RelativeLayout) inflater.inflate(
					R.layout.home_tab_item_edit, null);
			holder.label = (TextView) layout
					.findViewById(R.id.home_tab_item_iv_overview);
			layout.setTag(holder);
			convertView = layout;
		} else {
			holder = (HomeTabItemHolder) convertView.getTag();
		}
		// The position indexes the first row directly, which matches getCount returning
		// rows[0].length.
		holder.label.setText(rows[0][position]);
		return convertView;
	}
}
