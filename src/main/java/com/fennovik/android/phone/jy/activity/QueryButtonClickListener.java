/*
 * Query button on the JYWTCX screen: rejects a start date later than the end date with a toast,
 * otherwise opens page 1041.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

import custom.android.toast.MessageToast;

/** 委托查询：起止日期已记下，打开结果列表 */
class QueryButtonClickListener implements View.OnClickListener {
	final JYWTCXActivity screen;

	QueryButtonClickListener(JYWTCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		// Compares the stored date numbers, so equal start and end dates pass.
		if (screen.startDateNumber > screen.endDateNumber) {
			MessageToast.show(screen, "起始日期不能晚于结束日期");
			return;
		}
		screen.navigateTo(1041, null, false);
	}
}
