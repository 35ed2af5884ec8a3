/*
 * Clears the form and marks the fund query not done, so submit is refused until shares are queried
 * again.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

class FundChangeResetListener implements View.OnClickListener {
	final FundChangeActivity screen;

	FundChangeResetListener(FundChangeActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.resetFields();
		screen.queryDone = false;
	}
}
