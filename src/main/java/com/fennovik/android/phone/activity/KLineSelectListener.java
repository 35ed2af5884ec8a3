/*
 * Passes a chosen period to the K-type change handling, so the landscape selector follows the same
 * path: cached bars first, then a fresh request.
 */
package com.fennovik.android.phone.activity;

import com.fennovik.android.phone.view.OnPeriodSelectListener;

/** A new period chosen in the landscape K-line. */
class KLineSelectListener extends KTypeChangeListener implements OnPeriodSelectListener {
	KLineSelectListener(HQStockDataInfoActivity activity) {
		super(activity);
	}

	public void onPeriodSelected(short type) {
		onKTypeChanged(type);
	}
}
