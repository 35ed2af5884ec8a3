/*
 * Passes the tapped row's position to the screen adapter's select; the clicked view and row id are
 * ignored.
 */
package com.fennovik.android.phone.news.activity;

import android.view.View;
import android.widget.AdapterView;

/** A row opens or closes its actions. */
class WarningItemClickListener implements AdapterView.OnItemClickListener {
	final YJXXNewsActivity activity;

	WarningItemClickListener(YJXXNewsActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.newsAdapter.select(position);
	}
}
