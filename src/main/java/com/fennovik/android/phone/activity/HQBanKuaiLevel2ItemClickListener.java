/*
 * Opens a sector's stocks. Its code from column 1 and market 3 go into the shared bundle, which is
 * passed to page 502; the position indexes the stringRows that the callback stored.
 */
package com.fennovik.android.phone.activity;

import android.view.View;
import android.widget.AdapterView;

import com.fennovik.android.phone.SharedBundle;

/** A sector: its stocks (page 502). */
class HQBanKuaiLevel2ItemClickListener implements AdapterView.OnItemClickListener {
	final HQBanKuaiLevel2Activity page;

	HQBanKuaiLevel2ItemClickListener(HQBanKuaiLevel2Activity page, byte unused) {
		this.page = page;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SharedBundle.bundle.putString("HQ_BK_CODE", page.stringRows[position][1]);
		SharedBundle.bundle.putInt("HQ_BK_MARKET", 3);
		page.navigateTo(502, SharedBundle.bundle, false);
	}
}
