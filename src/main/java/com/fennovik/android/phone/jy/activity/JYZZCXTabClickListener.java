/*
 * Tab buttons on the transfer query page. The first and second buttons navigate to pages 1201 and
 * 1202, and the fourth opens JYYHYEActivity by class name. Clicks from any other view do nothing.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import com.fennovik.android.phone.KActivityMgr;

/** 转账查询页上的银证转账标签 */
class JYZZCXTabClickListener implements View.OnClickListener {
	final JYZZCXActivity screen;

	JYZZCXTabClickListener(JYZZCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (v == screen.firstButton) {
			screen.navigateTo(1201, null, false);
		} else if (v == screen.secondButton) {
			screen.navigateTo(1202, null, false);
		} else if (v == screen.fourthButton) {
			KActivityMgr.switchWindow(screen, "com.fennovik.android.phone.jy.activity.JYYHYEActivity", null, false);
		}
	}
}
