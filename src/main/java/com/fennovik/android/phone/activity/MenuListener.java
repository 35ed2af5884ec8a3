/*
 * Routes a menu-item click through the page's context-item handling, and returns that handler's
 * result to say whether the click was consumed.
 */
package com.fennovik.android.phone.activity;

import android.app.Activity;
import android.view.MenuItem;

/** A menu item: handled as the row's context menu item. */
class MenuListener implements MenuItem.OnMenuItemClickListener {
	final UserStockActivity page;

	MenuListener(Activity a, UserStockActivity page) {
		this.page = page;
	}

	public boolean onMenuItemClick(MenuItem item) {
		return page.onContextItemSelected(item);
	}
}
