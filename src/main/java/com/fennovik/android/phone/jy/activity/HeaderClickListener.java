/*
 * Forwards a header click to the activity's onBackClick, passing the clicked view along.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

/** 标题栏返回键 */
class HeaderClickListener implements View.OnClickListener {
	final JYBaseActivity activity;

	HeaderClickListener(JYBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.onBackClick(v);
	}
}
