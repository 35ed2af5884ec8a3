/*
 * Opens page 502 for the tapped sector. The shared bundle gets market 3 and the code at
 * items[0][which], so the codes row must line up with the dialog's entries.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.SharedBundle;

/** A sector of the menu ({ codes, names }): its stocks (502). */
class SectorItemListener implements DialogInterface.OnClickListener {
	final HQListActivity activity;
	final String[][] items;

	SectorItemListener(HQListActivity activity, String[][] items) {
		this.activity = activity;
		this.items = items;
	}

	public void onClick(DialogInterface dialog, int which) {
		SharedBundle.bundle.putInt("HQ_BK_MARKET", 3);
		SharedBundle.bundle.putString("HQ_BK_CODE", items[0][which]);
		activity.navigateTo(502, null, false);
	}
}
