/*
 * Routes title-bar clicks: the header button goes to onBackClick, and every other view wired to
 * this listener goes to onLayoutClick.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.view.View;

import com.fennovik.android.phone.R;

/** 标题栏：左键返回，右键退出交易 */
class BaseClickListener implements View.OnClickListener {
	final JYBaseActivity activity;

	BaseClickListener(JYBaseActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getId() == R.id.sub_title_header_button) {
			activity.onBackClick(v);
		} else {
			activity.onLayoutClick(v);
		}
	}
}
