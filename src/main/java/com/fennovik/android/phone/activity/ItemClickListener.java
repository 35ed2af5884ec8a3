/*
 * Toggles a tapped entry between shown and hidden on the home page, then redraws the list so the
 * check marks follow the change.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.fennovik.android.phone.home.HomeEntry;
import com.fennovik.android.phone.util.HomeItemManager;

/** Tapping an item shows it on the home page, or takes it off. */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final HomeItemListActivity activity;

	ItemClickListener(HomeItemListActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HomeEntry item = (HomeEntry) parent.getItemAtPosition(position);
		HomeItemManager manager = HomeItemManager.getInstance();
		// The new state is the opposite of the entry's current membership: a shown entry becomes
		// hidden, and a hidden one becomes shown.
		manager.setShown(item, !manager.getHomeItems().contains(item));
		((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
	}
}
