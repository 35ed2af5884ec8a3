/*
 * The change-password row opens page 1090, and any other clicked view opens page 5403, both
 * passing null and false.
 */
package com.fennovik.android.phone.jy.activity.wisdom;

import android.view.View;

import com.fennovik.android.phone.R;

/** 更多页的两项：改密码、股东代码查询 */
class MoreClickListener implements View.OnClickListener {
	final JYMoreActivity screen;

	MoreClickListener(JYMoreActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		screen.navigateTo(v.getId() == R.id.jy_more_ghmb_linearlayout ? 1090 : 5403, null, false);
	}
}
