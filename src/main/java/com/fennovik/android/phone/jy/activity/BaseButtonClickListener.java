/*
 * Switches between the bank-securities transfer pages from the tab buttons. The two transfer tabs
 * navigate by page number; the other two open activities by class name.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.R;

/** 银证转账各页之间切换 */
class BaseButtonClickListener implements View.OnClickListener {
	final JYYZZZBaseActivity screen;

	BaseButtonClickListener(JYYZZZBaseActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		// A selected button already represents the current page, so tapping it does nothing.
		if (v.isSelected()) {
			return;
		}
		int id = v.getId();
		if (id == R.id.jyzz_yzz_btn) {
			screen.navigateTo(1201, null, false);
		} else if (id == R.id.jyzz_zzy_btn) {
			screen.navigateTo(1202, null, false);
		} else if (id == R.id.jyzz_zzcx_btn) {
			com.fennovik.android.phone.KActivityMgr.switchWindow(screen, "com.fennovik.android.phone.jy.activity.JYZZCXActivity", null, false);
		} else {
			com.fennovik.android.phone.KActivityMgr.switchWindow(screen, "com.fennovik.android.phone.jy.activity.JYYHYEActivity", null, false);
		}
	}
}
