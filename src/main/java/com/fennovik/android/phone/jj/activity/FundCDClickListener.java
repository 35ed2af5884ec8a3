/*
 * Builds a cancel request through FundOrderColumns.pick and submits it only when the result is
 * non-null. A null result means pick already told the user why.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

import com.fennovik.common.protocol.fund.FundCancelMsg;

/** 撤单、全撤 */
class FundCDClickListener implements View.OnClickListener {
	final FundCDActivity screen;

	FundCDClickListener(FundCDActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		FundCancelMsg p = FundOrderColumns.pick(screen, v, screen.cellValues, screen.selectedRow, new FundCancelMsg("fund_cd"));
		if (p != null) {
			// Set before submitCancel is called.
			screen.queryParam = p;
			screen.submitCancel();
		}
	}
}
