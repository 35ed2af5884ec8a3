/*
 * Routes the index-list tab buttons by view id: button1 opens page 106, and button2 shows the
 * market dialog.
 */
package com.fennovik.android.phone.activity;

import android.view.View;

import com.fennovik.android.phone.R;

/** The first three tabs of the index lists: 大盘 106, 市场 (market menu), 板块 501. */
class ZSTabClickListener implements View.OnClickListener {
	final HQZSListActivity activity;

	ZSTabClickListener(HQZSListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.hq_tabhost_button1) {
			activity.navigateTo(106, null, false);
		} else if (v.getId() == R.id.hq_tabhost_button2) {
			activity.showMarketDialog();
		} else {
			// Any other id, not just the third tab, opens page 501.
			activity.navigateTo(501, null, false);
		}
	}
}
