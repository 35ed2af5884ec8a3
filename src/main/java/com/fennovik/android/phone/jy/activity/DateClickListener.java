/*
 * Opens the date dialog on either JYCJCXActivity or JY_RZRQ_WTCXActivity, depending on which
 * constructor was used. Exactly one of the two fields is non-null, and onClick branches on rzrq.
 */
package com.fennovik.android.phone.jy.activity;

import android.view.View;

/** 起始、结束日期键：打开日期框（dateChanged为真时改结束日期） */
class DateClickListener implements View.OnClickListener {
	final JYCJCXActivity screen;
	final JY_RZRQ_WTCXActivity rzrq;

	DateClickListener(JYCJCXActivity screen) {
		this.screen = screen;
		this.rzrq = null;
	}

	/** 融资融券委托查询：日期框打开在所点键的日期上（选定后按焦点判断改哪个） */
	DateClickListener(JY_RZRQ_WTCXActivity rzrq) {
		this.screen = null;
		this.rzrq = rzrq;
	}

	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		if (rzrq != null) {
			// This branch stores no start/end flag of its own, so the tapped button is given focus
			// before the dialog opens.
			v.requestFocusFromTouch();
			int date = v.getId() == com.fennovik.android.phone.R.id.StartDate ? rzrq.startDateInt : rzrq.endDateInt;
			// Only the StartDate button gets the start date; any other view gets the end date. The
			// month is reduced by 1 for the picker.
			rzrq.updateDialogDate(date / 10000, date / 100 % 100 - 1, date % 100);
			rzrq.showDialog(0);
			return;
		}
		// dateChanged is read later by DateSetHandler: true sends the picked date to the end date,
		// false to the start date.
		screen.dateChanged = v.getId() == com.fennovik.android.phone.R.id.jy_date_to_btn;
		int date = screen.dateChanged ? screen.endDateInt : screen.startDateInt;
		screen.selectedYear = date / 10000;
		screen.selectedMonth = date / 100 % 100;
		screen.selectedDay = date % 100;
		JYCJCXActivity.updateDialogDate(screen, screen.selectedYear, screen.selectedMonth - 1, screen.selectedDay);
		screen.showDialog(0);
	}
}
