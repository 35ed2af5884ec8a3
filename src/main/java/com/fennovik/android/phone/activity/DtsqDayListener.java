package com.fennovik.android.phone.activity;

import android.content.DialogInterface;

/** A closed menu ends the loading dialog it may have left. */
class DtsqDayListener implements DialogInterface.OnDismissListener {
	DtsqDayListener(HQListActivity activity) {
	}

	public void onDismiss(DialogInterface dialog) {
		KdsBaseActivity.dismissLoading();
	}
}
