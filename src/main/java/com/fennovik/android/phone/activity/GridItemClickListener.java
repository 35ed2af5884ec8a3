/*
 * Routes taps on the home grid by the entry's page id. The market and block-menu ids open their
 * own menus on the HomeActivity, and any other id is opened as a page through navigateTo.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.util.HomeItemManager;
import com.fennovik.android.phone.home.HomeEntry;

/** A grid item opens its page; 市场 and 板块 open their menus. */
class GridItemClickListener implements AdapterView.OnItemClickListener {
	final HomeActivity activity;

	GridItemClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HomeEntry item = (HomeEntry) parent.getItemAtPosition(position);
		if (item.getPageId() == HomeItemManager.PAGE_MARKET_DIALOG) {
			activity.showMarketDialog();
		} else if (item.getPageId() == HomeItemManager.PAGE_BLOCK_MENU) {
			activity.showBlockMenu();
		} else {
			activity.navigateTo(item.getPageId(), null, false);
		}
	}
}
