/*
 * Saves the picked market's id and type, taken from rows 0 and 1 of MarketConfig.marketDefaults at
 * the same index, then opens page 107.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.Globals;
import com.fennovik.android.phone.util.MarketConfig;

/** A market of the menu: the market list (107) of its market id and stock type. */
class MarketItemListener implements DialogInterface.OnClickListener {
	final HQListActivity activity;

	MarketItemListener(HQListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Both preferences are written before navigating, so they are already in place when page
		// 107 opens.
		Globals.preferenceHelper.putInt("HQ_SHICHANG_MARKETID", MarketConfig.marketDefaults[0][which]);
		Globals.preferenceHelper.putInt("HQ_SHICHANG_TYPE", MarketConfig.marketDefaults[1][which]);
		activity.navigateTo(107, null, false);
	}
}
