/*
 * Stores the asset reply on the screen so that JYZCCXSpinnerListener can switch currency without
 * querying again.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.Activity;

import com.fennovik.common.protocol.AProtocol;
import com.fennovik.common.protocol.jy.QueryRequest;

/** 资产查询应答：记下各币种的结果，显示所选币种 */
class JYZCCXQueryListener extends JYReply {
	final JYZCCXActivity screen;

	JYZCCXQueryListener(Activity activity, JYZCCXActivity screen) {
		super(activity);
		this.screen = screen;
	}

	@Override
	protected void onReply(AProtocol p) {
		QueryRequest r = (QueryRequest) p;
		screen.queried = true;
		// queryCount is the number of currency rows; a reply without rows stores no request at
		// all.
		screen.queryCount = r.fundBalances == null ? 0 : r.fundBalances.length;
		screen.request = screen.queryCount > 0 ? r : null;
		// If the currency chosen before the reply has no row, the values are cleared instead of
		// indexing past the end.
		if (screen.selectedCurrency < screen.queryCount) {
			JYZCCXActivity.showCurrencyRow(screen, screen.selectedCurrency);
		} else {
			JYZCCXActivity.clearValues(screen);
		}
	}
}
