/*
 * Shows the watchlist page's option dialog on each click of the title's right button.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

/** The title's right button: the edit question. */
class UserStockRightClickListener implements View.OnClickListener {
	final UserStockActivity page;

	UserStockRightClickListener(UserStockActivity page) {
		this.page = page;
	}

	public void onClick(View v) {
		page.showOptionDialog();
	}
}
