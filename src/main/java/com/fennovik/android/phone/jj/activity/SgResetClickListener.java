/*
 * Clears the purchase inputs and the loaded flag, so the next valid submit queries the fund info
 * again.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

class SgResetClickListener implements View.OnClickListener {
	final FundSGActivity screen;

	SgResetClickListener(FundSGActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.clearInputs();
		screen.infoLoaded = false;
	}
}
