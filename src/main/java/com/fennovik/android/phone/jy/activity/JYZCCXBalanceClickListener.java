/*
 * Shows contentLayout and hides detailLayout; the detail listener does the reverse, so exactly one
 * area is visible after either click.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

/** 资金键：显示余额区 */
class JYZCCXBalanceClickListener implements View.OnClickListener {
	final JYZCCXActivity screen;

	JYZCCXBalanceClickListener(JYZCCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.contentLayout.setVisibility(View.VISIBLE);
		screen.detailLayout.setVisibility(View.GONE);
	}
}
