/*
 * Forwards title-bar back button taps to the hosting fund activity's onBackClick.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

/** 标题栏返回键 */
class TitleBackClickListener implements View.OnClickListener {
	final FundBaseActivity activity;

	TitleBackClickListener(FundBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onBackClick(v);
	}
}
