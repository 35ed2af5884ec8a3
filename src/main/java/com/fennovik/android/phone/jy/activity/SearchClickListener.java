/*
 * Search button on JYCJCX. A reversed date range shows a toast; otherwise page 1051 opens when
 * dateFilterOn is set, and the JYCJCXList activity opens when it is not.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import custom.android.toast.MessageToast;

/** 成交查询：当天看当日成交，否则看历史成交（1051） */
class SearchClickListener implements View.OnClickListener {
	final JYCJCXActivity screen;

	SearchClickListener(JYCJCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (screen.startDateInt > screen.endDateInt) {
			MessageToast.show(screen, "起始日期不能晚于结束日期");
		} else if (screen.dateFilterOn) {
			screen.navigateTo(1051, null, false);
		} else {
			com.fennovik.android.phone.KActivityMgr.switchWindow(screen, JYCJCXListActivity.class);
		}
	}
}
