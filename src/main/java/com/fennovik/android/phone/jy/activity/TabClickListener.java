/*
 * Tab click handler on JYEDCX. firstTab opens page 1070 and secondTab switches to the JYZQCX
 * activity by class name; any other view does nothing, so the current tab stays.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.KActivityMgr;

/** 额度查询各标签：切到配号、中签或额度 */
class TabClickListener implements View.OnClickListener {
	final JYEDCXActivity screen;

	TabClickListener(JYEDCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v == screen.firstTab) {
			screen.navigateTo(1070, null, false);
		} else if (v == screen.secondTab) {
			KActivityMgr.switchWindow(screen, "com.fennovik.android.phone.jy.activity.JYZQCXActivity", null, false);
		}
	}
}
