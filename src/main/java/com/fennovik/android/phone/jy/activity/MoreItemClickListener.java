/*
 * Item click handler for the JY_BJZR more list: row 0 opens page 1080 and every other row opens
 * page 1090.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;
import android.widget.AdapterView;

/** 报价转让"更多"：更改账号、修改密码 */
class MoreItemClickListener implements AdapterView.OnItemClickListener {
	final JY_BJZR_MoreActivity screen;

	MoreItemClickListener(JY_BJZR_MoreActivity screen, byte mode) {
		this.screen = screen;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Any position other than 0 falls to 1090, so an added third row would open the same page.
		screen.navigateTo(position == 0 ? 1080 : 1090, null, false);
	}
}
