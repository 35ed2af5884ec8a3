/*
 * One handler serves both title buttons, told apart by view id.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;

import com.fennovik.android.phone.R;

/** Title buttons: back, or 完成 (the ticked conditions checked and sent). */
class SubmitClickListener implements View.OnClickListener {
	final TJYJActivity activity;

	SubmitClickListener(TJYJActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.title_bar_gszx_back) {
			activity.onNavigateBack();
		} else if (TJYJActivity.checkInput(activity)) {
			TJYJActivity.submitWarning(activity);
		}
	}
}
