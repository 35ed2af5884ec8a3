/*
 * Cancel button handler. FundOrderColumns.pick builds a cancel body from the selected row or
 * returns null, and only a non-null result is stored on the screen and sent.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

import com.fennovik.common.protocol.fund.FundCancelBody;
import com.fennovik.common.protocol.fund.FundCancelMsg;

/** 撤单、全撤 */
class ClickHandler implements View.OnClickListener {
	final FundWTCXListActivity screen;

	ClickHandler(FundWTCXListActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		FundCancelMsg p = FundOrderColumns.pick(screen, v, screen.resultTable, screen.selectedIndex, new FundCancelBody("fund_cd"));
		if (p != null) {
			screen.cancelBody = (FundCancelBody) p;
			FundWTCXListActivity.sendCancelRequest(screen);
		}
	}
}
