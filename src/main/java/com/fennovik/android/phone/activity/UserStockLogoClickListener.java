/*
 * Reloads the watchlist through the page's onRefresh whenever the title's left button is clicked.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** The title's left button: the list again. */
class UserStockLogoClickListener implements View.OnClickListener {
	final UserStockActivity page;

	UserStockLogoClickListener(UserStockActivity page) {
		this.page = page;
	}

	public void onClick(View v) {
		page.onRefresh();
	}
}
