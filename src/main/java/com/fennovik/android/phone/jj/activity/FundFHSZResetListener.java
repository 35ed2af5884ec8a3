/*
 * Clears the inputs and drops ready, so the screen waits for a new fund-info reply.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

class FundFHSZResetListener implements View.OnClickListener {
	final FundFHSZActivity screen;

	FundFHSZResetListener(FundFHSZActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.clearInputs();
		screen.ready = false;
	}
}
