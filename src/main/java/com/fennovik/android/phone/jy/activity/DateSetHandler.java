/*
 * Receives the picked date for JYCJCXActivity. It writes the date as the end or start date
 * according to dateChanged, then recomputes dateFilterOn.
 */
package com.fennovik.android.phone.jy.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/** 日期框选定：记为起始或结束日期 */
class DateSetHandler implements DatePickerDialog.OnDateSetListener {
	final JYCJCXActivity screen;

	DateSetHandler(JYCJCXActivity screen) {
		this.screen = screen;
	}

	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		if (screen.dateChanged) {
			screen.setEndDate(year, monthOfYear + 1, dayOfMonth);
		} else {
			JYCJCXActivity.applyStartDate(screen, year, monthOfYear + 1, dayOfMonth);
		}
		// The filter is off only when start equals end and end is today in the device's yyyyMMdd
		// form. Any other range turns the filter on.
		screen.dateFilterOn = screen.startDateInt != screen.endDateInt
				|| !new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date())
						.equals(String.valueOf(screen.endDateInt));
	}
}
