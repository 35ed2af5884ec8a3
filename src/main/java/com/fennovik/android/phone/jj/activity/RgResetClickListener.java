/*
 * Clears the subscription inputs and the loaded flag, so the screen no longer treats fund info as
 * loaded.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

class RgResetClickListener implements View.OnClickListener {
	final FundRGActivity screen;

	RgResetClickListener(FundRGActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.clearInputs();
		screen.infoLoaded = false;
	}
}
