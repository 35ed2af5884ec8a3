/*
 * Passes the share grid and the selected row to FundPick.open with page 2005.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

/** 赎回选中的基金 */
class FundFECXButtonListener implements View.OnClickListener {
	final FundFECXActivity screen;

	FundFECXButtonListener(FundFECXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		FundPick.open(screen, screen.textGrid, screen.selectedPosition, 2005);
	}
}
