/*
 * Query button on the JY_RZRQ_WTCX screen. It opens page 1233 only when startDateInt is not
 * greater than endDateInt; otherwise a toast reports the reversed range.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import custom.android.toast.MessageToast;

/** 融资融券委托查询：日期先后正确时打开结果页 */
class QueryClickListener implements View.OnClickListener {
	final JY_RZRQ_WTCXActivity screen;

	QueryClickListener(JY_RZRQ_WTCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (screen.startDateInt > screen.endDateInt) {
			MessageToast.show(screen, "起始日期不能晚于结束日期");
		} else {
			screen.navigateTo(1233, null, false);
		}
	}
}
