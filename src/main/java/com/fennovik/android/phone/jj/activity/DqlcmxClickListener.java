/*
 * Opens page 2005 through FundPick for the screen's selected row of textValues.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

/** 短期理财：赎回选中的产品 */
class DqlcmxClickListener implements View.OnClickListener {
	final FundDQLCMXCXActivity screen;

	DqlcmxClickListener(FundDQLCMXCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		FundPick.open(screen, screen.textValues, screen.selectedPosition, 2005);
	}
}
