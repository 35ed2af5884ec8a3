/*
 * Opens the order list only when the start date is not after the end date. Packed year-month-day
 * ints compare in date order.
 */
package com.fennovik.android.phone.jj.activity;

import android.view.View;

import com.fennovik.android.phone.KActivityMgr;

import custom.android.toast.MessageToast;

/** 委托查询：起始日期不晚于结束日期时打开委托列表 */
class WtcxStartClickListener implements View.OnClickListener {
	final FundWTCXActivity screen;

	WtcxStartClickListener(FundWTCXActivity screen) {
		this.screen = screen;
	}

	public void onClick(View v) {
		if (screen.startDate > screen.endDate) {
			MessageToast.show(screen, "起始日期不能晚于结束日期");
		} else {
			KActivityMgr.switchWindow(screen, FundWTCXListActivity.class);
		}
	}
}
