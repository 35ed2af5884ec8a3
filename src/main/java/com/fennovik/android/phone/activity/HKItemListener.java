/*
 * Opens a Hong Kong list from the menu. The chosen index picks a type from MarketConfig.hkTypes,
 * which is stored under HQ_GANGGU_TYPE in the shared bundle before page 201 opens.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.util.MarketConfig;

/** A Hong Kong list of the menu (201). */
class HKItemListener implements DialogInterface.OnClickListener {
	final HQListActivity activity;

	HKItemListener(HQListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		ViewParams.bundle.putInt("HQ_GANGGU_TYPE", MarketConfig.hkTypes[which]);
		activity.navigateTo(201, null, false);
	}
}
