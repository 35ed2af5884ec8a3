/*
 * Forwards title-bar right button taps to the activity's onLayoutClick, which decides what the tap
 * does.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

/** 标题栏右键：退出交易（先确认） */
class TitleRightClickListener implements View.OnClickListener {
	final FundBaseActivity activity;

	TitleRightClickListener(FundBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onLayoutClick(v);
	}
}
