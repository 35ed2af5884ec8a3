/*
 * Click handler that passes the clicked view to the activity's onLayoutClick, which decides what
 * the button does.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

/** 标题栏右键：退出交易（先确认） */
class RightClickListener implements View.OnClickListener {
	final JYBaseActivity activity;

	RightClickListener(JYBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onLayoutClick(v);
	}
}
