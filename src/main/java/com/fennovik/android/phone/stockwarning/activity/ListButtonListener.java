/*
 * The refresh button reruns the alert list request through GPYJActivity.runActivityHelper.
 */
package com.fennovik.android.phone.stockwarning.activity;

import android.view.View;

/** 刷新: the list asked again. */
class ListButtonListener implements View.OnClickListener {
	final GPYJActivity activity;

	ListButtonListener(GPYJActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		GPYJActivity.runActivityHelper(activity);
	}
}
