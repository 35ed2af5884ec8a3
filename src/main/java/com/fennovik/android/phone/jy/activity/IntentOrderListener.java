/*
 * Title-bar handler that navigates JYTradeActivity to page 1219, the same target
 * HomeItemClickListener uses for its later rows.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

/** 标题右键"意向单"：打开意向单查询 */
class IntentOrderListener implements View.OnClickListener {
	final JYTradeActivity screen;

	IntentOrderListener(JYTradeActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.navigateTo(1219, null, false);
	}
}
