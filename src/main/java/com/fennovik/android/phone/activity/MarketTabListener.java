/*
 * Dispatches taps on the seven market tabs by view id. Three tabs navigate to fixed pages, and
 * four call activity methods that open menus or change the board.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.R;

/** The market tabs: 大盘 106, 市场 (market menu), 板块 (sectors), 港股 and 期货 (menus), 全球 401, 外汇 601. */
class MarketTabListener implements View.OnClickListener {
	final HQListActivity activity;

	MarketTabListener(HQListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// An id outside the seven tab buttons does nothing.
		int id = v.getId();
		if (id == R.id.hq_tabhost_button1) {
			activity.navigateTo(106, null, false);
		} else if (id == R.id.hq_tabhost_button2) {
			activity.showMarketDialog();
		} else if (id == R.id.hq_tabhost_button3) {
			activity.onChangeBoard();
		} else if (id == R.id.hq_tabhost_button4) {
			activity.showHKDialog();
		} else if (id == R.id.hq_tabhost_button5) {
			activity.showFutureDialog();
		} else if (id == R.id.hq_tabhost_button6) {
			activity.navigateTo(401, null, false);
		} else if (id == R.id.hq_tabhost_button7) {
			activity.navigateTo(601, null, false);
		}
	}
}
