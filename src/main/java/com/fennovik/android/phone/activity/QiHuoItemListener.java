/*
 * Picks a futures list from the dialog. The tapped index takes the market id from row 0 and the
 * type from row 1 of MarketConfig.futuresDefaults; both go into the shared bundle before page 301
 * opens.
 */
package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

import com.fennovik.android.phone.ViewParams;
import com.fennovik.android.phone.util.MarketConfig;

/** A futures list of the menu (301). */
class QiHuoItemListener implements DialogInterface.OnClickListener {
	final HQListActivity activity;

	QiHuoItemListener(HQListActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// which must be below the length of both rows.
		ViewParams.bundle.putInt("HQ_QIHUO_MARKETID", MarketConfig.futuresDefaults[0][which]);
		ViewParams.bundle.putInt("HQ_QIHUO_TYPE", MarketConfig.futuresDefaults[1][which]);
		activity.navigateTo(301, null, false);
	}
}
